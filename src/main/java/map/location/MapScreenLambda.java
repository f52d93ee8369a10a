/*
 * Captured call to MapLocationScreenKt.MapLocationScreen. The constructor stores every argument,
 * and invoke replays them in the same order with the supplied Composer inserted before the two
 * flag words. The fields are final, so every invoke uses the same captured values. The second
 * invoke argument must be an Integer, but only the cast uses it.
 */
package map.location;

import maps.MapConfig;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import com.google.android.gms.maps.model.LatLng;
import com.dortefen.service.api.location.PlaceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapScreenLambda implements Function2 {

    public final Modifier modifier;

    public final LatLng latLng;

    public final PlaceInfo placeInfo;

    /**
     * flag and otherFlag go to MapLocationScreen as its fourth and fifth arguments in this order;
     * both are boolean, so swapping them would still compile.
     */
    public final boolean flag;

    public final boolean otherFlag;

    public final Function0 onConfirm;

    public final Function2 content;

    public final MapConfig mapOptions;

    /**
     * onBack, onPrimaryAction, onSecondaryAction and onDismiss all share the Function0 type, so
     * only their positions in the call keep them apart.
     */
    public final Function0 onBack;

    public final Function0 onPrimaryAction;

    public final Function0 onSecondaryAction;

    public final Function1 onSelect;

    public final Function0 onDismiss;

    public final int changedFlags;

    public final int defaultFlags;

    public MapScreenLambda(Modifier modifier, LatLng latLng, PlaceInfo placeInfo, boolean flag, boolean otherFlag, Function0 onConfirm, Function2 content, MapConfig mapOptions, Function0 onBack, Function0 onPrimaryAction, Function0 onSecondaryAction, Function1 onSelect, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.latLng = latLng;
        this.placeInfo = placeInfo;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.onConfirm = onConfirm;
        this.content = content;
        this.mapOptions = mapOptions;
        this.onBack = onBack;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // changedFlags gets its lowest bit set before the update, so 0 becomes 1 and 6 becomes 7,
        // while defaultFlags goes to updateChangedFlags as stored, without that bit.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int defaults = ComposerUtils.updateChangedFlags(this.defaultFlags);
        MapLocationScreenKt.MapLocationScreen(this.modifier, this.latLng, this.placeInfo, this.flag, this.otherFlag, this.onConfirm, this.content, this.mapOptions, this.onBack, this.onPrimaryAction, this.onSecondaryAction, this.onSelect, this.onDismiss, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
