/*
 * Bundles many unrelated one-argument lambdas into one class and picks the behavior by the integer
 * given to the constructor. The callers fall into a few groups: Koin module and scope blocks that
 * register repositories, stores and view models; JSON builder settings; navigation transitions
 * with fallbacks; restoring a UI state from saved text; and small helpers such as halving a float
 * or testing for null. Several module blocks hand their nested scope block to Koin as another
 * ConfigBlock, so codes 18, 21 and 24 depend on codes 22, 23 and 19. Instances keep no state
 * beyond the code.
 */
package app.di

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.mutableStateOf
import app.animation.SlideOffset
import app.auth.AuthRepository
import app.auth.AuthViewModel
import app.cart.CartRepository
import app.cart.CartStore
import app.cart.CartViewModel
import app.content.ContentRepository
import app.di.definitions.CoreDefinitions
import app.favorites.FavoritesViewModel
import app.feedback.FeedbackRepository
import app.history.HistoryViewModel
import app.home.repository.HomeRepository
import home.HomeViewModel
import app.locations.LocationRepository
import app.main.MainViewModel
import app.messages.MessageRepository
import app.messages.MessageStore
import app.messages.MessagesViewModel
import app.modules.FeatureDefinitions
import app.navigation.NavTransitions
import app.nearby.NearbyViewModel
import app.network.ApiClient
import app.network.NetworkStatusViewModel
import app.notifications.NotificationRepository
import app.notifications.NotificationsViewModel
import app.orders.OrderDataSource
import app.orders.OrderRepository
import app.orders.OrderViewModel
import app.payments.PaymentRepository
import app.payments.PaymentViewModel
import app.placedetail.PlaceDetailViewModel
import app.places.PlacesDataSource
import app.places.PlacesRepository
import app.places.PlacesViewModel
import app.profile.ProfileRepository
import app.profile.ProfileViewModel
import app.routes.RouteRepository
import app.routes.RoutesViewModel
import app.schedule.ScheduleViewModel
import app.search.SearchViewModel
import app.session.ScopedSession
import app.session.SessionDefinitions
import app.session.SessionManager
import app.session.SessionScope
import app.settings.SettingsRepository
import app.settings.SettingsStore
import app.settings.SettingsViewModel
import app.storage.PreferencesStorage
import app.support.SupportViewModel
import app.trips.TripRepository
import app.trips.TripsViewModel
import app.ui.state.ErrorState
import app.ui.state.LoadingState
import app.ui.state.SuccessState
import app.ui.state.UiState
import app.wallet.WalletRepository
import app.wallet.WalletViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import kotlin.reflect.KClass

/**
 * Implements the plain function type (Any?) -> Any?, so one instance can stand in for a JSON
 * builder block, a Koin module or scope block, or a simple mapper. The caller must pass the
 * argument type its code expects. A mismatch is not caught at compile time and only fails at the
 * cast inside invoke.
 */
class ConfigBlock(val code: Int) : (Any?) -> Any? {

