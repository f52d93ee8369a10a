/*
 * Packs many unrelated zero-argument callbacks into one class: the captured input is cast to the
 * type that caseId selects, and one fixed action runs on it. The cases clear view-model state,
 * build log messages, start async work, create services, close scopes and size an in-memory cache
 * from the device's RAM. Any caseId outside 0 to 28 is treated as a refresh request on a
 * RefreshViewModel.
 */
package ok.feature.lambda

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.region.RegionRepository
import app.result.LocationResult
import app.garrenex.ComposeViewAttacher
import app.garrenex.OverlayContent
import app.LazyHolder
import app.utility.MultiRoleHelper
import auth.UnauthorizedInterceptor
import buffers.BufferPools
import com.google.android.gms.maps.model.CameraPosition
import com.ok.intl.feature.city.CitySelectParams
import com.ok.intl.service.impl.city.CityResponse
import com.dortefen.service.api.city.CityBean
import emptycache.EmptyStrongMemory
import factory.ScopedFactory
import feature.FeatureEntry
import format.PairFormat
import holder.ValueHolder
import im.cache.ErrorMsgCacheManager
import im.talklist.ImDataSource
import im.talklist.UnreadCountTracker
import app.chat.im.ImManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lazyvalue.LazyValueOwner
import login.LoginManager
import lru.BoundedLinkedMap
import lrucache.LruStrongMemory
import map.location2.PackageLocationResult
import memorycache.RealMemoryCache
import memorycache.StrongMemory
import places.PlacesMapState
import provider.CountedProvider
import refresh.RefreshViewModel
import scope.ScopeHandle
import startup.StartupTask
import streams.StreamInput
import task.CancellableTask
import textinput.FocusTracker
import token.TokenStore
import weakcache.WeakMemory
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.time.AbstractLongTimeSource

