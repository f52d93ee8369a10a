/*
 * Adapts values from an upstream flow before passing them to a downstream collector, and caseIndex
 * picks one fixed conversion per instance. Depending on the case, a value is read out of
 * preferences, unwrapped from weak references, filtered, reduced to an index, rebuilt as a
 * persistent map, or replaced by a fixed trigger event. Each branch casts value to the type it
 * expects, so an upstream of the wrong type throws ClassCastException rather than being skipped.
 * DispatchingFlow creates these collectors with the indices it needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.app.Activity
import app.core2.ConnectedState
import app.core2.SessionEvent
import app.util3.AppUtils
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.locale.WBLocale
import geometry.Size2
import geometry.isNaN
import items.ItemInfo
import items.VisibleItemInfo
import items.packedSize
import java.lang.ref.WeakReference
import jobs.AutoTriggerEvent
import jobs.CityChanged
import jobs.LocaleChanged
import jobs.ManualTrigger
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.FlowCollector
import lists.FirstElementFinder
import mapping.MapEntryValue
import mapping.MapKey
import mapping.ResolvedValue
import prefs.PreferenceKeyValue
import prefs.PreferencesEditor
import androidx.navigation.NavHostController as SplashViewModel
import storestate.ReadError
import storestate.ReadInitial
import storestate.ReadPending
import storestate.ReadResult
import storestate.ReadValue

/**
 * caseIndex is fixed at construction, and any value outside 0 to 14 falls through to the CityBean
 * branch.
 */
class DispatchingCollector(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A missing key yields an empty string, so the delegate never receives null from
                // this case.
                val resolved = ((value as PreferencesEditor).get(AppUtils.createNamed("login_info")) as String?) ?: ""
                delegate.emit(resolved)
            }
            1 -> {
                // An absent timestamp becomes 0L.
                val resolved = ((value as PreferencesEditor).get(
                    PreferenceKeyValue("last_region_switch_time"),
                ) as Long?) ?: 0L
                delegate.emit(resolved)
            }
            2 -> {
                val pair = value as Pair<*, *>
                // If either weak reference has been cleared, null is emitted in place of the pair,
                // so downstream code must handle null.
                val vm = (pair.first as WeakReference<*>).get() as SplashViewModel?
                val activity = (pair.second as WeakReference<*>).get() as Activity?
                delegate.emit(if (vm != null && activity != null) Pair(vm, activity) else null)
            }
            3 -> {
                val collection = value as Collection<*>
                // Empty collections are dropped without emitting anything.
                if (collection.isNotEmpty()) delegate.emit(collection)
            }
            4 -> {
                // ReadError rethrows its cause into the collecting coroutine, and only ReadValue
                // reaches the delegate; the initial and pending states are treated as impossible
                // at this point.
                when (val result = value as ReadResult) {
                    is ReadError -> throw result.throwable
                    is ReadValue -> delegate.emit(result.value)
                    is ReadInitial, is ReadPending ->
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                        )

                }
            }
            5 -> {
                // A null reference and a cleared reference both emit null.
                val resolved = (value as WeakReference<*>?)?.get() as Activity?
                delegate.emit(resolved)
            }
            6 -> {
                if (value != null) delegate.emit(value)
            }
            7 -> {
                // An empty list gives null and therefore index 0. For example, a packedSize of
                // 0x0000000700000003 keeps 3.
                val item = FirstElementFinder.firstElement(value as List<*>) as ItemInfo?
                // low 32 bits of the packed value
                val index = if (item != null) ((item as VisibleItemInfo).packedSize and 0xffffffffL).toInt() else 0
                delegate.emit(index)
            }
            8 -> {
                val map = value as Map<*, *>
                val immutable =
                    buildMap(map.size) {
                        for ((k, v) in map) {
                            val key = k as MapKey
                            val entry = v as MapEntryValue
                            // Entries whose value is not ResolvedValue are left out, so the result
                            // can be smaller than the input; an empty result is still emitted.
                            if (entry is ResolvedValue) put(key, entry.value)
                        }
                    }.toPersistentMap()
                delegate.emit(immutable)
            }
            9 -> {
                val size = value as Size2
                val packed = size.packedValue
                // a packed (NaN, NaN) pair marks an unspecified value
                if (packed != 9205357640488583168L && !size.isNaN()) delegate.emit(value)
            }
            10 -> {
                // Every other SessionEvent is dropped.
                if ((value as SessionEvent) == ConnectedState) delegate.emit(value)
            }
            11 -> {
                // Only false passes; true is swallowed.
                if (!(value as Boolean)) delegate.emit(value)
            }
            12 -> {
                // The cast only checks the type, and the event itself is replaced by
                // ManualTrigger.
                value as SessionEvent
                delegate.emit(ManualTrigger)
            }
            13 -> {
                // The Boolean's value is ignored, and every value emits AutoTriggerEvent.
                value as Boolean
                delegate.emit(AutoTriggerEvent)
            }
            14 -> {
                // Any locale value maps to the same LocaleChanged signal.
                value as WBLocale
                delegate.emit(LocaleChanged)
            }
            else -> {
                // Any city value maps to CityChanged.
                value as CityBean
                delegate.emit(CityChanged)
            }
        }
    }
}
