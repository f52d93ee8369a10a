package app.file.pages

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppServices
import app.media3.MediaPickerViewModel
import app.media3.MediaPreviewViewModel
import com.ok.intl.feature.file.CameraPageParams
import com.ok.intl.feature.file.RouterPageParams
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.HostScreenTest
import testing.composeRoot
import testing.idleTimes
import testing.tapNearest
import testing.scrollList
import testing.selectedPaths
import testing.turnUntil

/**
 * The media picker the way the app opens it through the router: `core/file` lists the device's
 * images from MediaStore and gives the picked ones back as `selectedImgs` JSON.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages"])
// As KoinDefinition kind 6 builds the view model.
class MediaPickerTest : HostScreenTest({ module { viewModel { MediaPickerViewModel() } } }) {
    /** The device's media store: the MediaStore "files" table in an in-memory database. */
    open class MediaProvider : ContentProvider() {
        private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, media_type INTEGER, _data TEXT, duration INTEGER, mime_type TEXT, date_added INTEGER)")
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            db.query("files", projection, selection, args, null, null, order)
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, db.insert("files", null, values).toString())
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun tapImage(path: String) = tap { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(path) }

    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun pickerListsTheDeviceImagesAndGivesThePickBack() = runBlocking {
        fillMediaStore()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)

        // The route as KoinDefinition kind 1 builds it.
        showHost(RouterPageRoute("core/file", RouterPageParams.serializer()))
        var back: Any? = null
        val opened = AppServices.resourceProvider.openWithParams("core/file", hashMapOf("maxSize" to "1", "minSize" to "1")) { back = it }
        idle()
        assertTrue(opened)

        // Newest first; the video is not offered.
        val shown = descriptions().filter { it.startsWith("/sdcard/") }
        assertEquals(listOf("/sdcard/DCIM/cat.png", "/sdcard/DCIM/beach.jpg"), shown)
        // With nothing picked the bar offers the camera; a pick brings the done button.
        assertTrue(texts().contains("Camera"))

        tapImage("/sdcard/DCIM/beach.jpg")
        assertTrue(texts().contains("Done (max 1)"))
        // The limit is reached: a second image can't be added (ItemSelectionCallback kind 0 says so).
        tapImage("/sdcard/DCIM/cat.png")
        assertEquals("You can select up to 1 images", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // The bar's remove mark (the first commit's ImageItemCell corner icon, the smallest unnamed
        // clickable once laid out) drops the pick: the camera bar is back.
        composeRoot(activity.window.decorView)!!.measureAndLayoutForTest()
        idle()
        tapNearest(nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsActions.OnClick) != null }.sortedBy { it.size.width * it.size.height }) { true }
        idle()
        assertTrue(texts().contains("Camera"))
        tapImage("/sdcard/DCIM/beach.jpg")
        tap("Done (max 1)")
        @Suppress("UNCHECKED_CAST")
        val json = JSONArray((back as Map<String, String>)["selectedImgs"])
        assertEquals(1, json.length())
        assertEquals("/sdcard/DCIM/beach.jpg", json.getJSONObject(0).getString("filePath"))
        assertTrue(json.getJSONObject(0).getBoolean("isSelected"))
    }
}

