/*
 * Applies values from many different flows to many different owners through one FlowCollector. The
 * kind number picks a branch, and each branch casts the untyped owner and value to the types it
 * expects. The owner and kind pair must match the flow being collected, or the first emission
 * fails with ClassCastException. Branches update view-model state, re-register a lifecycle
 * observer, animate a map camera, track live interactions, set fade alpha and choose a site. Kind
 * 6 stops collection on purpose after the first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map2

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.cards.CardListViewModel
import app.cards.LoadItemTask
import app.city.City
import app.city.CityRepository
import app.consent.ConsentAccepted
import app.consent.ConsentStatus
import app.dismiss.DismissRequest
import app.events.AppEvent
import app.events.RefreshEvent
import app.events.ResetEvent
import app.events.UpdateEvent
import app.fade.FadeController
import app.fadestate.FadeState
import app.feed.FeedViewModel
import ui.state.LoadingState
import app.loading.PageLoader
import app.logging.Logger
import app.privacy.ConsentHandler
import app.progress.ProgressHolder
import app.refresh.RefreshHandler
import app.screen.ScreenContent
import app.screenstate.ScreenStateHolder
import app.settingsui.SettingsViewModel
import app.site.SiteEvent
import app.site.SiteIdle
import app.site.SiteSelected
import app.site.SitesFailed
import app.site.SitesLoaded
import app.siteselect.SiteViewModel
import app.toggle.ToggleController
import login.VerifyCodeViewModel as VerificationViewModel
import auth.state.UiAction as CodeButtonState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ok.intl.feature.city.site.data.Site
import com.dortefen.service.api.location.PlaceInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.shared.h_2
import app.shared.u_2

/**
 * Kind is checked on every emit. Values outside 0 to 21 fall through to the City branch.
 */
