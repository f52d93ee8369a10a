/*
 * Gives auth.state.EmailLoginState the name StageUiState inside this module.
 */
package stagestate

internal typealias StageUiState = auth.state.EmailLoginState
