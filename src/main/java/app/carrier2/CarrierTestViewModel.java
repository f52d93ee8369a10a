/*
 * Holds Compose snapshot state for a test page: a list of React packages built once in the
 * constructor, plus dialog options and a visibility flag that start at defaults. The last package
 * gets the navigator, the app id and a callback object built from this view model. The UI reads
 * all three states.
 */
package app.carrier2;

import app.feature.FeatureModuleProvider;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.carrier.CarrierDialogOptions;
import app.carrier.CarrierReactPackage;

import app.rn.bridge.Navigator;

import app.chat.SwitchLambda;
import kotlin.collections.CollectionsKt;

import nav.params.CommonParams;

import com.facebook.react.ReactPackage;

/**
 * The RN test carrier page's state (rn_test_carrier, di4 kind 27): the packages of the test page
 * for [appId], and the alert a module asks for.
 */
public final class CarrierTestViewModel extends ViewModel {
    public final MutableState cards;
    public final MutableState dialogOptions;
    public final MutableState dialogVisible;

    public CarrierTestViewModel(Navigator navigator, String appId) {
        Boolean bool = Boolean.FALSE;
        // With structural equality, writing a value equal to the current one does not notify
        // readers; all three states share this policy.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // The dialog starts hidden.
        this.dialogVisible = SnapshotStateKt.mutableStateOf(bool, policy);
        this.dialogOptions = SnapshotStateKt.mutableStateOf(new CarrierDialogOptions(), policy);
        // A null appId is logged as an empty string rather than passed to the log as null.
        Log.i("RNTestCarrierViewModel", appId == null ? "" : appId);
        // The list is fixed here as three providers, built with 9, 8 and 7, then the carrier
        // package; unlike the log call, the carrier package receives appId unchanged, even when it
        // is null.
        this.cards = SnapshotStateKt.mutableStateOf(CollectionsKt.listOf(new ReactPackage[]{new FeatureModuleProvider(9), new FeatureModuleProvider(8), new FeatureModuleProvider(7),
                new CarrierReactPackage(new CommonParams(true, false), appId, navigator, new SwitchLambda(this, 18))}), policy);
    }
}
