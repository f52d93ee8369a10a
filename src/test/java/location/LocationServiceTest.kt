package location

import com.google.firebase.FirebaseApp
import settings.SettingsProvider
import logging2.AppLogger
import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.AppServices
import app.chat.util2.TimeoutTask
import app.dispatch9.LambdaDispatcher
import app.result.Failure
import app.result.LocationEvent
import app.result.LocationPriority
import app.result.LocationResult
import app.result.PermissionDenied
import app.result.Success
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import logger.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.jvm.internal.Ref
import com.google.android.gms.location.LocationResult as FusedResult
import testing.wireLoggingSlots

/**
 * The location service behind the locationPermission slot. Robolectric has no Play services, so
 * the fused provider's own callbacks are driven by hand here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationServiceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The event emitter logs through the logger slot; one is set here unless another test did. */
    @Before
    fun setUp() {
        wireLoggingSlots()
        if (AppServices.locationPermission.factory == null) {
            AppServices.locationPermission.factory = { LocationService(app) }
        }
    }

    /** Starts [block] on this thread and runs the main looper until it is done or 30 s passed. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> drive(block: suspend () -> T): Deferred<T> {
        val deferred = GlobalScope.async(Dispatchers.Unconfined) { block() }
        repeat(30) { if (!deferred.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        return deferred
    }

    private fun location(lat: Double, lng: Double) = Location("fused").apply {
        latitude = lat
        longitude = lng
        time = 1700000000000L
        accuracy = 12f
    }

    @Test
    fun withoutPermissionBothCallsAnswerPermissionDenied() = runBlocking {
        val slot = AppServices.dispatcherProvider
        assertFalse(slot.hasPermission(app))
        assertEquals(PermissionDenied.INSTANCE, slot.requestLocation(LocationPriority.FIRST_FIX).status)
        assertEquals(PermissionDenied.INSTANCE, slot.getLastLocation().status)
        assertEquals(116.3970778888613, slot.getDefaultLatLng().longitude, 0.0)
    }

    /**
     * A fix the device delivers (through the LocationManager, to the stand-in fused provider)
     * completes a fresh request, is dispatched to listeners, and is then the last known fix.
     */
    @Test
    @OptIn(DelicateCoroutinesApi::class)
    fun aFixFromTheDeviceCompletesTheRequest() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = LocationService(app)
        val payloads = mutableListOf<Map<String, Any?>>()
        service.register(LocationEvent.LOCATION_CHANGED) { payloads.add(it) }
        val result = GlobalScope.async(Dispatchers.Unconfined) { service.requestLocation(LocationPriority.ACCURACY) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(result.isCompleted)
        manager.simulateLocation(location(31.2304, 121.4737).apply { provider = LocationManager.GPS_PROVIDER; time = System.currentTimeMillis() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Success.INSTANCE, result.getCompleted().status)
        assertEquals(121.4737, result.getCompleted().info!!.longitude, 0.0)
        assertEquals(listOf(mapOf("location" to result.getCompleted().info)), payloads)
        val last = drive { service.getLastLocation() }.getCompleted()
        assertEquals(31.2304, last.info!!.latitude, 0.0)
        // A request while that fix is still fresh (the region check's first fix) gets it at once.
        val again = drive { service.requestLocation(LocationPriority.FIRST_FIX) }.getCompleted()
        assertEquals(31.2304, again.info!!.latitude, 0.0)
    }

    /**
     * Runs [block] with the request's result handler (the hub LambdaDispatcher kind 4 over a
     * ResumeOnceListener, as requestLocation builds it) and answers the first result.
     */
    private fun handled(service: LocationService, block: (LambdaDispatcher) -> Unit): LocationResult =
        drive { suspendCancellableCoroutine { c -> block(LambdaDispatcher(4, ResumeOnceListener(Ref.BooleanRef(), c), service)) } }.getCompleted()

    @Test
    fun firstUpdateCompletesTheRequestAndLaterOnesAreIgnored() {
        val service = LocationService(app)
        val payloads = mutableListOf<Map<String, Any?>>()
        service.register(LocationEvent.LOCATION_CHANGED) { payloads.add(it) }
        val completed = Ref.BooleanRef()
        val result = handled(service) { handler ->
            val callback = LocationUpdateCallback(completed, service, handler)
            callback.onLocationResult(FusedResult.create(listOf(location(31.2304, 121.4737))))
            callback.onLocationResult(FusedResult.create(listOf(location(1.0, 2.0))))
            // The timeout posted for the same request then finds it completed and reports nothing.
            TimeoutTask(completed, service, callback, handler).run()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Success.INSTANCE, result.status)
        assertEquals(31.2304, result.info!!.latitude, 0.0)
        assertEquals(12.0, result.info!!.accuracy!!, 0.0)
        // Only the first fix reached the service's LOCATION_CHANGED listeners.
        assertEquals(listOf(mapOf("location" to result.info)), payloads)
    }

    @Test
    fun timeoutReportsAFailureWhenNoUpdateCame() {
        val service = LocationService(app)
        val payloads = mutableListOf<Map<String, Any?>>()
        service.register(LocationEvent.LOCATION_CHANGED) { payloads.add(it) }
        val completed = Ref.BooleanRef()
        val result = handled(service) { handler ->
            val callback = LocationUpdateCallback(completed, service, handler)
            TimeoutTask(completed, service, callback, handler).run()
            callback.onLocationResult(FusedResult.create(listOf(location(1.0, 2.0))))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocationResult(Failure("Location request timeout")), result)
        assertEquals(emptyList<Map<String, Any?>>(), payloads)
    }

    @Test
    fun aFreshFixIsDispatchedToListeners() {
        val service = LocationService(app)
        val payloads = mutableListOf<Map<String, Any?>>()
        service.register(LocationEvent.LOCATION_CHANGED) { payloads.add(it) }
        val info = service.toLocationInfo(location(48.8566, 2.3522))
        locationChangedLambda(service, LocationResult(Success.INSTANCE, info))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("location" to info)), payloads)
    }
}
