/*
 * Renders one item of a lazy list inside a single four-argument function, choosing by caseIndex
 * between a place row and a page tile. Both cases first fold the item scope and the index into a
 * dirty mask, and they skip the item when the masked bits show nothing changed. Case 0 builds an
 * address line from a PlaceInfo's fields and marks the row selected when its display name matches
 * the selected place. It also remembers a click action for the row. Case 1 reads the current
 * selection from a MutableState and remembers a PageTileCallback keyed on scope, pager state and
 * index before drawing the tile.
 */
package map.location

import androidx.compose.foundation.lazy.LazyItemScope
import collections.FirstElementFinder
import com.dortefen.service.api.location.PlaceInfo
import app.codec2.StringFormat
import map.location.PlaceTexts as ListToStringFormatter
import kotlin.jvm.internal.Lambda
import pager.PagerState
import app.ui2.PageComponents
import pages.PageTileCallback
import runtime.ComposeEmptyValues
import runtime.Composer
import runtime.MutableState
import app.coroutine.internal.CoroutineContextHolder
import strings.StringUtils
import app.chat.compose.AppUtils
import app.chat.compose.placeItem
import app.screen.changedInt

@Suppress("UNCHECKED_CAST")
class PlaceItemContent private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val `$places`: List<*>?,
    @JvmField val `$addressList`: Any?,
    @JvmField val `$selectedItem`: Any?,
    @JvmField val `$unknownAddressTip`: Any?,
    @JvmField val `$onPlaceSelect`: Any?,
) : Lambda<Unit>(4), Function4<LazyItemScope?, Int, Composer, Int, Unit> {

    /**
     * Case 1 stores pages in `$places`, selectedIndex in `$addressList`, scope in `$selectedItem`,
     * pagerState in `$unknownAddressTip` and tileState in `$onPlaceSelect`.
     */
    constructor(
        pages: List<*>?,
        selectedIndex: MutableState<*>?,
        scope: CoroutineContextHolder?,
        pagerState: PagerState?,
        tileState: MutableState<*>?,
    ) : this(1, pages, selectedIndex, scope, pagerState, tileState)

    /**
     * Case 0 stores addressList in `$addressList`; each other argument goes to the slot of its own
     * name.
     */
    constructor(
        places: List<*>?,
        selectedItem: PlaceInfo?,
        unknownAddressTip: String?,
        onPlaceSelect: Function1<*, *>?,
        addressList: List<*>?,
    ) : this(0, places, addressList, selectedItem, unknownAddressTip, onPlaceSelect)

    override fun invoke(
        `$this$items`: LazyItemScope?,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        when (caseIndex) {
            0 -> {
                // Bits 0x6 describe the scope argument: when the caller left them at 0, the
                // composer is asked and 4 (changed) or 2 (unchanged) is merged in. Bits 0x30 are
                // handled the same way for index, using 32 or 16.
                val dirty = if ((`$changed` and 6) == 0) {
                    (if (`$composer`.changed(`$this$items`)) 4 else 2) or `$changed`
                } else {
                    `$changed`
                }
                // Skip when neither the scope nor the index changed.
                if (((if ((`$changed` and 0x30) == 0) dirty or (if (`$composer`.changedInt(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    `$composer`.skipping()
                ) {
                    // Reached when the mask 0x93 leaves exactly 146, meaning bit 0 is clear and
                    // bits 1, 4 and 7 are set. With `$changed` = 128 and nothing changed, dirty is
                    // 128 | 2 | 16 = 146 and the row may skip; with `$changed` = 0, bit 7 is never
                    // set, so the row always runs.
                    `$composer`.skipToGroupEnd()
                } else {
                    // `$places` must be non-null and hold a PlaceInfo at index, otherwise this
                    // line throws.
                    val place = `$places`!![index] as PlaceInfo
                    `$composer`.startReplaceableGroup(1069769464)
                    val title = place.disPlayName
                    `$composer`.startReplaceableGroup(-1853012538)
                    // The locality prefers `locality`, then `postalTown`, and is empty when both
                    // are null or blank.
                    val locality = if (place.locality != null && !StringUtils.isBlank(place.locality)) {
                        place.locality
                    } else {
                        if (place.postalTown != null && !StringUtils.isBlank(place.postalTown)) place.postalTown else ""
                    }
                    // Fall back to the first non-blank administrative area.
                    val locality2 = if (locality == null || StringUtils.isBlank(locality)) {
                        if (place.administrativeAreaLevel1 != null && !StringUtils.isBlank(place.administrativeAreaLevel1)) {
                            place.administrativeAreaLevel1
                        } else if (place.administrativeAreaLevel2 != null && !StringUtils.isBlank(place.administrativeAreaLevel2)) {
                            place.administrativeAreaLevel2
                        } else if (place.administrativeAreaLevel3 != null && !StringUtils.isBlank(place.administrativeAreaLevel3)) {
                            place.administrativeAreaLevel3
                        } else if (place.administrativeAreaLevel4 != null && !StringUtils.isBlank(place.administrativeAreaLevel4)) {
                            place.administrativeAreaLevel4
                        } else if (place.administrativeAreaLevel5 != null && !StringUtils.isBlank(place.administrativeAreaLevel5)) {
                            place.administrativeAreaLevel5
                        } else if (place.administrativeAreaLevel6 != null && !StringUtils.isBlank(place.administrativeAreaLevel6)) {
                            place.administrativeAreaLevel6
                        } else if (place.administrativeAreaLevel7 != null && !StringUtils.isBlank(place.administrativeAreaLevel7)) {
                            place.administrativeAreaLevel7
                        } else ""
                    } else locality
                    // The sub-locality is the first non-blank of levels 1 to 5; when present it
                    // gets a trailing comma so it can sit before the locality.
                    val subLocality = if (place.sublocalityLevel1 != null && !StringUtils.isBlank(place.sublocalityLevel1)) {
                        place.sublocalityLevel1
                    } else if (place.sublocalityLevel2 != null && !StringUtils.isBlank(place.sublocalityLevel2)) {
                        place.sublocalityLevel2
                    } else if (place.sublocalityLevel3 != null && !StringUtils.isBlank(place.sublocalityLevel3)) {
                        place.sublocalityLevel3
                    } else if (place.sublocalityLevel4 != null && !StringUtils.isBlank(place.sublocalityLevel4)) {
                        place.sublocalityLevel4
                    } else if (place.sublocalityLevel5 != null && !StringUtils.isBlank(place.sublocalityLevel5)) {
                        place.sublocalityLevel5
                    } else ""
                    val finalSubLocality = if (subLocality != null && !StringUtils.isBlank(subLocality)) {
                        subLocality.toString() + ","
                    } else subLocality.toString()
                    // The street part prefers `route` over `streetAddress`; when it is non-blank
                    // or a street number exists, the two are written as "address number,".
                    val address = if (place.route != null && !StringUtils.isBlank(place.route)) {
                        place.route
                    } else if (place.streetAddress != null && !StringUtils.isBlank(place.streetAddress)) {
                        place.streetAddress
                    } else ""
                    val number = place.streetNumber ?: ""
                    val finalAddr = if (address != null && !StringUtils.isBlank(address) || number.length != 0) {
                        "$address $number,"
                    } else StringFormat.concat(address, " ", number)
                    // Distance entries are joined with " | "; a null or empty list adds nothing.
                    val distance = if (place.distance != null && !place.distance.isEmpty()) {
                        ListToStringFormatter.join(place.distance, " | ")
                    } else ""
                    // The pieces are concatenated with no separator after the distance. For
                    // example, with no distance, route "Main St", streetNumber "5",
                    // sublocalityLevel1 "Old Town" and locality "Springfield" give "Main St 5,Old
                    // Town,Springfield".
                    val addressText = distance + finalAddr + finalSubLocality + locality2
                    `$composer`.endReplaceableGroup(false)
                    // Selection matches by display name, so any place that shares the selected
                    // place's name is shown as selected.
                    val selected = place.disPlayName == (`$selectedItem` as PlaceInfo?)?.disPlayName
                    `$composer`.startReplaceableGroup(-1350954926)
                    val blockPlace = `$onPlaceSelect` as Function1<*, *>?
                    val invalid1 = `$composer`.changed(blockPlace) or `$composer`.changedInstance(place)
                    val rememberedValue = `$composer`.rememberedValue()
                    // The click action is rebuilt when the callback or this place instance
                    // changes; otherwise the stored ItemActionLambda is reused.
                    val `block$iv` = (if (invalid1 || rememberedValue === ComposeEmptyValues.empty) {
                        val newValue = ItemActionLambda(0, blockPlace, place)
                        `$composer`.updateRememberedValue(newValue)
                        newValue
                    } else {
                        rememberedValue
                    }) as Function0<*>?
                    `$composer`.endReplaceableGroup(false)
                    // The row is marked as the current location when it equals the first entry of
                    // the address list.
                    val isCurrentLocation = place == FirstElementFinder.firstOrNull(`$addressList` as List<*>?)
                    AppUtils.placeItem(title, addressText, selected, `$unknownAddressTip` as String?, `block$iv`, isCurrentLocation, `$composer`, 0)
                    `$composer`.endReplaceableGroup(false)
                }
            }
            else -> {
                var dirty = if ((`$changed` and 6) == 0) {
                    (if (`$composer`.changed(`$this$items`)) 4 else 2) or `$changed`
                } else {
                    `$changed`
                }
                if ((`$changed` and 0x30) == 0) {
                    dirty = dirty or if (`$composer`.changedInt(index)) 32 else 16
                }
                if ((dirty and 0x93) == 146 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val this_rememberPageTiles = `$places`!![index] as String?
                    `$composer`.startReplaceableGroup(1471859697)
                    // A tile is selected when the selection state's value, which must be a Number,
                    // equals this index.
                    val selected2 = ((`$addressList` as MutableState<*>).value as Number).toInt() == index
                    `$composer`.startReplaceableGroup(1155862695)
                    val scope2 = `$selectedItem` as CoroutineContextHolder?
                    val invalidScope = `$composer`.changedInstance(scope2)
                    val pagerState = `$unknownAddressTip` as PagerState?
                    val invalidPager = invalidScope or `$composer`.changed(pagerState)
                    val indexBits = dirty and 0x70
                    // Index bits of 32 mean changed and force a rebuild through the second test,
                    // because 32 xor 48 = 16 is not above 32. Bits of 16 or 48 fail both tests,
                    // while values whose xor with 0x30 exceeds 32, such as 0 or 0x40, ask
                    // changedInt.
                    val invalid2 = invalidPager or ((indexBits xor 0x30) > 32 && `$composer`.changedInt(index) || (dirty and 0x30) == 32)
                    val rememberedValue2 = `$composer`.rememberedValue()
                    val `block$iv2` = (if (invalid2 || rememberedValue2 === ComposeEmptyValues.empty) {
                        val newValue2 = PageTileCallback(
                            scope2,
                            pagerState,
                            index,
                            `$onPlaceSelect` as MutableState<*>?,
                        )
                        `$composer`.updateRememberedValue(newValue2)
                        newValue2
                    } else {
                        rememberedValue2
                    }) as Function0<*>?
                    `$composer`.endReplaceableGroup(false)
                    // The masked index bits are passed on as drawTile's change flags.
                    PageComponents.drawTile(this_rememberPageTiles, index, selected2, `block$iv2`, `$composer`, indexBits)
                    `$composer`.endReplaceableGroup(false)
                }
            }
        }
    }
}
