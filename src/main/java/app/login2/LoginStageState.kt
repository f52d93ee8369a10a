/*
 * Immutable snapshot of the stage that LoginViewModel publishes as current.
 */
package app.login2

data class LoginStageState(val stage: Stage)