    /**
     * Needed because the Definition and lambda casts below are unchecked. Generics are erased, so
     * at runtime only the raw function type is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any code without its own branch, including negative values and values above 28, falls to
        // the last branch. That branch wraps p1 as the initial CameraPosition of a new
        // CameraPositionState.
        return when (code) {
            // Builder blocks return Unit because they only change the receiver. Code 0 lets maps
            // with non-primitive keys be encoded, written as flat arrays of keys and values.
            0 -> {
                (p1 as JsonBuilder).allowStructuredMapKeys = true
                Unit
            }
            // Halves a Float, so 120f gives 60f. Any other type, or null, makes the cast throw.
            1 -> (p1 as Float) * 0.5f
            // 导航转场：未单独设置时使用 300ms 水平滑动
            2 -> NavTransitions.enterTransition
                ?: slideInHorizontally(tween(300), SlideOffset(28) as (Int) -> Int)
            // Codes 2 to 5 use the transition stored on NavTransitions when it is non-null, and
            // only otherwise build the default slide. The forward and back enter and exit
            // transitions each get their own offset.
            3 -> NavTransitions.exitTransition
                ?: slideOutHorizontally(tween(300), SlideOffset(8) as (Int) -> Int)
            4 -> NavTransitions.popEnterTransition
                ?: slideInHorizontally(tween(300), SlideOffset(7) as (Int) -> Int)
            5 -> NavTransitions.popExitTransition
                ?: slideOutHorizontally(tween(300), SlideOffset(28) as (Int) -> Int)
            // Unlike codes 2 to 5, the size transform has no default and is returned as stored.
            6 -> NavTransitions.sizeTransform
            // The iterator is returned unconsumed, so the sequence is evaluated only as the caller
            // advances it.
            7 -> (p1 as Sequence<*>).iterator()
            // Returns the argument unchanged; code 27 does the same.
            8 -> p1
            // Returns a Boolean that is true only for null.
            9 -> p1 == null
            10 -> {
                kotlin.collections.c_2.o0(p1, null)
                throw NullPointerException()
            }
            11 -> {
                // In Koin, single registers one shared instance per container, created on first
                // request by default, while factory builds a new instance on every resolve. Each
                // definition lambda is a CoreDefinitions, FeatureDefinitions or SessionDefinitions
                // instance chosen by index and cast to Definition.
                val module = p1 as Module
                module.single<HomeRepository>(definition = CoreDefinitions(0) as Definition<HomeRepository>)
                module.single<ContentRepository>(definition = CoreDefinitions(1) as Definition<ContentRepository>)
                module.factory<HomeViewModel>(definition = CoreDefinitions(2) as Definition<HomeViewModel>)
                Unit
            }
            12 -> {
                val module = p1 as Module
                module.factory<ProfileViewModel>(definition = CoreDefinitions(6) as Definition<ProfileViewModel>)
                module.single<ProfileRepository>(definition = CoreDefinitions(7) as Definition<ProfileRepository>)
                Unit
            }
            13 -> {
                val module = p1 as Module
                module.single<SettingsRepository>(definition = CoreDefinitions(8) as Definition<SettingsRepository>)
                module.single<SettingsStore>(definition = CoreDefinitions(9) as Definition<SettingsStore>)
                module.factory<SettingsViewModel>(definition = CoreDefinitions(10) as Definition<SettingsViewModel>)
                Unit
            }
            // 状态恢复：按保存时的前缀还原
            14 -> {
                // Rebuilds a UiState from its saved text. The exact string "Loading" maps to
                // LoadingState, and a "Success:" or "Error:" prefix keeps the rest as the payload,
                // so "Error:timeout" gives ErrorState("timeout"). Anything else throws, including
                // null, a non-String, or "Success" without the colon.
                val state: UiState = when {
                    p1 == "Loading" -> LoadingState
                    // removePrefix strips only the leading copy, so "Success:Success:x" restores
                    // SuccessState("Success:x").
                    p1 is String && p1.startsWith("Success:") -> SuccessState(p1.removePrefix("Success:"))
                    p1 is String && p1.startsWith("Error:") -> ErrorState(p1.removePrefix("Error:"))
                    else -> throw IllegalArgumentException("Unknown state")
                }
                // Wrapped in mutableStateOf so Compose readers recompose when the restored state
                // is later replaced.
                mutableStateOf(state)
            }
            15 -> {
                val module = p1 as Module
                // Code 15 registers the shared network, auth, user, message and storage singletons
                // together with their view models. Only NetworkStatusViewModel takes its
                // definition from FeatureDefinitions; the rest use CoreDefinitions.
                module.single<ApiClient>(definition = CoreDefinitions(22) as Definition<ApiClient>)
                module.single<AuthRepository>(definition = CoreDefinitions(24) as Definition<AuthRepository>)
                module.single<app.user.UserRepository>(definition = CoreDefinitions(25) as Definition<app.user.UserRepository>)
                module.single<MessageRepository>(definition = CoreDefinitions(26) as Definition<MessageRepository>)
                module.single<PreferencesStorage>(definition = CoreDefinitions(27) as Definition<PreferencesStorage>)
                module.single<MessageStore>(definition = CoreDefinitions(28) as Definition<MessageStore>)
                module.factory<MainViewModel>(definition = CoreDefinitions(29) as Definition<MainViewModel>)
                module.factory<NetworkStatusViewModel>(definition = FeatureDefinitions(0) as Definition<NetworkStatusViewModel>)
                module.factory<AuthViewModel>(definition = CoreDefinitions(20) as Definition<AuthViewModel>)
                module.factory<MessagesViewModel>(definition = CoreDefinitions(21) as Definition<MessagesViewModel>)
                module.factory<app.user.UserViewModel>(definition = CoreDefinitions(23) as Definition<app.user.UserViewModel>)
                Unit
            }
            // Same as code 28: unknown JSON keys are skipped instead of making decoding fail.
            16 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            17 -> Sl.a_2.a(p1 as KClass<*>)
            18 -> {
                val module = p1 as Module
                // Besides its global singletons, code 18 adds a block under SessionScope.qualifier
                // whose definitions come from code 22.
                module.single<SessionManager>(definition = FeatureDefinitions(7) as Definition<SessionManager>)
                module.single<PlacesRepository>(definition = FeatureDefinitions(8) as Definition<PlacesRepository>)
                module.single<PlacesDataSource>(definition = FeatureDefinitions(9) as Definition<PlacesDataSource>)
                // The cast to ScopeDSL.() -> Unit works because a lambda with a receiver is a
                // one-argument function at runtime, matching the type ConfigBlock implements.
                module.scope(SessionScope.qualifier, ConfigBlock(22) as ScopeDSL.() -> Unit)
                Unit
            }
            19 -> {
                val scope = p1 as ScopeDSL
                // Definitions in scope blocks resolve only from a Koin scope opened with
                // SessionScope.qualifier, not from the root container.
                scope.factory<PaymentViewModel>(definition = FeatureDefinitions(23) as Definition<PaymentViewModel>)
                scope.factory<WalletViewModel>(definition = FeatureDefinitions(24) as Definition<WalletViewModel>)
                Unit
            }
            20 -> {
                val scope = p1 as ScopeDSL
                scope.factory<PlaceDetailViewModel>(definition = FeatureDefinitions(13) as Definition<PlaceDetailViewModel>)
                Unit
            }
            21 -> {
                val module = p1 as Module
                // Code 21 pairs trip, route and location singletons with the session-scoped view
                // models of code 23.
                module.single<TripRepository>(definition = FeatureDefinitions(10) as Definition<TripRepository>)
                module.single<RouteRepository>(definition = FeatureDefinitions(11) as Definition<RouteRepository>)
                module.single<LocationRepository>(definition = FeatureDefinitions(12) as Definition<LocationRepository>)
                module.scope(SessionScope.qualifier, ConfigBlock(23) as ScopeDSL.() -> Unit)
                Unit
            }
            22 -> {
                val scope = p1 as ScopeDSL
                // scoped keeps one ScopedSession per open scope instance, shared by everything
                // resolved from that scope. The view model beside it is still built anew on each
                // request.
                scope.scoped<ScopedSession>(definition = FeatureDefinitions(21) as Definition<ScopedSession>)
                scope.factory<PlacesViewModel>(definition = FeatureDefinitions(22) as Definition<PlacesViewModel>)
                Unit
            }
            23 -> {
                val scope = p1 as ScopeDSL
                // All seven view models here are per-request factories, but they can only be
                // resolved inside the session scope.
                scope.factory<TripsViewModel>(definition = FeatureDefinitions(14) as Definition<TripsViewModel>)
                scope.factory<RoutesViewModel>(definition = FeatureDefinitions(15) as Definition<RoutesViewModel>)
                scope.factory<ScheduleViewModel>(definition = FeatureDefinitions(16) as Definition<ScheduleViewModel>)
                scope.factory<FavoritesViewModel>(definition = FeatureDefinitions(17) as Definition<FavoritesViewModel>)
                scope.factory<HistoryViewModel>(definition = FeatureDefinitions(18) as Definition<HistoryViewModel>)
                scope.factory<SearchViewModel>(definition = FeatureDefinitions(19) as Definition<SearchViewModel>)
                scope.factory<NearbyViewModel>(definition = FeatureDefinitions(20) as Definition<NearbyViewModel>)
                Unit
            }
            24 -> {
                val module = p1 as Module
                // Code 24 registers payment, wallet, order and cart singletons. CartStore's
                // definition comes from SessionDefinitions, and the payment and wallet view models
                // live in the session scope of code 19 rather than the root.
                module.single<PaymentRepository>(definition = FeatureDefinitions(25) as Definition<PaymentRepository>)
                module.single<WalletRepository>(definition = FeatureDefinitions(26) as Definition<WalletRepository>)
                module.single<OrderRepository>(definition = FeatureDefinitions(27) as Definition<OrderRepository>)
                module.single<CartRepository>(definition = FeatureDefinitions(28) as Definition<CartRepository>)
                module.single<OrderDataSource>(definition = FeatureDefinitions(29) as Definition<OrderDataSource>)
                module.single<CartStore>(definition = SessionDefinitions(0) as Definition<CartStore>)
                module.factory<OrderViewModel>(definition = FeatureDefinitions(2) as Definition<OrderViewModel>)
                module.factory<CartViewModel>(definition = FeatureDefinitions(3) as Definition<CartViewModel>)
                module.scope(SessionScope.qualifier, ConfigBlock(19) as ScopeDSL.() -> Unit)
                Unit
            }
            25 -> {
                val module = p1 as Module
                // Pairs one singleton repository with a factory view model; code 26 follows the
                // same pattern for feedback and support.
                module.single<NotificationRepository>(definition = FeatureDefinitions(5) as Definition<NotificationRepository>)
                module.factory<NotificationsViewModel>(definition = FeatureDefinitions(6) as Definition<NotificationsViewModel>)
                Unit
            }
            26 -> {
                val module = p1 as Module
                // Both definitions come from SessionDefinitions, unlike the feature blocks above.
                module.single<FeedbackRepository>(definition = SessionDefinitions(1) as Definition<FeedbackRepository>)
                module.factory<SupportViewModel>(definition = SessionDefinitions(2) as Definition<SupportViewModel>)
                Unit
            }
            27 -> p1
            // Same setting as code 16.
            28 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            else -> CameraPositionState(p1 as CameraPosition)
        }
    }
}
