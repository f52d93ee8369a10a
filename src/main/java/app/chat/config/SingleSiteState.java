/*
 * Joins update, refresh, the observer callbacks and the lifecycle callbacks into one interface.
 */
package app.chat.config;

public interface SingleSiteState extends InitialUiState, UiState, EditProfileRoute {
}
