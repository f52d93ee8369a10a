/*
 * Provides three text bodies chosen by kind, each a composable taking only the composer and the
 * changed flags. Kind 0 builds its own box layout node by hand and places the title inside it,
 * falling back to a fixed title when text is null. Kind 1 draws white text and requires text to be
 * set. Any other kind draws padded 16 sp text with an empty fallback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.map

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.compose.Composer
import app.compose.ComposerUtils
import app.font.TextWeight
import app.graphics.Color2
import app.graphics.Color3
import app.layout.BoxLayout
import app.material.HeaderText
import app.node.NodeSetters
import app.style.TextAlignValue
import app.ui.AlignmentHelpers
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer
import app.units.Logger2
import com.google.android.gms.internal.measurement.v1_2
import app.screen.currentCompositionLocalMap
import composeruntime.end

/**
 * text may be null for kind 0 and the fallback kind, but kind 1 throws on null.
 */
internal class MapTextLambda(
    @JvmField val text: String?,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // With no receiver parameter, the skip check tests mask 3 against 2; matching
                // flags and a skipping composer reuse the previous output.
                if ((changed and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                } else {
                    // Emits a full-width box node that holds the title text
                    val modifier = c_2.d(ModifierCompanion.instance, 1.0f)
                    val measurePolicy = BoxLayout.measurePolicy(AlignmentHelpers.boxAlignment, false)
                    // The key hash, the locals and the materialized modifier are read from the
                    // composer before the node opens, then written into the node right after.
                    val compositeKeyHash = p1.compoundKeyHash
                    val localMap = p1.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(p1, modifier)
                    val factory = NodeSetters.factory
                    // Opens a reusable node: a new node comes from the factory only while
                    // inserting, otherwise the existing node is reused, and end(true) below closes
                    // it.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    ComposerUtils.updateNode(p1, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerUtils.updateNode(p1, localMap, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash call runs on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash is not written again.
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        v1_2.x(compositeKeyHash, p1, compositeKeyHash, setKeyHash)
                    }
                    ComposerUtils.updateNode(p1, materialized, NodeSetters.setModifier)
                    // Null text falls back to the fixed map title; this text is the only child of
                    // the box.
                    HeaderText(
                        text ?: "地图",
                        null,
                        0L,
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
                        null,
                        p1,
                        0,
                        0,
                        130558,
                    )
                    // Closes the node opened by startReusableNode; leaving it out would keep the
                    // composer inside the box node.
                    p1.end(true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                } else {
                    // text!! throws when this kind is built with null text.
                    HeaderText(
                        text!!,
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
                        p1,
                        384,
                        0,
                        131066,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && p1.getSkipping()) {
                    p1.skipToGroupEnd()
                } else {
                    // Null text shows as an empty string here instead of failing as it does in
                    // kind 1.
                    HeaderText(
                        text ?: "",
                        a_2.p(ModifierCompanion.instance, 0.0f, 0.0f, 16, 0.0f, 11),
                        Color2.fromArgb(4284900966L),
                        Logger2.sp(16),
                        null,
                        TextWeight.standard,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        p1,
                        200112,
                        3120,
                        120784,
                    )
                }
            }
        }
    }
}
