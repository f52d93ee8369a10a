/*
 * Exposes Compose UI's composition locals and its empty inspector info under several object and
 * field names. Each field is initialized directly from the library's own object, so every alias of
 * a local is the same instance as the library's. Any name can be used interchangeably with the
 * library name, whether providing a value or reading one. The suppressions let the file refer to
 * the library's internal AndroidComposeView.
 */
@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package platform

// These are the Compose UI library's platform API (composition locals, inspector info) under the names the app's files use.

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.InspectorInfo

/**
 * LOCAL_DENSITY and localDensity are one LocalDensity, and the two focus fields are one
 * LocalFocusManager. A value provided through one name is therefore read back through the other.
 */
object CompositionLocals {
    @JvmField val LOCAL_DENSITY: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val localDensity: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val LOCAL_FOCUS_MANAGER: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> = androidx.compose.ui.platform.LocalFocusManager
    @JvmField val localFocusManager: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> = androidx.compose.ui.platform.LocalFocusManager
}

/**
 * This LOCAL_FOCUS_MANAGER is the same LocalFocusManager as the one held by CompositionLocals.
 */
object CompositionLocal {
    @JvmField val LOCAL_LAYOUT_DIRECTION: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = androidx.compose.ui.platform.LocalLayoutDirection
    @JvmField val LOCAL_FOCUS_MANAGER: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> = androidx.compose.ui.platform.LocalFocusManager
}

object Locals {
    @JvmField val DENSITY: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = androidx.compose.ui.platform.LocalDensity
}

/**
 * Both this field and InspectorInfos.NO_OP hold the library's NoInspectorInfo, the lambda a
 * modifier passes when it reports nothing to the inspector.
 */
object InspectableValues {
    @JvmField val noInspectorInfo: InspectorInfo.() -> Unit = androidx.compose.ui.platform.NoInspectorInfo
}

object InspectorInfos {
    @JvmField val NO_OP: InspectorInfo.() -> Unit = androidx.compose.ui.platform.NoInspectorInfo
}

/** androidx.compose.ui.platform.AndroidComposeView (internal class). */
typealias ComposeView = androidx.compose.ui.platform.AndroidComposeView

/** AndroidCompositionLocals_androidKt's locals (b: LocalContext); files import it under that name. */
object AndroidLocals {
    /**
     * f, b and a are LocalView, LocalContext and LocalConfiguration. Read inside a composition,
     * they give the hosting view, its context and the current configuration.
     */
    @JvmField val f: ProvidableCompositionLocal<android.view.View> = androidx.compose.ui.platform.LocalView
    @JvmField val b: ProvidableCompositionLocal<android.content.Context> = androidx.compose.ui.platform.LocalContext
    @JvmField val a: androidx.compose.runtime.ProvidableCompositionLocal<android.content.res.Configuration> = androidx.compose.ui.platform.LocalConfiguration
}

/** The pooling-container listener a Compose view adds to release its composition (app/ui/util/ViewHelpers.kt cancelAnimatorsInHierarchy). */
class ComposeReleaseListener(@JvmField val view: androidx.compose.ui.platform.AbstractComposeView)
