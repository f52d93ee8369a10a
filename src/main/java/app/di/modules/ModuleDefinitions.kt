/*
 * Bundles many unrelated two-argument functions into one class and picks the body by the kind
 * fixed at construction. Most kinds are Koin definitions. They take a Scope and a
 * ParametersHolder, resolve their dependencies from the scope, and build a repository, view model,
 * store or screen destination, so any kind that calls get needs the matching type registered in
 * the same Koin setup. Kinds 4 and 5 are fold steps over coroutine context elements, 11 and 12
 * compute list keys from a city, 13 saves page state as a string, and 14 to 19 step a user state
 * on an event. Each branch casts its arguments first, so arguments of the wrong type throw
 * ClassCastException.
 */
package app.di.modules

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope
import app.city.CityRepository
import app.chat.startup.CitySelectScreenDestination
import app.action.CityBeanNode
import app.action.CitySwitchViewModel
import com.ok.intl.feature.city.CitySelectParams
import com.ok.intl.feature.city.repo.CityApiBean
import com.ok.intl.feature.map.location.Params
import io.getstream.chat.android.client.clientstate.UserState
import io.getstream.chat.android.client.clientstate.UserStateEvent
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.map2.LocationPickerScreen
import network.BundleOptions
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import nav.params.CommonParams
import privacy.ClickableEntry
import privacy.PrivacyStore
import privacy.PrivacyViewModel
import app.region.RegionRepository
import app.region.ScreenViewModel
import app.region.SiteSwitchDestination
import settings.SettingsConfig
import settings.TalkRepository
import app.site.SiteRepository
import app.dalradex.CityViewModel
import app.dalradex.SiteDialogConfig
import misc.Placeholder as StorageHelper
import ok.feature.lambda.ChatDatabaseConfig
import ok.feature.lambda.TalkListViewModel
import ui.state.LoadedState
import ui.state.UiState
import ui.state.CategoriesFailed as UiStateError
import ui.state.UiStateSuccess

/**
 * The class holds no state beyond kind, so one instance can be invoked any number of times, and
 * every kind value outside 0 to 28 falls to the last branch.
 */
