/*
 * These functions build a bar of selected images from composable functions that drive the composer
 * q_2 directly. SelectedImagesRow emits a column holding a box, and the box holds a list state, a
 * list built from SelectedImagesListContent and, when there are images, a PickerButton.
 * ImageItemCell emits one 54f thumbnail with an optional clickable icon on top. Each function
 * opens a restart group and folds its `changed` flags into a dirty bitmask. It skips its body when
 * every argument is known unchanged; otherwise it emits layout nodes and caches click lambdas in
 * composer slots. It then closes the group and registers a restart lambda that carries the
 * original arguments.
 */
package app.compose2

import J0.H
import J0.L
import J0.O
import J0.P
import J0.V
import J0.e0
import J0.m
import J0.n
import J0.q
import J0.y
import J0.T
import J0.R
import J0.i
import J0.e
import J0.g
import J0.b0
import J0.s
import J0.l
import J0.X
import composeruntime.d
import j5.a
import j5.c
import j5.p
import s1.Y
import s1.m0
import J0.f0_2
import J0.h1_2
import J0.q0_2
import J0.q_2
import J0.w0_2
import J0.y_2
import U4.s_2
import V0.o_2
import android.content.Context
import platform.AndroidLocals as AndroidCompositionLocals_androidKt
import c1.O_2
import c1.w_2
import com.google.android.gms.internal.measurement.v1_2
import gallery.SelectedImagesListContent
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import l0.p_2
import l0.x_2
import app.ui.lazy.B_2
import app.gallery.ImageItem
import app.home.ContentLambda as SelectedImagesRowRestart
import s1.J_2
import ui.RestartGroupLambda
import utils.MediaPathUtils

