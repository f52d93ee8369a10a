/*
 * Builds a map log line from a LatLng when invoked; the variant picks the event wording: nearby
 * search, map click, centering on the current location, or camera movement.
 */
package app.map2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function0;

public final class LatLngLogMessage implements Function0 {
    public final int variant;
    public final LatLng latLng;

    /**
     * Takes the coordinates first and the variant second, the reverse of the flag and error
     * message classes.
     */
    public LatLngLogMessage(LatLng latLng, int i) {
        this.variant = i;
        this.latLng = latLng;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "searchNearbyPlaces,LatLng:" + this.latLng;
            case 1:
                return "Map clicked at: " + this.latLng;
            case 2:
                return "Centering map on current location: " + this.latLng;
            default:
                return "Location updated, moving camera to: " + this.latLng;
        }
    }
}
