/*
 * Empty abstract base for UI states; LoadingState extends it and ContentLambda accepts it.
 */
package ui.state;

public abstract class UiState {
}
