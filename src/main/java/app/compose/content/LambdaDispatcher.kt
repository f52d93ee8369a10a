/*
 * One function object serves many unrelated callbacks, chosen by the kind code given when it is
 * built. These cover map view teardown, Ktor client and timeout setup, kotlinx.serialization Json
 * options, Koin module registrations and a Compose content transition. The caller passes the
 * callback's single argument as value, and each branch casts it to the type that branch expects,
 * so a mismatched kind and argument fails with ClassCastException. Branches that only configure
 * end in a declaration or assignment, so run returns Unit; others return false, a state object, a
 * Boolean or a number.
 */
package app.compose.content

import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import app.core.PromiseRequestListener
import app.coroutine.internal.KoinDefinition
import app.media3.MediaPickerViewModel
import app.media3.MediaFolderViewModel
import app.media3.MediaPreviewViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset
import app.onboarding.OnboardingDestination
import app.onboarding.OnboardingViewModel
import app.items2.MainViewModel
import app.factory.CounterHolder
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import com.google.android.gms.maps.MapView as MapViewHost
import app.file.pages.BigImgPageRoute
import app.bottomsheet.BottomSheetRoute
import app.file.pages.CameraPageRoute
import app.file.pages.RouterPageRoute
import app.ui2.DetailImgContent
import app.bottomsheet.ToggleViewModel
import app.dialog.MessageDialogRenderer
import app.rn.bridge.Navigator
import app.media3.ItemsState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import routing2.RouteRegistry
import java.io.File
import kotlinx.serialization.json.JsonBuilder
import kotlin.time.Duration.Companion.minutes

