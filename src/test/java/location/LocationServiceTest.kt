package location

import com.google.firebase.FirebaseApp
import settings.SettingsProvider
import logging2.AppLogger
import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import app.AppServices
import app.chat.util2.TimeoutTask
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
     * Without Play services the first fused call never completes and later ones fail (missing
     * com.google.android.gms.version meta-data), so the request either stays pending or fails.
     */
    @Test
    fun withPermissionTheSettingsCheckRunsAndNeverSucceeds() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(AppServices.locationService.hasPermission(app))
        val result = drive { AppServices.locationService.requestLocation(LocationPriority.ACCURACY) }
        if (result.isCompleted) assertTrue(result.getCompleted().status is Failure)
    }

    @Test
    fun firstUpdateCompletesTheRequestAndLaterOnesAreIgnored() {
        val service = LocationService(app)
        val results = mutableListOf<LocationResult>()
        val completed = Ref.BooleanRef()
        val callback = LocationUpdateCallback(completed, service) { results.add(it) }
        callback.onLocationResult(FusedResult.create(listOf(location(31.2304, 121.4737))))
        callback.onLocationResult(FusedResult.create(listOf(location(1.0, 2.0))))
        assertEquals(1, results.size)
        assertEquals(Success.INSTANCE, results[0].status)
        assertEquals(31.2304, results[0].info!!.latitude, 0.0)
        assertEquals(12.0, results[0].info!!.accuracy!!, 0.0)
        // The timeout posted for the same request then finds it completed and reports nothing.
        TimeoutTask(completed, service, callback) { results.add(it) }.run()
        assertEquals(1, results.size)
    }

    @Test
    fun timeoutReportsAFailureWhenNoUpdateCame() {
        val service = LocationService(app)
        val results = mutableListOf<LocationResult>()
        val completed = Ref.BooleanRef()
        val callback = LocationUpdateCallback(completed, service) { results.add(it) }
        TimeoutTask(completed, service, callback) { results.add(it) }.run()
        callback.onLocationResult(FusedResult.create(listOf(location(1.0, 2.0))))
        assertEquals(listOf(LocationResult(Failure("Location request timeout"))), results)
    }

    @Test
    fun aFreshFixIsDispatchedToListeners() {
        val service = LocationService(app)
        val payloads = mutableListOf<Map<String, Any?>>()
        service.register(LocationEvent.LOCATION_CHANGED) { payloads.add(it) }
        val info = LocationService.toLocationInfo(location(48.8566, 2.3522))
        locationChangedLambda(service, LocationResult(Success.INSTANCE, info))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("location" to info)), payloads)
    }
}
