/*
 * Picks one composable body by kind and reads the untyped payload as the type that body needs: a
 * badge count, a banner list, a capped count label, a load state, a view model's overlay state
 * with retry, a picker action, or a modifier. Every branch first runs the same skip check. The two
 * view-model branches remember their callback inside a replace group, so the same callback object
 * survives recompositions until the view model instance changes. A payload that does not match its
 * kind fails its cast at run time.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.map

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.map3.ActionButton
import app.banner.BannerView
import app.compose.ComposeEmptyValues
import app.compose.Composer
import app.compose.ComposerUtils
import app.auth.flow.DispatchFunction
import app.graphics.Color3
import app.header.ComposeNodeSetter
import app.loading.LoadStateView
import app.loadstate.LoadState
import app.material.HeaderText
import app.material.Typography2
import app.material.TypographyLocals
import app.media3.MediaPickerViewModel
import app.startup.AppUtil
import app.style.TextAlignValue
import app.text.TextStyle2
import app.ui.AlignmentHelpers
import app.ui.ModifierCompanion
import app.ui.UiModifier
import app.units.Logger2
import home.CityFlowProvider
import home.HomeViewModel

/**
 * kind selects the branch in invoke, and payload must be the type that branch casts to; any kind
 * outside 0 to 5 falls to the modifier branch.
 */
internal class MapComposeLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // Mask 17 with result 16 plus a skipping composer means the previous output can be
                // reused, so the group is skipped instead of redrawn.
                if ((changed and 17) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd()
                } else {
                    val modifier = c_2.o(c_2.c, AlignmentHelpers.wrapAlignment, 2)
                    val badge = payload as ActionButton
                    // The red number is shown as it is, with no cap, unlike the count in kind 2.
                    val badgeText = badge.redNum.toString()
                    // Starts from the theme's label style, read through the typography composition
                    // local, and overrides two of its size fields with 8 sp and 12 sp.
                    val style =
                        TextStyle2.copy(
                            (p2.consume(TypographyLocals.local) as Typography2).label,
                            0L,
                            Logger2.sp(8),
                            null,
                            null,
                            0L,
                            0,
                            Logger2.sp(12),
                            null,
                            null,
                            16646141,
                        )
                    HeaderText(
                        badgeText,
                        modifier,
                        Color3.white,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignValue(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p2,
                        432,
                        0,
                        65016,
                    )
                }
            }
            1 -> {
                if ((changed and 17) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd()
                } else {
                    // The payload list is handed to the banner as a whole; its element type is not
                    // checked here.
                    BannerView(payload as List<*>, p2, 0)
                }
            }
            2 -> {
                if ((changed and 17) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd()
                } else {
                    val size = payload as Int
                    // Counts above 99 become null so the elvis below shows "99+"; for example 42
                    // is shown as "42" and 150 as "99+".
                    val rightBadgeText = if (size > 99) null else size
                    HeaderText(
                        rightBadgeText?.toString() ?: "99+",
                        null,
                        Color3.white,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        384,
                        0,
                        131066,
                    )
                }
            }
            3 -> {
                if ((changed and 17) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd()
                } else {
                    // The load state is shown with every optional argument null, including the
                    // retry slot that kind 4 fills.
                    LoadStateView.content(
                        null,
                        payload as LoadState,
                        null,
                        null,
                        null,
                        null,
                        p2,
                        0,
                        61,
                    )
                }
            }
            4 -> {
                if ((changed and 17) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd()
                } else {
                    val modifier = a_2.n(ModifierCompanion.instance, 0.0f, 20, 1)
                    val vm = payload as HomeViewModel
                    // Collects the view model's overlay state through the composer and casts its
                    // current value to LoadState, which is shown as the load view's state.
                    val error = ComposerUtils.collectAsState(vm.overlayState, p2).getValue() as LoadState
                    // The replace group holds the remembered slot below and must be closed by
                    // end(false) before the load view is emitted, or the groups would be left
                    // unbalanced.
                    p2.startReplaceGroup(-1692358275)
                    val invalid = p2.changedInstance(vm)
                    var rememberedValue = p2.rememberedValue()
                    // A new retry callback is built only when the view model instance changed or
                    // nothing is stored yet, so recompositions with the same view model reuse one
                    // callback object.
                    if (invalid || rememberedValue === ComposeEmptyValues.empty) {
                        rememberedValue = CityFlowProvider(vm, 2)
                        p2.updateRememberedValue(rememberedValue)
                    }
                    val onRetry = rememberedValue as () -> Unit
                    p2.end(false)
                    LoadStateView.content(
                        modifier,
                        error,
                        null,
                        null,
                        null,
                        onRetry,
                        p2,
                        6,
                        28,
                    )
                }
            }
            5 -> {
                if ((changed and 17) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd()
                } else {
                    // Same remember pattern as the overlay branch: the click handler is rebuilt
                    // only for a new view model instance, then passed to the action item.
                    p2.startReplaceGroup(1492810590)
                    val vm = payload as MediaPickerViewModel
                    val invalid = p2.changedInstance(vm)
                    var rememberedValue = p2.rememberedValue()
                    if (invalid || rememberedValue === ComposeEmptyValues.empty) {
                        rememberedValue = DispatchFunction(vm, 0)
                        p2.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    p2.end(false)
                    AppUtil.actionItem(0, p2, onClick)
                }
            }
            else -> {
                if ((changed and 17) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd()
                } else {
                    // Fallback for any other kind: the payload must be a UiModifier and is passed
                    // along with an empty string argument.
                    ComposeNodeSetter.content(
                        48,
                        p2,
                        payload as UiModifier,
                        "",
                    )
                }
            }
        }
    }
}