/** Two images and a video in the device's media store, and [older] older images (`old<n>.jpg`). */
internal fun fillMediaStore(older: Int = 0) {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(MediaPickerTest.MediaProvider::class.java, MediaStore.AUTHORITY)
    val files = MediaStore.Files.getContentUri("external")
    fun row(path: String, mime: String, type: Int, added: Long) = ContentValues().apply {
        put(MediaStore.Files.FileColumns.DATA, path); put(MediaStore.Files.FileColumns.MIME_TYPE, mime)
        put(MediaStore.Files.FileColumns.MEDIA_TYPE, type); put(MediaStore.Files.FileColumns.DATE_ADDED, added)
        put(MediaStore.Files.FileColumns.DURATION, 0L)
    }
    app.contentResolver.insert(files, row("/sdcard/DCIM/beach.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 100))
    app.contentResolver.insert(files, row("/sdcard/DCIM/cat.png", "image/png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 200))
    // A video is left out unless the caller asks for videos.
    app.contentResolver.insert(files, row("/sdcard/DCIM/clip.mp4", "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 300))
    repeat(older) { app.contentResolver.insert(files, row("/sdcard/DCIM/old$it.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, it.toLong())) }
}

/**
 * Answers the permission request [activity] made last as granted, the way the system does: the
 * permissions are granted and the answer reaches the activity's result registry. Gives what was asked.
 */
internal fun grantAsked(activity: ComponentActivity): List<String> {
    val asked = shadowOf(activity).lastRequestedPermission
    shadowOf(activity).grantPermissions(*asked.requestedPermissions)
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
    shadowOf(Looper.getMainLooper()).idle()
    return asked.requestedPermissions.toList()
}

/** The media picker opened before the media permission is granted: the grant reaches the picker on that first open. */
// Its own sandbox (Koin's compose scope is kept per sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.ui.util"])
class MediaPickerGrantTest : HostScreenTest({ module { viewModel { MediaPickerViewModel() } } }) {
    @Test
    fun imagesShowOnTheFirstOpenOnceTheAskedPermissionIsGranted() = runBlocking {
        fillMediaStore()
        showHost(RouterPageRoute("core/file", RouterPageParams.serializer()))
        assertTrue(AppServices.resourceProvider.openWithParams("core/file", hashMapOf("maxSize" to "2")) { })
        idle()
        assertTrue(grantAsked(activity).contains(Manifest.permission.READ_MEDIA_IMAGES))
        idle()
        // The window draws a frame, as a device does after a change (this host draws none unless asked).
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        assertEquals(listOf("/sdcard/DCIM/cat.png", "/sdcard/DCIM/beach.jpg"), descriptions().filter { it.startsWith("/sdcard/") })
    }
}

/** More images than a page (60): the rest load (StoreCollectLambda, LastVisibleObserver, LoadWithContextLambda) once the grid's last tile shows. */
// Its own sandbox (Koin's compose scope is kept per sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.auth.flow"])
class MediaPickerPagingTest : HostScreenTest({ module { viewModel { MediaPickerViewModel() } } }) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theNextPageLoadsAtTheEndOfTheGrid() = runBlocking {
        fillMediaStore(older = 60)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        showHost(RouterPageRoute("core/file", RouterPageParams.serializer()))
        assertTrue(AppServices.resourceProvider.openWithParams("core/file", hashMapOf("maxSize" to "2")) { })
        idle()
        // The first page ends at old2.jpg; old0.jpg is on the next one.
        turnUntil({ scrollList(activity, 1e5f); composeRoot(activity.window.decorView)!!.measureAndLayoutForTest(); idleTimes(2) }, { descriptions() }) {
            "/sdcard/DCIM/old0.jpg" in descriptions()
        }
    }
}

/** The picker's camera entry: the camera opens with the picker's slots and the photo taken reaches the picker's opener (SelectedImagesLambda kinds 1, 2). */
// Its own sandbox (Koin's compose scope is kept per sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.media3", "app.auth.flow"])
class MediaPickerCameraTest : HostScreenTest({ module { viewModel { MediaPickerViewModel() }; viewModel { MediaPreviewViewModel() } } }) {
    @Test
    fun aPhotoTakenFromThePickerReachesItsOpener() = runBlocking {
        fillMediaStore()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        showHost(RouterPageRoute("core/file", RouterPageParams.serializer()), CameraPageRoute("core/camera", CameraPageParams.serializer()))
        var back: Any? = null
        assertTrue(AppServices.resourceProvider.openWithParams("core/file", hashMapOf("maxSize" to "2")) { back = it })
        idle()
        tap("Camera")
        tap("Take photo")
        // The camera counts against the picker's maxSize.
        tap("Done (1/2)")
        val paths = selectedPaths(back)
        assertEquals(1, paths.size)
        assertTrue(java.io.File(paths[0]).length() > 0)
    }
}

/** A tile's image opens the big-image picker on the picker's images from it (ItemTapCallback, ImageTapCoroutine); its Done gives the picker's opener that selection (SelectedImagesLambda kind 3). */
// Its own sandbox (Koin's compose scope is kept per sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.image2"])
class MediaPickerPreviewTest : HostScreenTest({ module { viewModel { MediaPickerViewModel() }; viewModel { app.media3.ItemsState() } } }) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aTilesImageOpensTheBigPickerWhoseDoneFinishesThePicker() = runBlocking {
        fillMediaStore()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        showHost(RouterPageRoute("core/file", RouterPageParams.serializer()), BigImgPageRoute("publish/gallery", com.ok.intl.feature.file.BigImgPageParams.serializer(), "pic"))
        var back: Any? = null
        assertTrue(AppServices.resourceProvider.openWithParams("core/file", hashMapOf("maxSize" to "2")) { back = it })
        idle()
        composeRoot(activity.window.decorView)!!.measureAndLayoutForTest()
        // The beach tile (the second) is tapped on its image, not on its mark.
        val mark = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("/sdcard/DCIM/beach.jpg") }.boundsInRoot
        tapNearest(nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.overlaps(mark) }) { true }
        idle()
        assertTrue(texts().containsAll(listOf("Select", "Done (max 2)")))
        tap("Select")
        tap("Done (max 2)")
        assertEquals(listOf("/sdcard/DCIM/beach.jpg"), selectedPaths(back))
    }
}

/** A selected image's tap in the bar opens the big-image picker on the selection (SelectedImagesLambda kind 0); what it leaves selected stays picked (kind 4). */
// Its own sandbox (Koin's compose scope is kept per sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "pickerbar"])
class MediaPickerSelectionPreviewTest : HostScreenTest({ module { viewModel { MediaPickerViewModel() }; viewModel { app.media3.ItemsState() } } }) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aPickDroppedInTheBigPickerIsDroppedFromThePicker() = runBlocking {
        fillMediaStore()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        showHost(RouterPageRoute("core/file", RouterPageParams.serializer()), BigImgPageRoute("publish/gallery", com.ok.intl.feature.file.BigImgPageParams.serializer(), "pic"))
        assertTrue(AppServices.resourceProvider.openWithParams("core/file", hashMapOf("maxSize" to "2")) { })
        idle()
        tap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("/sdcard/DCIM/beach.jpg") }
        composeRoot(activity.window.decorView)!!.measureAndLayoutForTest()
        idle()
        // The bar's image: of the square unnamed clickables, the smallest is its remove mark, the next the image.
        val unnamed = nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsActions.OnClick) != null }
        tapNearest(unnamed.filter { it.size.width == it.size.height }.sortedBy { it.size.width }.drop(1)) { true }
        idle()
        assertTrue(texts().containsAll(listOf("Selected", "Done (max 2)")))
        tap("Selected")
        tap("Done (max 2)")
        assertTrue(texts().contains("Camera"))
    }
}
