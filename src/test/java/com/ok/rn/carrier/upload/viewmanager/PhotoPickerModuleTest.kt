package com.ok.rn.carrier.upload.viewmanager

import android.Manifest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feature.FeatureModuleProvider
import app.file.pages.RouterPageRoute
import app.file.pages.fillMediaStore
import app.media3.MediaPickerViewModel
import com.ok.intl.feature.file.RouterPageParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.HostScreenTest
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.CameraScreenTest
import testing.idleTenTimes
import testing.shown
import testing.tap

/**
 * The RN photo picker as the carrier's feature package 8 registers it (WBRNPhotoPickerManager):
 * JS asks for the camera with 3 photos at most and 2 picked already, so `core/camera` opens for
 * the one slot left and the photo taken comes back to JS's callback (Done with none taken closes it and
 * gives JS nothing); a mode it doesn't know opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.rn.carrier.upload.viewmanager", "app.upload.coroutines"])
class PhotoPickerModuleTest : CameraScreenTest() {
    private var picked: Any? = null

    private fun invoke(mode: String) {
        val rn = ReactInstanceManager(activity, listOf(FeatureModuleProvider(8))).apply { createReactContext() }
        val params = Arguments.createMap().apply {
            putString("pickerMode", mode); putString("source", "publish"); putInt("maxSelectNum", 3); putInt("minSelectNum", 1)
            putArray("alreadySelectedPhotos", Arguments.fromList(listOf("https://img.example/a.jpg", "/sdcard/DCIM/b.jpg")))
        }
        rn.callNativeMethod("WBRNPhotoPickerManager", "invokeMediaPicker", params, Callback { picked = it[0] }, Callback { })
        idleTenTimes()
    }

    @Test
    fun cameraOpensForTheSlotsLeftAndThePhotoGoesBackToJs() {
        // Done with no photo taken closes the camera and gives JS nothing.
        invoke("camera")
        tap(activity, "Done (0/1)")
        idleTenTimes()
        assertFalse(shown(activity, "Take photo"))
        assertEquals(null, picked)

        invoke("camera")
        assertTrue(shown(activity, "Done (0/1)"))
        tap(activity, "Take photo")
        idleTenTimes()
        tap(activity, "Done (1/1)")
        idleTenTimes()

        val photos = (picked as ReadableArray).toArrayList()
        assertEquals(1, photos.size)
        val photo = File(JSONObject(photos[0] as String).getString("filePath"))
        assertTrue(photo.name.startsWith("publish_") && photo.length() > 0)
    }

    @Test
    fun anUnknownModeOpensNothing() {
        invoke("video")
        assertFalse(shown(activity, "Take photo"))
        assertEquals(null, picked)
    }
}

/** In photo mode the module opens the `core/file` picker (its extra params skipped) and JS's callback gets the picked paths. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.rn.carrier.upload.viewmanager", "app.upload.coroutines", "app.file.pages"])
class PhotoPickerGalleryTest : HostScreenTest({ module { viewModel { MediaPickerViewModel() } } }) {
    @Test
    fun photoModeOpensThePickerAndThePickGoesBackToJs() {
        fillMediaStore()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        showHost(RouterPageRoute("core/file", RouterPageParams.serializer()))
        val rn = ReactInstanceManager(activity, listOf(FeatureModuleProvider(8))).apply { createReactContext() }
        val params = Arguments.createMap().apply { putInt("maxSelectNum", 2); putInt("minSelectNum", 1); putArray("alreadySelectedPhotos", Arguments.fromList(emptyList())) }
        var picked: Any? = null
        rn.callNativeMethod("WBRNPhotoPickerManager", "invokeMediaPicker", params, Callback { picked = it[0] }, Callback { })
        idle()
        assertTrue(texts().contains("Camera"))
        tap { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("/sdcard/DCIM/beach.jpg") }
        tap("Done (max 2)")
        assertEquals(listOf("/sdcard/DCIM/beach.jpg"), (picked as ReadableArray).toArrayList())
    }
}