/** Shared no-argument callback whose behaviour is chosen by [caseId]. */
class MultiLambda(@JvmField val input: Any?, @JvmField val caseId: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Nothing checks the input type first, so an input that does not match its caseId throws
        // ClassCastException at the cast.
        return when (caseId) {
            0 -> {
                (input as TalkListViewModel).pendingState.value = null
                Unit
            }

            1 -> (input as CountedProvider).provide(100)
            2 -> (input as LazyValueOwner).lazyValue.value as FeatureEntry
            3 -> {
                val sv = input as PackageLocationResult
                "getCurrentPackageLocation: Success - lat: ${sv.latLng?.latitude}, lng: ${sv.latLng?.longitude}"
            }

            4 -> "getCurrentPackageLocation: Failed - status: ${(input as LocationResult).status}"
            5 -> {
                val sv = input as StartupTask
                // The Deferred is returned without being awaited; the new IO scope is not stored
                // anywhere, so the task is tied to no lifecycle.
                CoroutineScope(Dispatchers.IO).async { sv.execute() }
            }

            6 -> (input as Array<Any?>).iterator()
            7 -> (input as Iterable<Any?>).iterator()
            // Identity case: the input is returned unchanged.
            8 -> input
            9 -> {
                (input as CancellableTask).cancel()
                Unit
            }

            10 -> {
                val cameraPosition = (input as PlacesMapState).cameraPosition.value as CameraPosition
                "User gesture ended, fetching places at: ${cameraPosition.target}"
            }

            11 -> "TextField focus changed: ${(input as FocusTracker).hasFocus()}"
            12 -> {
                // This case only checks the input's type; the result is always 0L whatever the
                // time source holds.
                input as AbstractLongTimeSource
                0L
            }

            13 -> {
                // A null params object gives a null source, which is passed on as is.
                val sv = (input as CitySelectParams?)?.source
                android.support.v4.media.session.b_2.F(sv)
            }

            14 -> {
                val sv = input as LoginManager
                // Initialization runs in the login manager's own scope, and the caller gets the
                // Deferred to await.
                sv.scope2.async { sv.initialize() }
            }

            15 -> (input as ValueHolder).content
            16 -> {
                val compOwner = input as ComposeViewAttacher
                ComposeView(compOwner.context).apply {
                    // A maximum Z value draws the overlay above its sibling views.
                    setZ(Float.MAX_VALUE)
                    setContent(OverlayContent.content)
                }
            }

            17 -> {
                val sv = input as LazyHolder<*>
                Log.d("ServiceManager", "begin create service=$sv")
                val start = SystemClock.elapsedRealtime()
                // A null factory yields a null service; the cost is milliseconds on the monotonic
                // elapsedRealtime clock, so wall-clock changes do not skew it.
                val service = sv.factory?.invoke()
                val cost = SystemClock.elapsedRealtime() - start
                Log.d("ServiceManager", "end create service=$sv, cost=$cost")
                service
            }

            18 -> StreamInput(input as InputStream, BufferPools.defaultPool)
            19 -> {
                val sv = (input as CityBean?)?.getLocalId()
                "fetchCity start, currentCity is: $sv"
            }

            20 -> "loadData success, the result is : ${input as CityResponse}"
            21 -> {
                val sv = input as RegionRepository
                "list remote=${sv.remote}"
            }

            22 -> {
                val refreshableHttpClient = input as UnauthorizedInterceptor
                val token = (refreshableHttpClient.tokenStore as TokenStore)
                    .current().accessToken
                "UnauthorizedInterceptor: Before response - $token"
            }

            23 -> {
                val sv = input as ImManager
                ImDataSource(
                    sv.unreadTracker.value as UnreadCountTracker,
                    sv.errorCache.value as ErrorMsgCacheManager
                )
            }

            24 -> {
                // Koin's scope close (the scope's close callbacks, its scoped instances and its
                // registry entry), handed on to the served library.
                (input as ScopeHandle).close()
                Unit
            }

            25 -> "${input as Enum<*>} has new event, last job cancel"
            26 -> PairFormat.format(input as Pair<*, *>)
            27 -> {
                val sv = (input as MultiRoleHelper).context as Context
                // Low-RAM devices get 15% of the heap class and others 20%; if the service lookup
                // throws, 20% is used.
                val percent = try {
                    val am = sv.getSystemService(ActivityManager::class.java)!!
                    if (am.isLowRamDevice()) {
                        0.15 // use a smaller percent of maxMemory for low-RAM devices
                    } else {
                        0.2
                    }
                } catch (e: Exception) {
                    0.2
                }
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }

                val weakMemory = WeakMemory(10)

                // The heap class is in megabytes; the large class is used when the manifest's
                // large-heap flag is set, and 256 if the lookup throws.
                val maxMemory: Int =
                    try {
                        val am = sv.getSystemService(ActivityManager::class.java)!!

                        val largeHeap =
                            (sv.applicationInfo.flags and
                                    ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        if (largeHeap) {
                            am.largeMemoryClass
                        } else {
                            am.memoryClass
                        }
                    } catch (e: Exception) {
                        256
                    }

                // The megabytes are converted to bytes in Long before scaling, which avoids Int
                // overflow; for example, a class of 256 at 0.2 gives 0.2 × 268435456 = 53687091
                // bytes.
                val sizeBytes = (percent * (maxMemory * 1048576L)).toLong()

                val strongMemory: StrongMemory
                // A positive budget gets an LRU layer bounded by byte size; a zero budget falls
                // back to EmptyStrongMemory over the same weak cache.
                if (sizeBytes > 0L) {
                    val lruMemory = LruStrongMemory()
                    strongMemory = lruMemory
                    lruMemory.weakMemory = weakMemory
                    val lruMap = BoundedLinkedMap()
                    lruMap.owner = strongMemory
                    lruMap.maxSize = sizeBytes
                    // The true third argument makes the map access-ordered, so it iterates from
                    // the least to the most recently used entry.
                    lruMap.entries = LinkedHashMap(0, 0.75f, true)
                    if (sizeBytes <= 0L) {
                        throw IllegalArgumentException("maxSize <= 0")
                    }
                    lruMemory.lruMap = lruMap
                } else {
                    strongMemory = EmptyStrongMemory(weakMemory)
                }
                // The strong layer and the cache share one WeakMemory instance.
                RealMemoryCache(strongMemory, weakMemory)
            }

            28 -> "updateCurrentCountry success = ${input as Locale}"
            else -> {
                val sv = input as RefreshViewModel
                val job = sv.job
                // A refresh starts only when none is active, so calls made while one runs are
                // dropped; the stored job lets later calls see it.
                if (job == null || !job.isActive) {
                    sv.job = sv.viewModelScope.launch { sv.refreshData() }
                }
                Unit
            }
        }
    }
}
