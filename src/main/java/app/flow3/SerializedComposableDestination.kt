package app.flow3

import ok.feature.lambda.PopDialogContent

import app.map2.ScopeLauncher

import runtime.Composer
import runtime.ComposeContext
import runtime.ComposeEmptyValues
import runtime.ComposeValue
import runtime.ComposerHolder
import runtime.MutableState
import runtime.StateFactory

import composables.ComposableCache

import photoviewer.WBRNPhotoViewerManager

import nav.params.CommonParams
import nav.params.CommonParamsHolder

import network.BundleOptions
import network.SerializableRoute

import com.google.android.gms.internal.measurement.CompositionScopes

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.serialization.KSerializer

internal class SerializedComposableDestination(pattern: String, serializer: KSerializer<*>, contentKey: String, extractors: BundleOptions, default: CommonParamsHolder, resultOptions: Int) : SerializableRoute(pattern, serializer, contentKey, extractors, default, resultOptions) {
    override fun Content(pathName: String, props: Any?, commonParams: CommonParams, composer: Composer, changed: Int) {
        composer.startGroup(872323147)
        composer.startGroup(1628268866)
        // Kept across recompositions; the state starts false and is created only on the first
        // composition.
        var rememberedValue = composer.rememberedValue()
        val cache = ComposeEmptyValues.empty
        if (rememberedValue == cache) {
            rememberedValue = StateFactory.createState(false, ComposeValue.defaultPolicy)
            composer.updateRememberedValue(rememberedValue)
        }
        val mutableState = rememberedValue as MutableState<Boolean>
        composer.endGroup(false)
        var rememberedValue2 = composer.rememberedValue()
        if (rememberedValue2 == cache) {
            rememberedValue2 = CompositionScopes.rememberHolder(ComposeContext.createContext(EmptyCoroutineContext, composer), composer)
        }
        val scope = (rememberedValue2 as ComposerHolder).contextHolder
        val cancelable = mutableState.value
        val position = NoSiteState.BOTTOM
        val config = ConfigHolder(24, true, true)
        composer.startGroup(1628284278)
        // The dismiss lambda is rebuilt only when the scope changes, so otherwise it keeps the
        // same instance.
        val scopeChanged = composer.changed(scope)
        var rememberedValue3 = composer.rememberedValue()
        if (scopeChanged || rememberedValue3 == cache) {
            rememberedValue3 = ScopeLauncher(scope, 14)
            composer.updateRememberedValue(rememberedValue3)
        }
        val onDismiss = rememberedValue3 as () -> Unit
        composer.endGroup(false)
        // mutableState is shared by the dialog content lambda and the cancelable flag passed here.
        WBRNPhotoViewerManager.bind(
            null,
            cancelable,
            config,
            onDismiss,
            ComposableCache.rememberLambda(-1914672123, PopDialogContent(mutableState, 3), composer),
            composer,
            24576,
            1
        )
        // Closes the outermost group opened at the top; start and end calls must stay balanced.
        composer.endGroup(false)
    }
}
