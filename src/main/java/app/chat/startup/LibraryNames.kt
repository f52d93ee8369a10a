@file:Suppress("UNCHECKED_CAST", "unused")

package app.chat.startup

// Compose runtime members under the names ComposeSwitchLambda.kt calls them by (the optimised
// build's Composer methods), as extensions that hand on to the real Composer and layout types.

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import homeactions.homeNotice

internal fun Composer.startGroup(key: Int) = startReplaceGroup(key)

internal fun Composer.skipGroup() = skipToGroupEnd()

internal fun Composer.nextRemembered(): Any? = rememberedValue()

internal fun Composer.updateRemembered(value: Any?) = updateRememberedValue(value)

/** The padding's top, in dp. */
internal fun PaddingValues.topPadding(): Float = calculateTopPadding().value

/** Pixels to dp. */
internal fun Density.toDpValue(px: Int): Float = px.toDp().value

/** The home page's tab list and notice (kept beside the view model, see homeactions.HomeNotice). */
internal val home.HomeViewModel.tabs get() = homeNotice.tabs
internal val home.HomeViewModel.showNotice get() = homeNotice.showNotice
internal val home.HomeViewModel.notice get() = homeNotice.notice
