/*
 * Captured call to AppUtils.LocationSearchPanel. The constructor stores the panel's inputs, and
 * invoke passes them back in the same order with the given Composer and the stored flags after
 * their lowest bit is set, so 4 becomes 5. The second invoke argument is only cast to Integer.
 */
package map.location;

import com.dortefen.service.api.location.PlaceInfo;

import java.util.List;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.chat.compose.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaceListLambda implements Function2 {

    public final Modifier modifier;

    public final boolean flag;

    public final String query;

    /**
     * primaryCallback, secondaryCallback and onBack are all Function1, so the call relies on their
     * positions, not their types, to keep them apart.
     */
    public final Function1 primaryCallback;

    public final Function1 secondaryCallback;

    public final List results;

    public final PlaceInfo placeInfo;

    public final Function1 onBack;

    public final int changedFlags;

    public PlaceListLambda(Modifier modifier, boolean flag, String query, Function1 primaryCallback, Function1 secondaryCallback, List results, PlaceInfo placeInfo, Function1 onBack, int changedFlags) {
        this.modifier = modifier;
        this.flag = flag;
        this.query = query;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.results = results;
        this.placeInfo = placeInfo;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // Only the changed flags are updated here, because this call takes no default-flags
        // argument, unlike the map screen calls.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        Function1 onBack = this.onBack;
        AppUtils.LocationSearchPanel(this.modifier, this.flag, this.query, this.primaryCallback, this.secondaryCallback, this.results, this.placeInfo, onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