class ModuleDefinitions(
    @JvmField val kind: Int
) : (Any, Any) -> Any? {
    override fun invoke(c: Any, d: Any): Any? {
        return when (kind) {
            0 -> { c as Scope
                d as ParametersHolder
                ChatDatabaseConfig(name = "core/im_talk", talkKey = "messages")
            }
            1 -> { c as Scope
                d as ParametersHolder
                StorageHelper()
            }
            2 -> { c as Scope
                d as ParametersHolder
                // Koin fails on either lookup when Application or StorageHelper has no definition;
                // kind 1 can supply the StorageHelper.
                val application = c.get<Application>(Application::class, null, null)
                val storage = c.get<StorageHelper>(StorageHelper::class, null, null)
                TalkListViewModel(application, storage)
            }
            3 -> { c as Scope
                d as ParametersHolder
                LocationPickerScreen(namespace = "core/mapLocation", serializer = Params.serializer())
            }
            4 -> { c as String
                d as CoroutineContext.Element
                // Fold step that renders a context, with no separator before the first element.
                // Example: folding "" with a Job gives the Job's text, and folding that with a
                // dispatcher gives "Job text, dispatcher text".
                if (c.isEmpty()) d.toString()
                else "$c, $d"
            }
            5 -> { c as CoroutineContext
                d as CoroutineContext.Element
                // Adds the element to the accumulated context, keeping the interceptor last.
                var e: CoroutineContext = d
                // Removing d's key first means an element of the same key already in c is replaced
                // rather than kept twice. Example: with c = Job + Main dispatcher and d = a name,
                // f is c, g is the dispatcher and h is the Job, so the result is Job + name +
                // dispatcher. If c held only the interceptor, h is empty and the result is name +
                // dispatcher. If c held only an element with d's key, f is empty and d alone is
                // returned.
                val f = c.minusKey(d.key)
                if (f != EmptyCoroutineContext) {
                    val g = f[ContinuationInterceptor]
                    if (g == null) {
                        e = f + d
                    } else {
                        val h = f.minusKey(ContinuationInterceptor)
                        e = if (h == EmptyCoroutineContext) e + g else (h + d) + g
                    }
                }
                e
            }
            6 -> { c as Scope
                d as ParametersHolder
                TalkRepository()
            }
            7 -> { c as Scope
                d as ParametersHolder
                SettingsConfig(namespace = "core/settings")
            }
            8 -> { c as Scope
                d as ParametersHolder
                PrivacyStore()
            }
            9 -> { c as Scope
                d as ParametersHolder
                ClickableEntry(namespace = "dialog/core/privacy", options = BundleOptions.Dialog)
            }
            10 -> { c as Scope
                d as ParametersHolder
                // Koin throws from androidContext when no Android context was given at startup.
                val resources = c.androidContext()
                val store = c.get<PrivacyStore>(PrivacyStore::class, null, null)
                PrivacyViewModel(resources, store)
            }
            11 -> { c as Int
                d as CityApiBean
                // Row key built only from the city, so two cities with the same id and name give
                // the same key.
                d.localId + d.name
            }
            12 -> { c as Int
                d as CityApiBean
                // Every city without a local id gets the key "0".
                d.localId ?: "0"
            }
            13 -> { c as SaverScope
                d as MutableState<UiState>
                // The saved string is "Loading", "Success:" plus the data, or "Error:" plus the
                // message; for example, an error whose message is timeout saves as Error:timeout.
                val state = d.value
                when (state) {
                    is LoadedState -> "Loading"
                    is UiStateSuccess -> "Success:${(d.value as UiStateSuccess).data}"
                    is UiStateError -> "Error:${(d.value as UiStateError).message}"
                    // The page's other states are not saved.
                    else -> null
                }
            }
            // Branches 14 to 19 map a current UserState and an event to the next state. UnsetUser
            // always returns to NotSet. UserUpdated keeps the kind of state already set. Any other
            // pairing fails the casts.
            14 -> { c as UserState.NotSet
                d as UserStateEvent.ConnectUser
                // The new state takes its user from the event, because NotSet carries no user.
                UserState.UserSet(d.user)
            }
            15 -> { c as UserState.NotSet
                d as UserStateEvent.ConnectAnonymous
                UserState.AnonymousUserSet(d.user)
            }
            16 -> { c as UserState.UserSet
                d as UserStateEvent.UserUpdated
                UserState.UserSet(d.user)
            }
            17 -> { c as UserState.UserSet
                d as UserStateEvent.UnsetUser
                UserState.NotSet
            }
            18 -> { c as UserState.AnonymousUserSet
                d as UserStateEvent.UserUpdated
                UserState.AnonymousUserSet(d.user)
            }
            19 -> { c as UserState.AnonymousUserSet
                d as UserStateEvent.UnsetUser
                UserState.NotSet
            }
            20 -> { c as Scope
                d as ParametersHolder
                // The SiteRepository comes from the scope, and the final branch can build it from
                // the Application.
                val repository = c.get<SiteRepository>(SiteRepository::class, null, null)
                CityViewModel(siteRepository = repository)
            }
            21 -> { c as Scope
                d as ParametersHolder
                // Kind 28 can supply this RegionRepository, and that branch needs the Android
                // context to be set.
                val repository = c.get<RegionRepository>(RegionRepository::class, null, null)
                ScreenViewModel(repository)
            }
            22 -> { c as Scope
                d as ParametersHolder
                CitySelectScreenDestination(
                    namespace = "core/city",
                    serializer = CitySelectParams.serializer(),
                    bundleKey = "site",
                    options = BundleOptions.Dialog,
                    proxy = CommonParams()
                )
            }
            23 -> { c as Scope
                d as ParametersHolder
                // The caller must pass a CityApiBean as the first injection parameter; Koin fails
                // if it is missing or of another type.
                val city = d.elementAt<CityApiBean>(0, CityApiBean::class)
                CitySwitchViewModel(initialCity = city)
            }
            24 -> { c as Scope
                d as ParametersHolder
                SiteDialogConfig(namespace = "dialog/core/site", options = BundleOptions.Dialog, proxy = CommonParams())
            }
            25 -> { c as Scope
                d as ParametersHolder
                CityBeanNode(namespace = "dialog/site/city", serializer = CityApiBean.serializer(), options = BundleOptions.Dialog)
            }
            26 -> { c as Scope
                d as ParametersHolder
                SiteSwitchDestination(namespace = "dialog/city/region", options = BundleOptions.Dialog)
            }
            27 -> { c as Scope
                d as ParametersHolder
                CityRepository()
            }
            28 -> { c as Scope
                d as ParametersHolder
                val resources = c.androidContext()
                RegionRepository(resources = resources)
            }
            else -> { c as Scope
                d as ParametersHolder
                val application = c.get<Application>(Application::class, null, null)
                // Reached by any kind not matched above, including 29 and negative values.
                SiteRepository(application = application)
            }
        }
    }
}
