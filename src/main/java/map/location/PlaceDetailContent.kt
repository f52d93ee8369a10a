/*
 * Builds two Compose bodies for a place picker inside one Function2<Composer, Int, Unit>, chosen
 * by caseIndex. Case 0 lays out a column with a search bar above a lazy list whose item content, a
 * PlaceListBuilder, is remembered and rebuilt only when the places, query, `$ph`, selected place,
 * select callback or detail flag change. Case 1 lays out a box with an optional detail badge and a
 * clickable column holding a title, up to two secondary address lines and a footer. Both cases
 * create or reuse layout nodes through the composer in the same fixed order: policy, locals, key
 * hash, then modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package map.location

import app.compose2.ComposeActionWrapper
import com.google.android.gms.internal.measurement.v1_2
import com.dortefen.service.api.location.PlaceInfo
import fonts.TextStyle
import graphics.Color2
import graphics.Color3
import app.format.HashHelper
import layout.Alignment
import layout.BoxLayoutFactory
import layout.ColumnLayoutFactory
import layout.SpacerLayout
import app.ui.compose.TextFieldDefaults
import nodes.NodeSetters
import resources.ParcelWriter
import runtime.ComposeEmptyValues
import runtime.Composer
import runtime.ComposerUtils
import map.location.PlaceCardModifiers as AppScreensKt
import strings.StringUtils
import app.compose.ParagraphParams
import ui.AlignmentDefaults
import ui.ComposedModifier
import ui.ModifierCompanion
import units.Logger2
import app.chat.compose.AppUtils
import app.chat.compose.searchBar
import app.screen.changedBoolean
import app.screen.changedFloat
import app.screen.currentLocals
import widgets.LazyLists

@Suppress("UNCHECKED_CAST")
class PlaceDetailContent private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val `$ph`: Float,
    @JvmField val `$isDetail`: Boolean,
    @JvmField val `$name`: Function<*>?,
    @JvmField val `$address`: String?,
    @JvmField val `$combinedAddress$delegate`: Any?,
    @JvmField val `$address$inlined`: Any?,
    @JvmField val `$combinedAddress`: Any?,
    @JvmField val `$address$inlined$0`: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Case 1 stores onClick in `$name`, name in `$address`, combinedAddress in
     * `$combinedAddress$delegate`, secondaryStyle in `$address$inlined`, extraAddress in
     * `$combinedAddress` and footer in `$address$inlined$0`.
     */
    constructor(
        ph: Float,
        isDetail: Boolean,
        onClick: Function0<*>?,
        name: String?,
        combinedAddress: String?,
        secondaryStyle: ParagraphParams?,
        extraAddress: String?,
        footer: String?,
    ) : this(1, ph, isDetail, onClick, name, combinedAddress, secondaryStyle, extraAddress, footer)

    /**
     * Case 0 stores query in `$address`, onQueryChange in `$name`, onSearch in
     * `$combinedAddress$delegate`, onPlaceSelect in `$address$inlined`, places in
     * `$combinedAddress` and selectedPlace in `$address$inlined$0`.
     */
    constructor(
        query: String?,
        onQueryChange: Function1<*, *>?,
        onSearch: Function1<*, *>?,
        places: List<*>?,
        ph: Float,
        selectedPlace: PlaceInfo?,
        onPlaceSelect: Function1<*, *>?,
        isDetail: Boolean,
    ) : this(0, ph, isDetail, onQueryChange, query, onSearch, onPlaceSelect, places, selectedPlace)

    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if (caseIndex == 0) {
            // When the low two bits of `$changed` equal 2 and the composer reports it may skip,
            // the whole body is skipped and the previous output is kept; any other value of those
            // bits forces the body to run.
            if ((`$changed` and 3) == 2 && `$composer`.skipping()) {
                `$composer`.skipToGroupEnd()
                return
            }
            val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, 12f)
            val columnPolicy = ColumnLayoutFactory.columnPolicy(Alignment.top, AlignmentDefaults.start, `$composer`, 0)
            val keyHash = `$composer`.compoundKeyHash
            val locals = `$composer`.currentLocals()
            val materialized = ComposedModifier.materialize(`$composer`, modifier)
            val constructor = NodeSetters.constructor
            `$composer`.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node at
            // this position is reused, so the sequence of node calls must stay the same between
            // passes.
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            ComposerUtils.update(`$composer`, columnPolicy, NodeSetters.setPolicy)
            ComposerUtils.update(`$composer`, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on first insertion or when the stored value differs,
            // which avoids a redundant write on every recomposition.
            if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                v1_2.x(keyHash, `$composer`, keyHash, setKeyHash)
            }
            ComposerUtils.update(`$composer`, materialized, NodeSetters.setModifier)
            val address = `$address`
            // The search bar gets the query plus the query-change and search callbacks from case
            // 0's slots.
            AppUtils.searchBar(address, `$name` as Function1<*, *>?, `$combinedAddress$delegate` as Function1<*, *>?, `$composer`, 0)
            `$composer`.startReplaceableGroup(1611039889)
            // The checks below are joined with non-short-circuit `or`, so every changed check runs
            // on each pass and the composer sees the same checks in the same order, even when an
            // earlier one already returned true.
            val places = `$combinedAddress` as List<*>?
            val invalidPlaces = `$composer`.changedInstance(places) or `$composer`.changed(address)
            val ph = `$ph`
            val invalidHeight = invalidPlaces or `$composer`.changedFloat(ph)
            val selectedPlace = `$address$inlined$0` as PlaceInfo?
            val invalidSelected = invalidHeight or `$composer`.changedInstance(selectedPlace)
            val onPlaceSelect = `$address$inlined` as Function1<*, *>?
            val invalidCallback = invalidSelected or `$composer`.changed(onPlaceSelect)
            val isSelected = `$isDetail`
            val invalid = invalidCallback or `$composer`.changedBoolean(isSelected)
            val rememberedValue = `$composer`.rememberedValue()
            // Any changed input, or an empty slot on first composition, builds a fresh
            // PlaceListBuilder and stores it. For example, if only `ph` goes from 300f to 320f,
            // changedFloat reports true and the content is rebuilt, while an unchanged pass
            // returns the stored builder.
            val content = (if (invalid || rememberedValue === ComposeEmptyValues.empty) {
                val newValue = PlaceListBuilder(places, address, isSelected, ph, selectedPlace, onPlaceSelect)
                `$composer`.updateRememberedValue(newValue)
                newValue
            } else {
                rememberedValue
            }) as Function1<*, *>?
            `$composer`.endReplaceableGroup(false)
            // The remembered builder becomes the list's content, so the list receives a new
            // content function only when one of the inputs above changed.
            LazyLists.lazyColumn(null, null, null, false, null, null, null, false, content, `$composer`, 0, 255)
            `$composer`.endReplaceableGroup(true)
        } else {
            if ((`$changed` and 3) == 2 && `$composer`.skipping()) {
                `$composer`.skipToGroupEnd()
                return
            }
            val companion = ModifierCompanion.instance
            // The box modifier is built from the white color, the rectangle shape and `$ph`, and
            // the same companion serves as the base for the later modifiers.
            val boxModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.a_2.b(companion, Color3.white, Color2.rectangle),
                `$ph`,
            )
            val topStart = AlignmentDefaults.topStart
            val boxPolicy = BoxLayoutFactory.boxPolicy(topStart, false)
            val keyHash = `$composer`.compoundKeyHash
            val locals = `$composer`.currentLocals()
            val materialized = ComposedModifier.materialize(`$composer`, boxModifier)
            val constructor = NodeSetters.constructor
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            val setPolicy = NodeSetters.setPolicy
            ComposerUtils.update(`$composer`, boxPolicy, setPolicy)
            val setLocals = NodeSetters.setLocals
            ComposerUtils.update(`$composer`, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                v1_2.x(keyHash, `$composer`, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposerUtils.update(`$composer`, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            `$composer`.startReplaceableGroup(1747478560)
            // Badge shown in the top-start corner in detail mode.
            if (`$isDetail`) {
                TextFieldDefaults.text(
                    ParcelWriter.stringResource(2131820797, `$composer`),
                    androidx.compose.foundation.layout.a_2.p(boxScope.a(companion, topStart), 12f, 10f, 0.0f, 4f, 4),
                    Color2.color(4284900966L), Logger2.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, `$composer`, 3456, 0, 131056,
                )
            }
            `$composer`.endReplaceableGroup(false)
            val spacing = 8f
            val columnModifier = androidx.compose.foundation.layout.a_2.o(companion, spacing, 30f, spacing, spacing)
                .then(androidx.compose.foundation.layout.c_2.c)
            `$composer`.startReplaceableGroup(1747495996)
            // The click wrapper is rebuilt only when onClick changes, so the clickable modifier
            // keeps a stable action across recompositions that pass the same callback.
            val onClick = `$name` as Function0<*>?
            val invalid = `$composer`.changed(onClick)
            val rememberedValue = `$composer`.rememberedValue()
            val clickAction = (if (invalid || rememberedValue === ComposeEmptyValues.empty) {
                val newValue = ComposeActionWrapper(10, onClick)
                `$composer`.updateRememberedValue(newValue)
                newValue
            } else {
                rememberedValue
            }) as Function0<*>?
            `$composer`.endReplaceableGroup(false)
            val clickableModifier = AppScreensKt.clickable(columnModifier, 0L, clickAction, 3)
            val columnPolicy = ColumnLayoutFactory.columnPolicy(Alignment.top, AlignmentDefaults.start, `$composer`, 0)
            val columnKeyHash = `$composer`.compoundKeyHash
            val columnLocals = `$composer`.currentLocals()
            val columnMaterialized = ComposedModifier.materialize(`$composer`, clickableModifier)
            // The column is a second node nested inside the box, built with the same constructor
            // and setters captured for the box.
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            ComposerUtils.update(`$composer`, columnPolicy, setPolicy)
            ComposerUtils.update(`$composer`, columnLocals, setLocals)
            if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                v1_2.x(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
            }
            ComposerUtils.update(`$composer`, columnMaterialized, setModifier)
            val titleStyle = ParagraphParams(
                Color2.color(4279308561L), Logger2.sp(16), TextStyle.titleWeight, 0L, null, 0, 0, 0L, null,
                16777208,
            )
            val fullWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
            // The title shows `$address`, which in case 1 holds the place name.
            TextFieldDefaults.text(
                `$address`, fullWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle,
                `$composer`, 48, 1575984, 55292,
            )
            `$composer`.startReplaceableGroup(1189295031)
            // combinedAddress and extraAddress are cast to non-null String, so case 1 expects both
            // to be non-null. A blank value drops its spacer and its line together, so no empty
            // gap is left.
            val combinedAddress = `$combinedAddress$delegate` as String
            val blank = StringUtils.isBlank(combinedAddress)
            val secondaryStyle = `$address$inlined` as ParagraphParams?
            if (!blank) {
                SpacerLayout.spacer(`$composer`, androidx.compose.foundation.layout.c_2.e(companion, 4f))
                TextFieldDefaults.text(
                    combinedAddress, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    secondaryStyle, `$composer`, 0, 1575984, 55294,
                )
            }
            `$composer`.endReplaceableGroup(false)
            `$composer`.startReplaceableGroup(1189306233)
            val extraAddress = `$combinedAddress` as String
            if (!StringUtils.isBlank(extraAddress)) {
                SpacerLayout.spacer(`$composer`, androidx.compose.foundation.layout.c_2.e(companion, 4f))
                TextFieldDefaults.text(
                    extraAddress, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    secondaryStyle, `$composer`, 0, 1575984, 55294,
                )
            }
            `$composer`.endReplaceableGroup(false)
            // A spacer with weight 1.0f sits between the address lines and the footer.
            SpacerLayout.spacer(`$composer`, HashHelper.weight(companion, 1.0f))
            val footerStyle = ParagraphParams(
                Color2.color(4279308561L), Logger2.sp(16), TextStyle.footerWeight, 0L, null, 0, 0, 0L, null,
                16777208,
            )
            // The footer text comes from `$address$inlined$0` and, unlike the two address lines,
            // is cast to a nullable String.
            TextFieldDefaults.text(
                `$address$inlined$0` as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, footerStyle, `$composer`, 0, 1575984, 55294,
            )
            // These two closing calls match the two nodes opened in case 1, the column first and
            // then the box.
            `$composer`.endReplaceableGroup(true)
            `$composer`.endReplaceableGroup(true)
        }
    }
}
