/*
 * Renders one row of a lazy list or one navigation entry, with caseIndex choosing which of four
 * bodies invoke runs. Cases 0 to 2 read the element at index from items as a talk item, a city or
 * a site, and pass state and listener on to that row's composable. The last case treats state as a
 * flag, listener as a list of entries and items as a saveable holder. Every row case takes the
 * same path: it folds scope and index changes into a dirty mask, skips when allowed, and otherwise
 * opens a replace group, emits the row and closes each group it opened.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.talk.compose

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.b_2
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import app.lambdas.AnimationRunner
import app.chat.compose.ChatComposeHelpers
import app.chat.startup.AnalyticsTracker
import app.chat.startup.PageListSelectorState
import app.compose.lambda2.SiteSelectionAction
import app.dispatch5.ControlRegistry
import app.location.CityClickHandler
import app.dalradex.CountryPickerKt
import app.ui.compose.ButtonDefaults
import navhost.EntryContent as ComposeContentLambda
import composeutil.ComposeUtils
import citylist.Logger2
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.city.repo.CityApiBean
import com.ok.intl.feature.city.site.data.Site
import com.ok.intl.feature.im.talk.ui.TalkRows as TalkListComposables
import com.ok.intl.feature.im.talk.ui.TalkListItem
import com.ok.intl.feature.im.talk.ui.TalkListItemContent
import composable.ComposableCache
import kotlin.jvm.internal.Lambda
import layout.ColumnLayoutFactory
import navhost.EntryLocals
import navigation.NavEntry
import node.ComposeNode
import ok.feature.lambda.TalkListHandler
import runtime.ComposeEmptyValues
import runtime.Composer
import runtime.ComposerUtils
import runtime.StateValue as MutableState
import runtime.StateValue
import saveable.SaveableHolder
import transition.ContentScope
import ui.AlignmentHelpers
import ui.FormatEquality
import ui.ModifierCompanion
import app.screen.changedInt
import app.screen.currentCompositionLocalMap
import app.screen.isSkipping
import composeruntime.end

/**
 * All fields are typed Any? and cast inside each case, so a caseIndex paired with the wrong kind
 * of items, state or listener throws a ClassCastException during composition.
 */
