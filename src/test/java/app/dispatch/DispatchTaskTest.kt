package app.dispatch

import android.app.Application
import android.util.Size
import app.flash.ReactHostLoader
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hub's kind 16 (Futures.addCallback's listener), as the RN host's preview surface uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.dispatch"])
class DispatchTaskTest {
    @Test
    fun aClosedPreviewSurfaceIsReleased() {
        val loader = ReactHostLoader()
        loader.dimensions = Size(32, 16)
        val session = loader.createPreviewSurface()
        val surface = (session.surfaces.single() as D.i0_2).surface
        assertTrue(surface.isValid)
        session.surfaces.single().close()
        assertFalse(surface.isValid)
    }

    @Test
    fun aFailedFutureHandsOnItsCause() {
        val cause = IllegalStateException("no camera")
        var failure: Throwable? = null
        DispatchTask(16, Futures.immediateFailedFuture<Any?>(cause), object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) = Unit
            override fun onFailure(t: Throwable) { failure = t }
        }).run()
        assertSame(cause, failure)
    }
}
