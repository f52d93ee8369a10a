package app.flow3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import ok.feature.lambda.PopDialogContent

import app.map2.ScopeLauncher

import photoviewer.WBRNPhotoViewerManager

import nav.params.CommonParams

import network.BundleOptions
import network.SerializableRoute


/**
 * The test pop-up page (`test/popDialog`, di4 kind 24, registered by app/di6/AppModule): a box at
 * the bottom whose text closes it through the router. [commonParams] is what the kind passes.
 */
internal class SerializedComposableDestination(url: String, bundleOptions: BundleOptions, commonParams: CommonParams) : SerializableRoute<Any?>(url, null, bundleOptions) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        // Kept across recompositions; the state starts false and is created only on the first
        // composition.
        val mutableState = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val cancelable = mutableState.value
        // The dismiss lambda is rebuilt only when the scope changes, so otherwise it keeps the
        // same instance.
        val onDismiss: () -> Unit = remember(scope) { ScopeLauncher(scope, 14) }
        // mutableState is shared by the dialog content lambda and the cancelable flag passed here.
        // Its body is the pop-up hub's last kind: the text that sets the state and so closes it.
        val content = remember { PopDialogContent(mutableState as MutableState<Any?>, 3) }
        WBRNPhotoViewerManager.bind(null, cancelable, onDismiss) { content(this, currentComposer, 0) }
    }
}
