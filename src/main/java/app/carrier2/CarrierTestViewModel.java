package app.carrier2;

import features.FeatureModuleProvider;

import compose.ComposerUtils;
import compose.StateFactory;
import compose.MutableStateHolder;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.carrier.CarrierDialogOptions;
import app.carrier.CarrierReactPackage;

import app.chat.SwitchLambda;

import app.rn.bridge.Navigator;

import util.ArrayUtils;

import nav.params.CommonParams;

import modules.NativeModuleFactory;

public final class CarrierTestViewModel extends ViewModel {
    public final MutableStateHolder cards;
    public final MutableStateHolder errors;
    public final MutableStateHolder isLoading;

    public CarrierTestViewModel(Navigator navigator, String appId) {
        Boolean bool = Boolean.FALSE;
        StateFactory policy = StateFactory.INSTANCE;
        // Loading starts false. Every state here uses the same StateFactory policy.
        this.isLoading = ComposerUtils.mutableStateOf(bool, policy);
        this.errors = ComposerUtils.mutableStateOf(new CarrierDialogOptions(), policy);
        // A null appId is logged as an empty string, but the null still reaches
        // CarrierReactPackage.
        Log.i("RNTestCarrierViewModel", appId == null ? "" : appId);
        // List order fixes module order: three feature providers, then the carrier package.
        this.cards = ComposerUtils.mutableStateOf(ArrayUtils.listOf(new NativeModuleFactory[]{new FeatureModuleProvider(9), new FeatureModuleProvider(8), new FeatureModuleProvider(7),
                new CarrierReactPackage(new CommonParams(2, true), appId, navigator, new SwitchLambda(this, 18))}), policy);
    }
}