class TalkListItemsContent(
    val items: Any?,
    val state: Any?,
    val listener: Any?,
    val caseIndex: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The row cases receive an item scope, an index, the composer and a changed mask, and the last
     * case receives a content scope, an entry, the composer and a mask; every case returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        when (caseIndex) {
            // Talk list row wrapped in an animated box
            0 -> {
                val itemScope = obj as b_2
                val index = (obj2 as Number).toInt()
                val composer = obj3 as Composer
                val changed = (obj4 as Number).toInt()
                var dirty = changed
                // Bits 2 and 4 record the scope's state, and when the caller left them at zero the
                // composer decides, giving 4 for changed or 2 for same.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                // The index gets the next slot in the same way, with 32 for changed and 16 for
                // unchanged.
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // Mask 147 keeps the force bit 1 and the same-bits 2, 16 and 128, and skipping
                // needs 146; with changed = 0 and nothing new, dirty is 18, 18 and 147 is 18, so
                // the row recomposes unless the caller set bit 128.
                if ((dirty and 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Throws when index is outside items or the element is not a TalkListItem.
                    val talkListItem = (items as List<*>)[index] as TalkListItem
                    composer.startReplaceGroup(-1461394449)
                    val fillModifier = c_2.d(ModifierCompanion.INSTANCE, 1.0f)
                    val animationSpec = AnimationRunner.spring(400.0f, null, 5)
                    // The spring spec is wrapped in LazyLayoutAnimateItemElement and chained after
                    // the first modifier.
                    val animatedModifier = fillModifier.then(LazyLayoutAnimateItemElement(animationSpec))
                    val measurePolicy = ColumnLayoutFactory.boxMeasurePolicy(AlignmentHelpers.DEFAULT, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materializedModifier = FormatEquality.materializeModifier(composer, animatedModifier)
                    val factory = ComposeNode.factory
                    // The node is reused on recomposition and created from the factory only while
                    // inserting; after that, measure policy, locals, key hash and modifier are
                    // applied in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, measurePolicy, ComposeNode.setMeasurePolicy)
                    ComposerUtils.update(composer, localMap, ComposeNode.setLocals)
                    val setKeyHash = ComposeNode.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, materializedModifier, ComposeNode.setModifier)
                    val talkListHandler = listener as TalkListHandler
                    // Row content built from the item and handler is passed through
                    // ComposableCache.rememberLambda under a fixed key.
                    val content = ComposableCache.rememberLambda(-1867597061, TalkListItemContent(talkListItem, talkListHandler), composer)
                    // In this case state must be a ControlRegistry, and the same handler reaches
                    // both the swipe wrapper and the row content.
                    TalkListComposables.swipeableItem(null, talkListItem, state as ControlRegistry, talkListHandler, content, composer, 24576)
                    // end(true) closes the node opened by startReusableNode before end(false)
                    // closes the replace group, so the groups stay balanced.
                    composer.end(true)
                    composer.end(false)
                }
            }
            // City list row; rows without a path name get a separator below
            1 -> {
                val itemScope = obj as b_2
                val index = (obj2 as Number).toInt()
                val composer = obj3 as Composer
                val changed = (obj4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if ((dirty and 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this case state must be an AnalyticsTracker and listener a
                    // PageListSelectorState.
                    val cityApiBean = (items as List<*>)[index] as CityApiBean
                    composer.startReplaceGroup(1552475449)
                    val pathName = cityApiBean.pathName
                    val empty = ComposeEmptyValues.EMPTY
                    val analyticsTracker = state as AnalyticsTracker
                    // A zero-length pathName takes the same branch as null.
                    if (pathName != null && pathName.length != 0) {
                        composer.startReplaceGroup(1553260585)
                        composer.startReplaceGroup(1019938138)
                        // The click handler lives in the composer's slot and is rebuilt only when
                        // the tracker instance changes or the slot is still empty; it is built
                        // with 1 here and with 0 in the other branch.
                        val trackerChanged = composer.changedInstance(analyticsTracker)
                        var clickHandler = composer.rememberedValue()
                        if (trackerChanged || clickHandler === empty) {
                            clickHandler = CityClickHandler(analyticsTracker, 1)
                            composer.updateRememberedValue(clickHandler)
                        }
                        val onClick = clickHandler as Function2<Any?, Any?, Unit>
                        composer.end(false)
                        // dirty and 112 forwards only the index slot bits (16, 32, 64), so dirty
                        // 18 passes on 16.
                        Logger2.cityPathItem(cityApiBean, index, onClick, (listener as PageListSelectorState).keyword, composer, dirty and 112)
                        composer.end(false)
                    } else {
                        // Each branch opens its own replace group with a distinct key, so a row
                        // that switches branch gets fresh slots instead of reusing the other
                        // branch's.
                        composer.startReplaceGroup(1552496807)
                        composer.startReplaceGroup(1019913302)
                        val trackerChanged = composer.changedInstance(analyticsTracker)
                        var clickHandler = composer.rememberedValue()
                        if (trackerChanged || clickHandler === empty) {
                            clickHandler = CityClickHandler(analyticsTracker, 0)
                            composer.updateRememberedValue(clickHandler)
                        }
                        val onClick = clickHandler as Function2<Any?, Any?, Unit>
                        composer.end(false)
                        ChatComposeHelpers.CityItem(onClick, index, cityApiBean, composer, dirty and 112)
                        val separatorColor = ComposeUtils.colorResource(2131099723, composer)
                        ButtonDefaults.divider(c_2.d(a_2.o(ModifierCompanion.INSTANCE, 20f, 0f, 20f, 0f), 1.0f), 1f, separatorColor, composer, 54)
                        composer.end(false)
                    }
                    // Closes the outer group opened for the row, whichever branch ran.
                    composer.end(false)
                }
            }
            // Site picker row
            2 -> {
                val itemScope = obj as b_2
                val index = (obj2 as Number).toInt()
                val composer = obj3 as Composer
                val changed = (obj4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if ((dirty and 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val site = (items as List<*>)[index] as Site
                    composer.startReplaceGroup(1758878879)
                    val countryInfo = site.countryInfo
                    val language = site.language
                    // The flag stays null when countryInfo is null or its code has no entry in
                    // countryFlags.
                    val flag = (CountryPickerKt.countryFlags as Map<Any?, Any?>)[countryInfo?.code] as Int?
                    val icon = countryInfo?.icon
                    val title = language?.countryName + "(" + language?.name + ")"
                    // The row is selected when state equals this site, so a null state selects no
                    // row.
                    val isSelected = (state as Site?) == site
                    composer.startReplaceGroup(-220345769)
                    val onSelect = listener as Function1<Any?, Unit>
                    // The action is rebuilt when the callback changes or the site is a different
                    // instance, even if the new instance has equal content.
                    val inputsChanged = composer.changed(onSelect) or composer.changedInstance(site)
                    var selectAction = composer.rememberedValue()
                    if (inputsChanged || selectAction === ComposeEmptyValues.EMPTY) {
                        selectAction = SiteSelectionAction(onSelect, site, 1)
                        composer.updateRememberedValue(selectAction)
                    }
                    val onClick = selectAction as Function0<Unit>
                    composer.end(false)
                    // Passing 0 as the changed mask leaves siteItem to compare all of its
                    // parameters itself.
                    CountryPickerKt.siteItem(icon, flag, title, isSelected, onClick, composer, 0)
                    composer.end(false)
                }
            }
            else -> {
                // Navigation case: state holds a Boolean flag, listener a list of NavEntry, and
                // items the SaveableHolder.
                val contentScope = obj as ContentScope
                var entry = obj2 as NavEntry?
                val composer = obj3 as Composer
                (obj4 as Number).toInt()
                // Unless the flag is set, use the latest matching entry of the list, or none
                if (!((state as MutableState).value as Boolean)) {
                    val list = (listener as StateValue).value as List<*>
                    // The scan runs backwards, so for a list [A, B, A2] where A2 equals entry A,
                    // the match is A2; when no element matches, entry becomes null and nothing is
                    // drawn.
                    val listIterator = list.listIterator(list.size)
                    var match: NavEntry? = null
                    while (listIterator.hasPrevious()) {
                        val candidate = listIterator.previous() as NavEntry?
                        if (entry == candidate) {
                            match = candidate
                            break
                        }
                    }
                    entry = match
                }
                // A null entry renders nothing.
                if (entry != null) {
                    val content = ComposableCache.rememberLambda(-1263531443, ComposeContentLambda(8, entry, contentScope), composer)
                    // The entry's content runs inside ProvideAppLocals together with the holder
                    // taken from items.
                    EntryLocals.ProvideAppLocals(entry, items as SaveableHolder, content, composer, 384)
                }
            }
        }
        return Unit
    }
}
