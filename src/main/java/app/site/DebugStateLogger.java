/*
 * Lazy debug-message supplier reading a MapPageUiState: kind 0 hands the current uiState value and
 * the label _locationSitesState= to StringFormat.concat, while kind 1 and every other kind print
 * remoteSites after "list remote=".
 */
package app.site;

import app.codec2.StringFormat;

import kotlin.jvm.functions.Function0;

public final class DebugStateLogger implements Function0 {
    public final int kind;
    public final MapPageUiState owner;

    public DebugStateLogger(MapPageUiState mapPageUiState, final int i) {
        this.kind = i;
        this.owner = mapPageUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringFormat.concat(this.owner.uiState.getValue(), "_locationSitesState=");
            case 1:
                return "list remote=" + this.owner.remoteSites;
            default:
                return "list remote=" + this.owner.remoteSites;
        }
    }

}
