/*
 * Builds defaultOptions once at class load: DEFAULT_SETUP configures a MapPageUiState over a
 * PathBuilder(2), and the formats it yields are wrapped in a MapTitle.
 */
package app.chat.config;

import app.path.PathBuilder;

import app.startup.AppUtil;

public abstract class ClientDefaults {

    public static final MapTitle defaultOptions;

    static {
        MapPageUiState defaultBuilder = new MapPageUiState(new PathBuilder(2));
        UpdateCityContinuation.DEFAULT_SETUP.invoke(defaultBuilder);
        defaultOptions = new MapTitle(AppUtil.formatsOf(defaultBuilder));

        // Built the same way, but the result is not kept.
        MapPageUiState secondaryBuilder = new MapPageUiState(new PathBuilder(2));
        // These calls still run during class initialization, so an exception from them fails
        // loading of ClientDefaults as a whole.
        UpdateCityContinuation.SECONDARY_SETUP.invoke(secondaryBuilder);
        AppUtil.formatsOf(secondaryBuilder);
    }
}
