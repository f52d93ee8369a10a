/*
 * Formats a log line about a PlaceInfo when invoked. Variants 0 and 1 print the whole object and
 * differ only by a space after the colon, while other variants print only the display name.
 */
package app.map2;

import app.flash.StringConcatHelper;

import com.dortefen.service.api.location.PlaceInfo;

import kotlin.jvm.functions.Function0;

public final class PlaceLogMessage implements Function0 {
    public final int variant;
    public final PlaceInfo placeInfo;

    public PlaceLogMessage(PlaceInfo placeInfo, int i) {
        this.variant = i;
        this.placeInfo = placeInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "searchResult:" + this.placeInfo;
            case 1:
                return "searchResult: " + this.placeInfo;
            default:
                // Only this branch dereferences placeInfo, so a null place throws here but is
                // printed as "null" by the other two branches.
                return StringConcatHelper.concat("Animation start - selectedPlace: ", this.placeInfo.getDisPlayName());
        }
    }
}
