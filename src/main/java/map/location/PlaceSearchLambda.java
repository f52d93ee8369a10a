/*
 * Captured call to MapLocationScreenKt.MapLocationContent. The constructor stores the map
 * content's inputs, and invoke replays them in the same order, adding the supplied Composer before
 * the two flag words. The second invoke argument is only cast to Integer, and its value is not
 * otherwise used.
 */
package map.location;

import app.compose.content.ContentHolder;
import app.coroutine.internal.CoroutineContextHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaceSearchLambda implements Function2 {

    public final Modifier modifier;

    public final boolean flag;

    public final LatLng latLng;

    public final CoroutineContextHolder mapResourceHolder;

    public final ContentHolder contentHolder;

    /**
     * onExpand, onCollapse, onSearch, onPrimaryAction and onDismiss are all Function0, so their
     * order in the call is the only thing that matches each one to its role.
     */
    public final Function0 onExpand;

    public final Function0 onCollapse;

    /**
     * content is a Function2 passed straight through; this class never invokes it.
     */
    public final Function2 content;

    public final Function0 onSearch;

    public final Function0 onPrimaryAction;

    public final Function1 onSelect;

    public final Function0 onDismiss;

    public final int changedFlags;

    public final int defaultFlags;

    public PlaceSearchLambda(Modifier modifier, boolean flag, LatLng latLng, CoroutineContextHolder mapResourceHolder, ContentHolder contentHolder, Function0 onExpand, Function0 onCollapse, Function2 content, Function0 onSearch, Function0 onPrimaryAction, Function1 onSelect, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.flag = flag;
        this.latLng = latLng;
        this.mapResourceHolder = mapResourceHolder;
        this.contentHolder = contentHolder;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.content = content;
        this.onSearch = onSearch;
        this.onPrimaryAction = onPrimaryAction;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // The stored changed flags get their lowest bit set first, so 8 becomes 9 and 9 stays 9;
        // defaultFlags is updated as stored, without that bit.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int defaults = ComposerUtils.updateChangedFlags(this.defaultFlags);
        MapLocationScreenKt.MapLocationContent(this.modifier, this.flag, this.latLng, this.mapResourceHolder, this.contentHolder, this.onExpand, this.onCollapse, this.content, this.onSearch, this.onPrimaryAction, this.onSelect, this.onDismiss, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