class MapEventCollector(val owner: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The same flag is logged and then copied into isLoading.
                val needShow = value as Boolean
                Logger.log("MapLocationScreen", null, FlagLogMessage(0, needShow))
                val vm = owner as MapLocationViewModel
                // The permission-result task launches only for the first emission after the flag
                // is raised, because the flag is cleared unconditionally just below.
                if (vm.isAuthorizationLocationShow) {
                    vm.viewModelScope.launch(block = PermissionResultTask(vm, "system", needShow))
                }
                vm.isAuthorizationLocationShow = false
                vm.state.update { it.copy(isLoading = needShow) }
                // loadInitial runs on every emission, whether or not the task was launched.
                vm.loadInitial()
            }

            1 -> {
                val entry = value as LifecycleOwner
                val observer = owner as LifecycleObserver
                // Removing first makes the add a fresh registration, so the observer is moved up
                // to the new owner's current lifecycle state again. Without the removal, re-adding
                // an observer that is already registered does nothing.
                entry.lifecycle.removeObserver(observer)
                entry.lifecycle.addObserver(observer)
            }

            2 -> {
                // The value is a pair of a nullable PlaceInfo and a flag. The camera moves only
                // when the flag is true and a place is present.
                val pair = value as Pair<*, *>
                val placeInfo = pair.first as PlaceInfo?
                if (pair.second as Boolean && placeInfo != null) {
                    Logger.log("MapLocationScreen", null, PlaceLogMessage(placeInfo, 2))
                    val info = placeInfo.copy()
                    val targetLatLng = LatLng(info.latitude, info.longitude)
                    // Zoom level 15 with a 500 ms animation. animate is a suspend call, so this
                    // emit waits for the animation to end.
                    val update = CameraUpdateFactory.newLatLngZoom(targetLatLng, 15.0f)
                    (owner as CameraPositionState).animate(update, 500)
                }
            }

            3 -> {
                // The emitted value is ignored. Any emission triggers a reload unless the loader
                // is already in a loading state.
                val v = owner as PageLoader
                if (v.loadState
                        .current() !is LoadingState) {
                    v.reload(true)
                }
            }

            4 -> {
                val event = value as Interaction
                // Start interactions are added, and each matching end removes its start. The list
                // therefore holds only hover, focus and press interactions still in progress. For
                // example, Press then Release leaves the list as it was. Other interaction types
                // are ignored.
                val collection = owner as MutableList<Interaction>
                if (event is HoverInteraction.Enter) {
                    collection.add(event)
                } else if (event is HoverInteraction.Exit) {
                    collection.remove(event.enter)
                } else if (event is FocusInteraction.Focus) {
                    collection.add(event)
                } else if (event is FocusInteraction.Unfocus) {
                    collection.remove(event.focus)
                } else if (event is PressInteraction.Press) {
                    collection.add(event)
                } else if (event is PressInteraction.Release) {
                    collection.remove(event.press)
                } else if (event is PressInteraction.Cancel) {
                    collection.remove(event.press)
                }
            }

            5 -> {
                // A value that is not an AppEvent fails the cast. AppEvents other than
                // RefreshEvent are ignored.
                val update = value as AppEvent
                if (update is RefreshEvent) {
                    (owner as RefreshHandler).refresh()
                }
            }

            6 -> {
                // Keeps the received value and stops the collection.
                (owner as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector as its owner, so the abort can be
                // recognised as coming from this collection.
                throw AbortFlowException(this)
            }

            7 -> {
                val consent = value as ConsentStatus
                // Any status other than ConsentAccepted is ignored.
                if (consent == ConsentAccepted) {
                    (owner as ConsentHandler).onAccepted()
                }
            }

            8 -> {
                val f = (value as Number).toFloat()
                // Negative values are dropped and the previous value is kept. Zero is accepted.
                if (f >= 0.0f) {
                    (owner as MutableFloatState).floatValue = f
                }
            }

            9 -> {
                val f = (value as Number).toFloat()
                val dismissState = owner as FadeController
                // Inverts progress into alpha: 0.25 gives 0.75 and 1.0 gives 0. Anything above 1,
                // such as 1.5, is forced to 0.
                val adjusted = if (f > 1.0f) 0.0f else 1 - f
                dismissState.alpha.update { adjusted }
            }

            10 -> {
                // Only a ResetEvent acts; it marks the cache as not loaded and empties it. Other
                // values are ignored without a cast.
                if (value is ResetEvent) {
                    val bridge = (owner as FeedViewModel).cache
                    bridge.isLoaded = false
                    bridge.items.clear()
                }
            }

            11 -> {
                val navEvent = value as SiteEvent
                // SiteIdle does nothing at all.
                if (navEvent != SiteIdle) {
                    val siteViewModel = owner as SiteViewModel
                    if (navEvent is SiteSelected) {
                        siteViewModel.selectSite(navEvent.site, false)
                    } else if (navEvent is SitesLoaded) {
                        // The list is published first, and the selection below is read back from
                        // sites.value rather than from the event. For example, with sites A
                        // (country language en, own language fr) and B (en and en), B is chosen.
                        siteViewModel.mutableSites.value = navEvent.sites
                        val repo = siteViewModel.sites
                        var bestSite: Site? = null
                        // Takes the first site whose country language equals its own language,
                        // both null included, else the first site; an empty list selects
                        // nothing.
                        for (site in repo.value) {
                            val siteLanguage = site.countryInfo?.language
                            val currentLanguage = site.language?.language
                            if (siteLanguage != currentLanguage) continue
                            bestSite = site
                            break
                        }
                        val chosenSite = bestSite ?: repo.value.firstOrNull()
                        if (chosenSite != null) siteViewModel.selectSite(chosenSite, false)
                    } else if (navEvent != SitesFailed) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        siteViewModel.handleFailure()
                    }
                }
            }

            12 -> {
                val f = (value as Number).toFloat()
                // Same inversion as kind 9, applied to a FadeState owner.
                val dismissState = owner as FadeState
                val adjusted = if (f > 1.0f) 0.0f else 1 - f
                dismissState.alpha.update { adjusted }
            }

            13 -> {
                val result = value as LazyListLayoutInfo
                val total = result.totalItemsCount
                // Hidden only while the items don't all fit inside the viewport.
                var shouldHide = false
                if (total != 0) {
                    shouldHide = true
                    val pages = result.visibleItemsInfo
                    // Because total is above zero here, this check also guarantees the visible
                    // list is non-empty, so first and last cannot throw. For example, with 10
                    // items of which 8 are visible, the result stays hidden.
                    if (pages.size >= total) {
                        val first = pages.first()
                        val last = pages.last()
                        // The first item must start at or after the viewport start, and the last
                        // item must end at or before the viewport end.
                        if (first.index == 0 && first.offset >= result.viewportStartOffset) {
                            if (last.index == total - 1 && last.offset + last.size <= result.viewportEndOffset) {
                                shouldHide = false
                            }
                        }
                    }
                }
                val setState = owner as MutableState<Boolean>
                setState.value = shouldHide
            }

            14 -> {
                val updateEvent = value as AppEvent
                val viewModel = owner as CardListViewModel
                // ResetEvent clears the cache the same way as kind 10. UpdateEvent launches a
                // LoadItemTask for its id in viewModelScope, so emit returns before that load
                // finishes.
                if (updateEvent is ResetEvent) {
                    val cache = viewModel.cache
                    cache.isLoaded = false
                    cache.items.clear()
                } else if (updateEvent is UpdateEvent
                ) {
                    val id = updateEvent.id
                    viewModel.viewModelScope.launch(block = LoadItemTask(viewModel, id, false))
                }
            }

            15 -> {
                val f = value as ScreenContent
                val holder = owner as ScreenStateHolder
                holder.content.value = f
            }

            16 -> {
                val viewModel = owner as SettingsViewModel
                // The emitted value is ignored. Each emission refreshes item values from the
                // repository's current settings: ordinal 0 takes primary, 1 takes secondary and 2
                // takes tertiary, and other items stay unchanged. MutableStateFlow.update may run
                // this lambda more than once if there are concurrent writes.
                viewModel.items.update { list ->
                    list.map { item ->
                        when (item.kind.ordinal) {
                            0 -> item.copy(value = viewModel.repository.settings.value.primary)
                            1 -> item.copy(value = viewModel.repository.settings.value.secondary)
                            2 -> item.copy(value = viewModel.repository.settings.value.tertiary)
                            else -> item
                        }
                    }
                }
            }

            17 -> {
                val dismissState = owner as ToggleController
                // The value is ignored, and the action runs only if enabled is true at the moment
                // of emission.
                if (dismissState.enabled.value) {
                    dismissState.action.run()
                }
            }

            18 -> {
                val seconds = (value as Number).toInt()
                val step = owner as VerificationViewModel
                // A positive count, such as 30, only updates the countdown. Zero or less switches
                // the button to RESEND and resets the countdown to 0.
                if (seconds > 0) {
                    val form = step.state
                    form.value = form.value.copy(countdown = seconds)
                } else {
                    val resend = step.state
                    resend.value = resend.value.copy(buttonState = CodeButtonState.RESEND, countdown = 0)
                }
            }

            19 -> {
                // Values that are not a DismissRequest are ignored.
                if (value is DismissRequest) {
                    (owner as Function0<*>).invoke()
                }
            }

            20 -> {
                val progress = (value as Number).toFloat()
                val dismissState = owner as ProgressHolder
                // Unlike kind 8, any value is written, including negatives.
                dismissState.progress.floatValue = progress
            }

            21 -> {
                val v = owner as u_2
                // Runs only on API level 34 and above; below that the emission does nothing. The
                // value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    h_2.a.a(v.g(), v.Y as View)
                }
            }

            else -> {
                // Any kind outside 0 to 21 treats the value as a City and stores it as the
                // repository's current city.
                val city = value as City
                val repo = owner as CityRepository
                repo.currentCity.set(city)
            }
        }
    }
}
