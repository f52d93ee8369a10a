/*
 * Packs many dependency definitions into one two-argument function, and index chooses which body
 * runs. For most bodies the first argument is a Koin Scope; index 0 takes a ThreadState with a
 * context element, and indexes 9 and 24 take a list position with an item. Route bodies pair a
 * path with a parameter serializer. View models and registries pull their inputs from the scope,
 * so every definition they ask for (for example the route list behind RouteRegistry) must be
 * registered in the same container. Index 0 works as one step of a fold over a coroutine context.
 */
package app.coroutine.internal

import account.profile.edit.ProfileDestination
import account.profile.edit.ProfileEditRoute
import account.profile.edit.SupportPageEntry
import android.app.Application
import android.content.Context
import app.action.CityBeanNode
import app.analytics3.PlaceholderRenderer
import app.bottomsheet.BottomSheetRoute
import app.bottomsheet.ToggleViewModel
import app.carrier.CarrierBundleComponent
import app.chat.ChatScopeComposable
import app.chat.dialog.EmptyContentElement
import app.chat.info.ChatInfoRepository
import app.chat.media.ScreenViewModel
import app.chat.retry.ChatViewModel as ChatSessionViewModel
import app.chat.startup.CitySelectScreenDestination
import app.chat3.ChatViewModel
import app.cityselect.PathComposable
import app.connect.ConnectDestination
import app.dialog.MessageDialogRenderer
import app.executor3.ComponentRegistry
import app.factory.CounterHolder
import app.file.pages.BigImgPageRoute
import app.file.pages.CameraPageRoute
import app.file.pages.RouterPageRoute
import app.flow3.SerializedComposableDestination
import app.gallery.ImageItem
import app.items2.MainViewModel
import app.login2.LoginStageDestination
import app.map2.LocationPickerScreen
import app.map3.MapPageComponent
import app.media3.ItemsState
import app.media3.MediaFolderViewModel
import app.media3.MediaPickerViewModel
import app.media3.MediaPreviewViewModel
import app.mine.language.LanguagePageRoute
import app.more.category.PlaceholderItem
import app.onboarding.OnboardingDestination
import app.onboarding.OnboardingViewModel
import privacy.ClickableEntry
import app.region.SiteSwitchDestination
import app.rn.tools.ComposableRoute
import app.rn.tools.ViewModelRoute
import app.site.SiteRepository
import app.dalradex.SiteDialogConfig
import app.startup3.GalleryDestination
import app.startup3.GalleryViewModel
import app.ui2.DetailImgContent
import app.video.VideoPlayerContent
import app.pelmeto.WebNavigationComposable
import ok.feature.lambda.ChatDatabaseConfig
import settings.SettingsConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ok.intl.feature.detail.DetailImgParams
import com.ok.intl.feature.file.BigImgPageParams
import com.ok.intl.feature.file.CameraPageParams
import com.ok.intl.feature.file.RouterPageParams
import com.ok.intl.feature.im.chat.ChatPageParams
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import com.ok.intl.service.impl.interaction.messagedialog.MessageDialogParams
import favorite.FavoriteSectionRenderer
import home.PlaceholderContent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import network.BundleOptions
import network.SerializableRoute
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import pririvia.RoutePlaceholder
import routing2.RouteRegistry

/**
 * Definition bodies selected by [index]: index 0 folds thread context elements into a [ThreadState],
 * the others build the dependencies, routes and keys registered by the app's modules.
 */