internal class LambdaDispatcher(
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = when (kind) {
    0 -> run {
      // This branch only checks that the argument is a MapView, and the result is Unit.
      val mapView = value as MapViewHost
    }
    1 -> run {
      val mapView = value as MapViewHost
      // The view's tag must already hold MapTagData, or this cast throws.
      val tag = mapView.tag as MapTagData
      mapView.context.unregisterComponentCallbacks(tag.callbacks)
      val owner = tag.owner
      // An owner still at INITIALIZED is skipped, so only one that has reached at least CREATED is
      // driven to DESTROYED.
      if (owner.state > Lifecycle.State.INITIALIZED) {
        owner.moveToState(Lifecycle.State.DESTROYED)
      }
      // Clearing the tag releases the view's references to the callbacks and the owner.
      mapView.tag = null
    }
    2 -> false
    3 -> Unit
    4 -> Unit
    5 -> Unit
    // The argument becomes the target of a new MapPageUiState.
    6 -> MapPageUiState(target = value as LatLng)
    7 -> run {
      val config = value as HttpClientConfig<*>
      // Redirects are not followed, and expectSuccess makes Ktor throw on non-2xx responses
      // instead of returning them.
      config.followRedirects = false
      config.expectSuccess = true
    }
    8 -> run {
      // 10000 ms is 10 seconds, used alike for the connect, read (socket) and write (request)
      // limits, as app.di2.RequestConfigLambda maps them.
      val timeout = 10000L
      (value as HttpTimeout.HttpTimeoutCapabilityConfiguration).let { options ->
        options.connectTimeoutMillis = timeout
        options.socketTimeoutMillis = timeout
        options.requestTimeoutMillis = timeout
      }
    }
    9 -> run {
      (value as HttpTimeout.HttpTimeoutCapabilityConfiguration).let { options ->
        options.connectTimeoutMillis = 0.5.minutes.inWholeMilliseconds
        options.socketTimeoutMillis = 0.5.minutes.inWholeMilliseconds
        options.requestTimeoutMillis = 0.5.minutes.inWholeMilliseconds
      }
    }
    // A safe cast: it returns the argument when it is a PromiseRequestListener, otherwise null
    // instead of throwing.
    10 -> value as? PromiseRequestListener
    11 -> run {
      val builder = value as JsonBuilder
      // With this set, properties equal to their default values are still written to JSON output.
      builder.encodeDefaults = true
    }
    12 -> run {
      val builder = value as JsonBuilder
      // Unknown keys in incoming JSON are skipped instead of failing decoding, and kinds 14 and 21
      // to 24 set the same option.
      builder.ignoreUnknownKeys = true
    }
    13 -> run {
      val module = value as Module
      // A single registration is built once per Koin container and reused, while a factory
      // registration builds a new instance on each lookup.
      module.single<RouterPageRoute>(definition = KoinDefinition(1) as Definition<RouterPageRoute>)
      module.single<CameraPageRoute>(definition = KoinDefinition(2) as Definition<CameraPageRoute>)
      module.single<BigImgPageRoute>(definition = KoinDefinition(3) as Definition<BigImgPageRoute>)
      module.single<DetailImgContent>(definition = KoinDefinition(4) as Definition<DetailImgContent>)
      module.factory<MediaFolderViewModel>(definition = KoinDefinition(5) as Definition<MediaFolderViewModel>)
      module.factory<MediaPickerViewModel>(definition = KoinDefinition(6) as Definition<MediaPickerViewModel>)
      module.factory<MediaPreviewViewModel>(definition = KoinDefinition(7) as Definition<MediaPreviewViewModel>)
      module.factory<ItemsState>(definition = KoinDefinition(8) as Definition<ItemsState>)
    }
    14 -> run {
      val builder = value as JsonBuilder
      builder.ignoreUnknownKeys = true
    }
    15 -> run {
      val file = value as File
      // The result is the Boolean from exists(), not Unit.
      file.exists()
    }
    16 -> {
      Unit
    }
    // The argument is returned unchanged.
    17 -> value
    18 -> Unit
    19 -> Unit
    20 -> Unit
    21 -> run {
      val builder = value as JsonBuilder
      builder.ignoreUnknownKeys = true
    }
    22 -> run {
      val builder = value as JsonBuilder
      builder.ignoreUnknownKeys = true
    }
    23 -> run {
      val builder = value as JsonBuilder
      builder.ignoreUnknownKeys = true
    }
    24 -> run {
      val builder = value as JsonBuilder
      builder.ignoreUnknownKeys = true
    }
    25 -> false
    // Both sides animate over 500 ms. The left content slides in by Compose's default offset and
    // fades in, and the right fades out with its offset flipped by kind 27.
    26 -> run {
      val animSpec = tween<IntOffset>(durationMillis = 500)
      val leftState = slideInHorizontally(
        animationSpec = animSpec,
      )
      val leftFactory = leftState.plus(
        fadeIn(),
      )
      val rightAnimSpec = tween<IntOffset>(durationMillis = 500)
      @Suppress("UNCHECKED_CAST")
      val rightState = slideOutHorizontally(
        animationSpec = rightAnimSpec,
        targetOffsetX = LambdaDispatcher(
          kind = 27,
        ) as (Int) -> Int,
      )
      val rightFactory = rightState.plus(
        fadeOut(),
      )
      // togetherWith joins the enter and exit animations into the ContentTransform this branch
      // returns.
      leftFactory togetherWith rightFactory
    }
    // Kind 26 uses this as targetOffsetX. A full width of 1080 gives -1080, so the outgoing
    // content moves one full width left.
    27 -> -(value as Int)
    28 -> run {
      val module = value as Module
      module.single<OnboardingDestination>(definition = KoinDefinition(10) as Definition<OnboardingDestination>)
      module.factory<CounterHolder>(definition = KoinDefinition(11) as Definition<CounterHolder>)
      module.factory<OnboardingViewModel>(definition = KoinDefinition(12) as Definition<OnboardingViewModel>)
    }
    else -> run {
      // Every kind not matched above lands here, so any unlisted code, such as 29 or -1, registers
      // this set of definitions.
      val module = value as Module
      module.single<List<Any>>(definition = KoinDefinition(14) as Definition<List<Any>>)
      module.single<RouteRegistry>(definition = KoinDefinition(15) as Definition<RouteRegistry>)
      module.single<BottomSheetRoute>(definition = KoinDefinition(16) as Definition<BottomSheetRoute>)
      module.single<MessageDialogRenderer>(definition = KoinDefinition(17) as Definition<MessageDialogRenderer>)
      module.single<FirebaseRemoteConfig>(definition = KoinDefinition(18) as Definition<FirebaseRemoteConfig>)
      module.single<FirebaseAnalytics>(definition = KoinDefinition(19) as Definition<FirebaseAnalytics>)
      module.factory<MainViewModel>(definition = KoinDefinition(20) as Definition<MainViewModel>)
      module.factory<ToggleViewModel>(definition = KoinDefinition(21) as Definition<ToggleViewModel>)
      module.single<Navigator>(definition = KoinDefinition(13) as Definition<Navigator>)
    }
  }
}