/** Composable parts of the image picker's selected-images bar. */
object ImagePickerComponents {
    /**
     * Emits a box holding one image and, when filePath is non-empty, an icon. Tapping the image
     * runs a lambda built from the remembered scope, onDelete and index. Tapping the icon runs one
     * built from onClick, index and item.
     */
    @JvmStatic
    fun ImageItemCell(
        item: ImageItem,
        onClick: (Int, ImageItem) -> Unit,
        onDelete: (Int, ImageItem) -> Unit,
        index: Int,
        composer: q_2,
        changed: Int
    ) {
        // T opens the restart group with this fixed key, and s() near the end closes it. Both
        // calls run on the skip path and the full path, so they stay paired.
        composer.T(1493247166)
        // Fold argument changes into the dirty bitmask so an unchanged call can be skipped.
        var dirty: Int
        // Each parameter has a 3-bit slot: item 0x6, onClick 0x30, onDelete 0x180, index 0xc00. A
        // zero slot means the caller did not know, so the composer compares and marks it changed
        // (upper bit) or same (lower bit). For example, with changed=0 and only item different,
        // dirty = 4|16|128|1024 = 1172.
        if ((changed and 6) == 0) {
            dirty = (if (composer.i(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onDelete)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.e(index)) 2048 else 1024)
        }
        // The value 1170 is 2+16+128+1024, meaning all four slots are "same" and bit 0 is clear.
        // So L() skips the body only then, and only if y() allows it. The dirty value 1172 gives
        // 1172 and 0x493 = 1168, so the body runs.
        if ((dirty and 0x493) == 1170 && composer.y()) {
            composer.L()
        } else {
            // On first composition the slot holds the sentinel J0.m_2.a, so a holder is made from
            // EmptyCoroutineContext. On later passes the stored one is used, and its X field
            // becomes the scope captured by the image click.
            val remembered = composer.H()
            val empty = J0.m_2.a
            val scope: Rk.c_2 = ((if (remembered === empty) {
                v1_2.p(L.h(EmptyCoroutineContext, composer), composer)
            } else {
                remembered
            }) as y_2).X
            val modifierCompanion = V0.l_2.X
            val boxMeasurePolicy: J_2 = p_2.e(V0.b_2.a, false)
            val compositeKeyHash = composer.P
            val localMap: q0_2 = composer.n()
            val boxModifier: o_2 = V0.a_2.d(composer, modifierCompanion)
            val nodeFactory: u1.p_2 = u1.j.b
            // V() starts a node. While inserting (O), a new one is made from nodeFactory;
            // otherwise e0() reuses the existing node. The setters below then update its policy,
            // locals, key hash and modifier.
            composer.V()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.e0()
            }
            J0.e_2.D(composer, boxMeasurePolicy, u1.j.e)
            J0.e_2.D(composer, localMap, u1.j.d)
            val setCompositeKeyHash: u1.i_2 = u1.j.f
            // The key hash is written only on insert or when the slot value differs, which avoids
            // redundant writes on recomposition.
            if (composer.O || composer.H() != compositeKeyHash) {
                v1_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            J0.e_2.D(composer, boxModifier, u1.j.c)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val path = item.filePath
            val painter: U4.q_2
            // Each branch sits in its own R/q(false) group with a distinct key, so slots from the
            // URL branch and the local-path branch never mix when filePath switches between them.
            if (path != null && path.startsWith("http")) {
                composer.R(-271234126)
                val builder = j5.e_2(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
                builder.c = item.filePath
                painter = s_2.i(builder.a(), composer)
                composer.q(false)
            } else {
                composer.R(-271014057)
                val localContext: h1_2 = AndroidCompositionLocals_androidKt.b
                val builder = j5.e_2(composer.l(localContext) as Context)
                // Local paths go through MediaPathUtils.getFullPath, and only this branch requests
                // a 54×54 size through builder.p. The URL branch passes filePath unchanged.
                builder.c = MediaPathUtils.getFullPath(composer.l(localContext) as Context, item.filePath)
                val size: k5.i_2 = l8.a_2.i(Integer.parseInt("54"), Integer.parseInt("54"))
                builder.p = k5.e_2(size)
                painter = s_2.i(builder.a(), composer)
                composer.q(false)
            }
            val imageModifier: o_2 = androidx.compose.foundation.a_2.b(
                T5.g_2.x(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 54f), t0.f_2.a(4f)),
                n8.g_2.v(2131099717, composer),
                O_2.a
            )
            composer.R(-8720874)
            // The cached image lambda is rebuilt when scope or onDelete differ, or when index's
            // slot reads 2048 (changed). A slot value of 1024 (same) keeps the old lambda. For
            // example, index going from 0 to 1 with changed=0 makes e() return true, so 2048 is
            // set and the lambda is rebuilt.
            val scopeOrCallbackChanged = composer.i(scope) or composer.i(onDelete)
            val indexBits = dirty and 0x1c00
            val imageClickInvalid = scopeOrCallbackChanged or (indexBits == 2048)
            var imageClickValue = composer.H()
            if (imageClickInvalid || imageClickValue === empty) {
                imageClickValue = Dk.d_2(scope, onDelete, index, 1)
                composer.b0(imageClickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val imageClick = imageClickValue as Function0<Unit>
            composer.q(false)
            // The click interval argument here is 0L, unlike the 1000L used by PickerButton.
            G.o_2.c(
                painter, null, H.e_2.z(imageModifier, 0L, imageClick, 3), null, s1.k_2.Y,
                0.0f, null, composer, 24624, 104
            )
            composer.R(-8714049)
            // When filePath is null or empty, the icon and its remembered lambda are left out, but
            // the R/q(false) group is still opened and closed.
            if (!item.filePath.isNullOrEmpty()) {
                val drawable: h1.b_2 = p9.b_2.D(2131231351, composer, 0)
                val iconModifier: o_2 = androidx.compose.foundation.layout.c_2.i(
                    boxScope.a(modifierCompanion, V0.b_2.c),
                    20.8f
                )
                composer.R(-8704154)
                // The icon lambda captures onClick, index and item, so a change in any of the
                // three rebuilds it. Item is compared again here through i().
                val onClickChanged = (dirty and 0x70) == 32
                val iconClickInvalid = (indexBits == 2048) or onClickChanged or composer.i(item)
                var iconClickValue = composer.H()
                if (iconClickInvalid || iconClickValue === empty) {
                    iconClickValue = Dk.d_2(onClick, index, item, 2)
                    composer.b0(iconClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val iconClick = iconClickValue as Function0<Unit>
                composer.q(false)
                // The icon is aligned with V0.b_2.c inside the box and sized 20.8f before it
                // becomes clickable.
                val clickableIcon: o_2 = androidx.compose.foundation.d_2.b(7, iconModifier, null, iconClick, false)
                val iconPadding = 10f
                G.o_2.c(
                    drawable, null,
                    androidx.compose.foundation.layout.a_2.p(clickableIcon, iconPadding, 0.0f, 0.0f, iconPadding, 6),
                    null, s1.k_2.m0, 0.0f, null, composer, 24624, 104
                )
            }
            // q(false) closes the icon's conditional group, then q(true) ends the box node that
            // V() started.
            composer.q(false)
            composer.q(true)
        }
        // s() returns a scope only when this call can be recomposed. Its d then re-invokes the
        // function with the original `changed`, not the computed dirty mask.
        val scopeUpdate: w0_2? = composer.s()
        if (scopeUpdate != null) {
            scopeUpdate.d = RestartGroupLambda(item, onClick, onDelete, index, changed, 2)
        }
    }

    /**
     * Lays out a column with a box inside. The box holds the list of selected images and, when the
     * list is non-empty, a PickerButton. It also attaches a scroll effect keyed on the list and a
     * pointer-input block.
     */
    @JvmStatic
    fun SelectedImagesRow(
        selectedImgs: List<ImageItem>,
        maxChooseLimit: Int,
        onPickerFinished: () -> Unit,
        onItemDelete: (Int, ImageItem) -> Unit,
        jumpToGallery: (ImageItem) -> Unit,
        composer: q_2,
        changed: Int
    ) {
        composer.T(1835314286)
        var dirty: Int
        // The slots follow the argument order: selectedImgs 0x6, maxChooseLimit 0x30,
        // onPickerFinished 0x180, onItemDelete 0xc00, jumpToGallery 0x6000. Only maxChooseLimit is
        // compared with e() as an Int.
        if ((changed and 6) == 0) {
            dirty = (if (composer.i(selectedImgs)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(maxChooseLimit)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onPickerFinished)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onItemDelete)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(jumpToGallery)) 16384 else 8192)
        }
        // The value 9362 is 2+16+128+1024+8192, so all five arguments must be reported as "same"
        // before skipping.
        if ((dirty and 0x2493) == 9362 && composer.y()) {
            composer.L()
        } else {
            // previousListSize is created afresh with an empty list each time the body runs, then
            // handed to SelectedImagesListContent.
            val listState: m0.y_2 = B_2.a(composer)
            val previousListSize = Ref.ObjectRef<List<ImageItem>>()
            previousListSize.element = emptyList()
            composer.R(-1185239239)
            // The effect lambda is rebuilt when selectedImgs or listState differ. L.d then
            // receives selectedImgs and the lambda.
            val effectInvalid = composer.i(selectedImgs) or composer.g(listState)
            var effectValue = composer.H()
            val empty = J0.m_2.a
            if (effectInvalid || effectValue === empty) {
                effectValue = SelectedImagesScrollEffect(selectedImgs, listState, null)
                composer.b0(effectValue)
            }
            @Suppress("UNCHECKED_CAST")
            val scrollEffect = effectValue as Function2<Any?, Any?, Any?>
            composer.q(false)
            L.d(composer, selectedImgs, scrollEffect)
            val modifierCompanion = V0.l_2.X
            composer.R(-1185232135)
            // No key is checked here, so the pointer-input block is created once, on first
            // composition, and reused afterwards. It is installed with Unit as its key.
            var pointerInputValue = composer.H()
            if (pointerInputValue === empty) {
                pointerInputValue = SelectedRowPointerInput(2, null)
                composer.b0(pointerInputValue)
            }
            @Suppress("UNCHECKED_CAST")
            val pointerInputBlock = pointerInputValue as Function2<Any?, Any?, Any?>
            composer.q(false)
            val rowModifier: o_2 = androidx.compose.foundation.layout.c_2.d(
                o1.B_2.a(modifierCompanion, Unit, pointerInputBlock),
                1.0f
            )
            val padding16 = 16f
            val columnModifier: o_2 = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.p(rowModifier, 0.0f, padding16, 0.0f, 0.0f, 13),
                w_2.b,
                O_2.a
            )
            // The column node follows the same emission protocol as the box in ImageItemCell. Its
            // nodeFactory and setters are reused for the nested box below.
            val columnMeasurePolicy: x_2 = l0.w_2.a(l0.k_2.c, V0.b_2.m, composer, 0)
            val columnKeyHash = composer.P
            val columnLocalMap: q0_2 = composer.n()
            val materializedColumn: o_2 = V0.a_2.d(composer, columnModifier)
            val nodeFactory: u1.p_2 = u1.j.b
            composer.V()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.e0()
            }
            val setMeasurePolicy: u1.i_2 = u1.j.e
            J0.e_2.D(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap: u1.i_2 = u1.j.d
            J0.e_2.D(composer, columnLocalMap, setLocalMap)
            val setCompositeKeyHash: u1.i_2 = u1.j.f
            if (composer.O || composer.H() != columnKeyHash) {
                v1_2.x(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier: u1.i_2 = u1.j.c
            J0.e_2.D(composer, materializedColumn, setModifier)
            // The box height comes from dimension resource 2131165813 through J8.b_2.A.
            val boxModifier: o_2 = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                J8.b_2.A(2131165813, composer)
            )
            val boxMeasurePolicy: J_2 = p_2.e(V0.b_2.a, false)
            val boxKeyHash = composer.P
            val boxLocalMap: q0_2 = composer.n()
            val materializedBox: o_2 = V0.a_2.d(composer, boxModifier)
            composer.V()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.e0()
            }
            J0.e_2.D(composer, boxMeasurePolicy, setMeasurePolicy)
            J0.e_2.D(composer, boxLocalMap, setLocalMap)
            if (composer.O || composer.H() != boxKeyHash) {
                v1_2.x(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            J0.e_2.D(composer, materializedBox, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val listModifier: o_2 = androidx.compose.foundation.layout.c_2.d(
                boxScope.a(modifierCompanion, V0.b_2.d),
                1.0f
            )
            val zero = 0f
            val bottomPadding = 61f
            // Both the list and the button receive the same 61f as their last padding argument.
            // The list alone also gets 112f as its third argument.
            T5.m_2.p(
                androidx.compose.foundation.layout.a_2.o(listModifier, zero, zero, 112f, bottomPadding),
                listState, null, false, l0.k_2.g(8f), null, null, false,
                SelectedImagesListContent(selectedImgs, onItemDelete, jumpToGallery, previousListSize, 2),
                composer, 24576, 236
            )
            composer.R(-1212708635)
            // The button and its group are emitted only while at least one image is selected.
            if (selectedImgs.isNotEmpty()) {
                // The changed mask moves onPickerFinished's slot from 0x180 down to 0x30 (shr 3),
                // and maxChooseLimit's slot from 0x30 up to 0xc00 (shl 6). For example, "same"
                // flags 128 and 16 become 16 and 1024. The modifier slot stays 0, so PickerButton
                // compares the modifier itself.
                PickerButton(
                    androidx.compose.foundation.layout.a_2.o(
                        boxScope.a(modifierCompanion, V0.b_2.f),
                        padding16, zero, padding16, bottomPadding
                    ),
                    onPickerFinished,
                    selectedImgs.size,
                    maxChooseLimit,
                    composer,
                    ((dirty shr 3) and 0x70) or ((dirty shl 6) and 0x1c00)
                )
            }
            // This closes what is still open here: the conditional group, then the box and column
            // nodes.
            ra.a_2.u(composer, false, true, true)
        }
        // The restart lambda stores all five arguments and the original `changed` for
        // recomposition.
        val scopeUpdate: w0_2? = composer.s()
        if (scopeUpdate != null) {
            scopeUpdate.d = SelectedImagesRowRestart(
                selectedImgs, maxChooseLimit, onPickerFinished, onItemDelete, jumpToGallery, changed
            )
        }
    }

    /**
     * Emits a box aligned with V0.b_2.f around an 80f×29f clickable element with corner radius
     * 10f. Its text is string resource 2131821388, formatted with maxChooseLimit, and a click runs
     * onPickerFinished.
     */
    @JvmStatic
    fun PickerButton(
        modifier: o_2,
        onPickerFinished: () -> Unit,
        count: Int,
        maxChooseLimit: Int,
        composer: q_2,
        changed: Int
    ) {
        composer.T(-1016299974)
        var dirty: Int
        // The modifier is compared with g() and the callback with i(). Only the slots 0x6, 0x30
        // and 0xc00 are filled in here.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onPickerFinished)) 32 else 16)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.e(maxChooseLimit)) 2048 else 1024)
        }
        // The value 1042 is 2+16+1024, so skipping needs the modifier, onPickerFinished and
        // maxChooseLimit all reported as "same".
        if ((dirty and 0x413) == 1042 && composer.y()) {
            composer.L()
        } else {
            val boxMeasurePolicy: J_2 = p_2.e(V0.b_2.f, false)
            val compositeKeyHash = composer.P
            val localMap: q0_2 = composer.n()
            val boxModifier: o_2 = V0.a_2.d(composer, modifier)
            val nodeFactory: u1.p_2 = u1.j.b
            composer.V()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.e0()
            }
            J0.e_2.D(composer, boxMeasurePolicy, u1.j.e)
            J0.e_2.D(composer, localMap, u1.j.d)
            val setCompositeKeyHash: u1.i_2 = u1.j.f
            if (composer.O || composer.H() != compositeKeyHash) {
                v1_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            J0.e_2.D(composer, boxModifier, u1.j.c)
            val buttonModifier: o_2 = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.j(V0.l_2.X, 80f, 29f),
                w_2.e,
                t0.f_2.a(10f)
            )
            composer.R(-558942740)
            // The click wrapper is rebuilt only when onPickerFinished's slot reads 32 (changed).
            // Otherwise the instance cached on first composition is reused.
            val callbackChanged = (dirty and 0x70) == 32
            var clickValue = composer.H()
            if (callbackChanged || clickValue === J0.m_2.a) {
                clickValue = PickerFinishedClick(0, onPickerFinished)
                composer.b0(clickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickValue as Function0<Unit>
            composer.q(false)
            // Clicks are throttled to one per 1000 ms.
            val clickableModifier: o_2 = H.e_2.z(buttonModifier, 1000L, onClick, 2)
            // maxChooseLimit is the only format argument passed to the string resource.
            val customButtonText: String = sl.k_2.X(2131821388, arrayOf<Any>(maxChooseLimit), composer)
            Z6.a_2.b(24576, 0L, w_2.b, null, composer, clickableModifier, customButtonText)
            composer.q(true)
        }
        // The restart lambda captures count along with the other arguments, so recomposition
        // replays the call unchanged.
        val scopeUpdate: w0_2? = composer.s()
        if (scopeUpdate != null) {
            scopeUpdate.d = ComposeBoundFunction(modifier, onPickerFinished, count, maxChooseLimit, changed)
        }
    }
}