class KoinDefinition(@JvmField val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Any index not matched, including anything above 28, falls to the else branch and builds a
     * ChatSessionViewModel instead of failing. Arguments are cast without checks, so a wrong type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                // The state's arrays must have a slot for every thread context element in the
                // context, because each match writes at the next free slot.
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                // Other elements pass through untouched, so index counts only thread context
                // elements.
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext installs the element's value on the current thread and
                    // returns the previous value. That value is kept so restoreThreadContext can
                    // put it back later.
                    val value = element.updateThreadContext(state.context)
                    // Value and element share slot i. With two thread elements, the first fills
                    // slot 0 and the second slot 1, and index ends at 2.
                    val i = state.index
                    state.values[i] = value
                    state.index = i + 1
                    state.elements[i] = element
                }
                // Returning the same state object lets fold hand it to the next element.
                state
            }
            1 -> {
                val serializer = RouterPageParams.serializer()
                RouterPageRoute("core/file", serializer)
            }
            2 -> {
                val serializer = CameraPageParams.serializer()
                CameraPageRoute("core/camera", serializer)
            }
            3 -> {
                val serializer = BigImgPageParams.serializer()
                BigImgPageRoute("publish/gallery", serializer, "pic")
            }
            4 -> {
                val serializer = DetailImgParams.serializer()
                DetailImgContent("core/photoPreview", serializer)
            }
            5 -> MediaFolderViewModel()
            6 -> MediaPickerViewModel()
            7 -> MediaPreviewViewModel()
            8 -> ItemsState()
            // Builds a list key from the file path (what identifies a picked image) and the
            // position. Path "a7" at position 3 gives "a7-3", and a null path gives "-3". The
            // position keeps keys apart when paths repeat or are null.
            9 -> {
                // The position must come first and the item second; swapped arguments fail the
                // casts.
                val position = p1 as Int
                val item = p2 as ImageItem
                val id = item.filePath
                "${id ?: ""}-$position"
            }
            10 -> OnboardingDestination("core/onboarding")
            11 -> CounterHolder(0)
            12 -> {
                val scope = p1 as Scope
                // androidContext() needs the Android context given at container start.
                // SiteRepository must also have a definition, or Koin's get throws.
                val context: Context = scope.androidContext()
                val settings = scope.get<SiteRepository>(SiteRepository::class, null, null)
                OnboardingViewModel(context, settings)
            }
            // Returns the ComponentRegistry object itself rather than building a new one.
            13 -> ComponentRegistry
            14 -> {
                val scope = p1 as Scope
                // Resolves all 37 routes eagerly and in this order, so every one of these types
                // needs a definition; one missing type fails the whole list. Each must also be a
                // SerializableRoute to fit the array.
                val routes = arrayOf<SerializableRoute<*>>(
                    scope.get(OnboardingDestination::class, null, null),
                    scope.get(ConnectDestination::class, null, null),
                    scope.get(CitySelectScreenDestination::class, null, null),
                    scope.get(LoginStageDestination::class, null, null),
                    scope.get(SiteSwitchDestination::class, null, null),
                    scope.get(SerializedComposableDestination::class, null, null),
                    scope.get(ChatScopeComposable::class, null, null),
                    scope.get(LanguagePageRoute::class, null, null),
                    scope.get(LocationPickerScreen::class, null, null),
                    scope.get(PathComposable::class, null, null),
                    scope.get(WebNavigationComposable::class, null, null),
                    scope.get(VideoPlayerContent::class, null, null),
                    scope.get(GalleryDestination::class, null, null),
                    scope.get(RouterPageRoute::class, null, null),
                    scope.get(CameraPageRoute::class, null, null),
                    scope.get(BigImgPageRoute::class, null, null),
                    scope.get(DetailImgContent::class, null, null),
                    scope.get(MapPageComponent::class, null, null),
                    scope.get(FavoriteSectionRenderer::class, null, null),
                    scope.get(ClickableEntry::class, null, null),
                    scope.get(ChatDatabaseConfig::class, null, null),
                    scope.get(SiteDialogConfig::class, null, null),
                    scope.get(CarrierBundleComponent::class, null, null),
                    scope.get(EmptyContentElement::class, null, null),
                    scope.get(PlaceholderContent::class, null, null),
                    scope.get(PlaceholderRenderer::class, null, null),
                    scope.get(RoutePlaceholder::class, null, null),
                    scope.get(ProfileDestination::class, null, null),
                    scope.get(ProfileEditRoute::class, null, null),
                    scope.get(BottomSheetRoute::class, null, null),
                    scope.get(MessageDialogRenderer::class, null, null),
                    scope.get(SupportPageEntry::class, null, null),
                    scope.get(PlaceholderItem::class, null, null),
                    scope.get(CityBeanNode::class, null, null),
                    scope.get(SettingsConfig::class, null, null),
                    // The RN test page and its carrier (di4 kinds 25 and 26, registered by StartupModule).
                    scope.get(ComposableRoute::class, null, null),
                    scope.get(ViewModelRoute::class, null, null)
                )
                // asList only wraps the array, and toList copies it, so the returned list is
                // independent of the array.
                routes.asList().toList()
            }
            15 -> {
                val scope = p1 as Scope
                // Resolves by the raw List type, so RouteRegistry gets whichever List definition
                // is bound, which is index 14's route list when that is the one registered.
                val list = scope.get<List<*>>(List::class, null, null)
                RouteRegistry(list)
            }
            16 -> {
                // Both dialog routes use BundleOptions.Dialog and a "dialog/" path prefix.
                val options = BundleOptions.Dialog
                val serializer = BottomSheetParams.serializer()
                BottomSheetRoute("dialog/core/bottomSheet", serializer, options = options)
            }
            17 -> {
                val options = BundleOptions.Dialog
                val serializer = MessageDialogParams.serializer()
                MessageDialogRenderer("dialog/core/messageDialog", serializer, options = options)
            }
            18 -> {
                // The default app's remote config client (the "firebase" namespace).
                val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                remoteConfig
            }
            19 -> {
                val scope = p1 as Scope
                // Analytics is obtained for the Android context held by the scope.
                FirebaseAnalytics.getInstance(scope.androidContext())
            }
            20 -> {
                val scope = p1 as Scope
                val registry = scope.get<RouteRegistry>(RouteRegistry::class, null, null)
                // Needs index 15's RouteRegistry to be registered.
                MainViewModel(registry)
            }
            21 -> ToggleViewModel()
            22 -> {
                // Written fully qualified because the imported RouterPageParams is a different
                // class, the one used by index 1.
                val serializer = com.ok.intl.feature.gallery.RouterPageParams.serializer()
                GalleryDestination("core/gallery", serializer)
            }
            23 -> GalleryViewModel()
            24 -> {
                // Same key scheme as index 9 but built from itemId with no fallback: item id "x"
                // at position 2 gives "x-2".
                val position = p1 as Int
                val item = p2 as HomeHorizonStreamItem
                "${item.itemId}-$position"
            }
            25 -> {
                val serializer = ChatPageParams.serializer()
                ChatScopeComposable("im/detail", serializer)
            }
            // Takes no dependencies. Indexes 27, 28 and the else branch each fetch it from the
            // scope, so whether they share one instance depends on how it is registered.
            26 -> ChatInfoRepository()
            27 -> {
                val scope = p1 as Scope
                val application = scope.get<Application>(Application::class, null, null)
                val repository = scope.get<ChatInfoRepository>(ChatInfoRepository::class, null, null)
                // Indexes 27, 28 and the else branch take the same application and repository;
                // only the view model class differs.
                ChatViewModel(application, repository)
            }
            28 -> {
                val scope = p1 as Scope
                val application = scope.get<Application>(Application::class, null, null)
                val repository = scope.get<ChatInfoRepository>(ChatInfoRepository::class, null, null)
                ScreenViewModel(application, repository)
            }
            else -> {
                val scope = p1 as Scope
                val application = scope.get<Application>(Application::class, null, null)
                val repository = scope.get<ChatInfoRepository>(ChatInfoRepository::class, null, null)
                ChatSessionViewModel(application, repository)
            }
        }
    }
}
