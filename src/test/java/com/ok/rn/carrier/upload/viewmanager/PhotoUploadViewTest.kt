package com.ok.rn.carrier.upload.viewmanager

import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import android.net.ConnectivityManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ok.intl.R
import ui.MessageDialogFragment
import app.AppServices
import app.chat.startup.CitySheetTest
import app.feature.FeatureModuleProvider
import app.file.pages.MediaPickerTest
import app.upload.coroutines.UploadImageViewHolder
import app.upload.coroutines.UploadStatus
import backend.LocalBackend
import backend.UploadBackend
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.awaitSiteLocale
import java.io.File
import java.net.URL

/**
 * The RN photo upload view as the carrier's feature package 9 registers it: JS places
 * "WBRNPhotoUploadView" with a list of picked paths, the view uploads each to the backend's
 * `/easypost/api/posts/images/upload` and tells JS the urls; an upload the backend refuses marks its
 * photo failed and gives JS no url; on mobile data the user is asked first, and "Not now" sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.rn.carrier.upload.viewmanager"])
class PhotoUploadViewTest : CitySheetTest() {
    private lateinit var controller: ActivityController<FragmentActivity>

    private fun place(paths: List<String>, props: Map<String, Any?> = emptyMap(), beforeView: () -> Unit = {}): Pair<ReactInstanceManager, WBRNPhotoUploadViewManager> {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        onMain { AppServices.siteDataSource.refreshCountries(); AppServices.siteDataSource.updateLocale("en", "XA") }
        onMain { awaitSiteLocale { it.country == "XA" } }
        val rn = ReactInstanceManager(activity, listOf(FeatureModuleProvider(9))).apply { createReactContext() }
        beforeView()
        rn.createView("WBRNPhotoUploadView", activity, props + ("list" to Arguments.fromList(paths)))
        return rn to rn.viewManagers["WBRNPhotoUploadView"] as WBRNPhotoUploadViewManager
    }

    private fun urlsToJs(rn: ReactInstanceManager) =
        rn.events.filter { it.second == "onUploadListChanged" }.map { (it.third!!.getArray("urls") as ReadableArray).toArrayList() }

    @Test
    fun picturesFromJsAreUploadedAndJsGetsTheirUrls() {
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val photo = File(AppServices.hostProvider.getApplication().filesDir, "photo1.jpg").apply { writeBytes(bytes) }
        val (rn, manager) = place(listOf(photo.path))

        waitFor { manager.mImages.firstOrNull()?.status == UploadStatus.SUCCESS }
        val url = manager.mImages.single().url!!
        assertEquals(listOf(listOf(url)), urlsToJs(rn))
        assertArrayEquals(bytes, URL(url).readBytes())
        // The photo stays on the phone: what went up was a copy.
        assertArrayEquals(bytes, photo.readBytes())
    }

    /** A photo over the size limit goes up scaled (ImageScaler's bounds and sampled decodes, then its save). */
    @Test
    fun aPhotoOverTheSizeLimitIsUploadedScaledDown() {
        // A 2000x1500 JPEG of noise, well over the size limit.
        val noise = java.awt.image.BufferedImage(2000, 1500, java.awt.image.BufferedImage.TYPE_INT_RGB)
        java.util.Random(1).let { r -> for (y in 0 until 1500) for (x in 0 until 2000) noise.setRGB(x, y, r.nextInt()) }
        val app = AppServices.hostProvider.getApplication()
        val photo = File(app.filesDir, "big.jpg").also { javax.imageio.ImageIO.write(noise, "jpg", it) }
        // Picked from the media store, which opens its files for the scaler's reads.
        Robolectric.setupContentProvider(OpeningMediaStore::class.java, MediaStore.AUTHORITY)
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.Files.FileColumns.DATA, photo.path); put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        })
        val (_, manager) = place(listOf(photo.path))

        waitFor { manager.mImages.firstOrNull()?.status == UploadStatus.SUCCESS }
        // What went up is the scaled copy, not the photo (a failed decode would have failed the upload).
        assertTrue(URL(manager.mImages.single().url).readBytes().size < photo.length())
    }

    /** A photo over the size limit in the app's own storage, which the media store does not list, goes up scaled too. */
    @Test
    fun aPhotoOverTheSizeLimitTheMediaStoreDoesNotListIsUploadedScaledDown() {
        val noise = java.awt.image.BufferedImage(2000, 1500, java.awt.image.BufferedImage.TYPE_INT_RGB)
        java.util.Random(2).let { r -> for (y in 0 until 1500) for (x in 0 until 2000) noise.setRGB(x, y, r.nextInt()) }
        val photo = File(AppServices.hostProvider.getApplication().filesDir, "own.jpg").also { javax.imageio.ImageIO.write(noise, "jpg", it) }
        val (_, manager) = place(listOf(photo.path))

        waitFor { manager.mImages.firstOrNull()?.status == UploadStatus.SUCCESS }
        // What went up is the photo read and halved, not a stand-in for a file that could not be opened.
        val sent = javax.imageio.ImageIO.read(URL(manager.mImages.single().url))
        assertEquals(listOf(1000, 750), listOf(sent.width, sent.height))
    }

    /** The phone's media store: it opens the file of a row for reading. */
    class OpeningMediaStore : MediaPickerTest.MediaProvider() {
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
            query(uri, arrayOf(MediaStore.Files.FileColumns.DATA), "_id = ?", arrayOf(uri.lastPathSegment!!), null).use { c ->
                if (c.moveToFirst()) ParcelFileDescriptor.open(File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY) else null
            }
    }

    /** A photo over the size limit whose scaled copy can't be made (the media store can't open it) holds up none after it. */
    @Test
    fun aPhotoOverTheLimitTheMediaStoreCannotOpenLeavesTheNextOneToGoUp() {
        val app = AppServices.hostProvider.getApplication()
        val big = File(app.filesDir, "unopenable.jpg").apply { writeBytes(ByteArray(1_500_000) { 1 }) }
        Robolectric.setupContentProvider(MediaPickerTest.MediaProvider::class.java, MediaStore.AUTHORITY)
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.Files.FileColumns.DATA, big.path); put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        })
        val photo = File(app.filesDir, "after-unopenable.jpg").apply { writeBytes(ByteArray(800) { 5 }) }
        val (_, manager) = place(listOf(big.path, photo.path))

        waitFor { manager.mImages.getOrNull(1)?.status == UploadStatus.SUCCESS }
        assertEquals(UploadStatus.PENDING, manager.mImages[0].status)
    }

    /** JS's accessible prop reaches the photo list view. */
    @Test
    fun theAccessiblePropSetsTheListsFocus() {
        val (_, manager) = place(emptyList(), mapOf("accessible" to false))
        assertFalse(manager.mRecyclerView!!.isFocusable)
    }

    @Test
    fun anUploadTheBackendRefusesMarksThePhotoFailed() {
        val empty = File(AppServices.hostProvider.getApplication().filesDir, "empty.jpg").apply { writeBytes(ByteArray(0)) }
        val stored = UploadBackend.images().size
        val (rn, manager) = place(listOf(empty.path))

        waitFor { manager.mImages.firstOrNull()?.status == UploadStatus.FAILED }
        assertEquals(null, manager.mImages.single().url)
        assertEquals(stored, UploadBackend.images().size)
        assertEquals(listOf(emptyList<Any>()), urlsToJs(rn))
    }

    @Test
    fun anUploadThatCannotReachTheServerMarksThePhotoFailed() {
        val photo = File(AppServices.hostProvider.getApplication().filesDir, "photo3.jpg").apply { writeBytes(ByteArray(500) { 3 }) }
        val (rn, manager) = place(listOf(photo.path)) { LocalBackend.stop() }

        waitFor { manager.mImages.firstOrNull()?.status == UploadStatus.FAILED }
        assertEquals(null, manager.mImages.single().url)
        assertTrue(manager.mFileUploadResponseMap.isEmpty())
        assertEquals(listOf(emptyList<Any>()), urlsToJs(rn))
    }

    private fun onMobileData(): File {
        val app = AppServices.hostProvider.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) })
        return app.filesDir
    }

    private fun alert() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().singleOrNull()?.view

    @Test
    fun onMobileDataUploadSendsTheBatchAndDroppingTheViewCancelsIt() {
        val photos = (1..2).map { n -> File(onMobileData(), "batch$n.jpg").apply { writeBytes(ByteArray(1000 * n) { n.toByte() }) } }
        val (rn, manager) = place(photos.map { it.path }, mapOf("maxSelectNum" to 5))

        waitFor { alert() != null }
        assertEquals(listOf(UploadStatus.PENDING, UploadStatus.PENDING), manager.mImages.map { it.status })
        alert()!!.findViewById<TextView>(R.id.button_secondary)!!.apply { assertEquals("Upload", text) }.performClick()
        waitFor { manager.mImages.all { it.status == UploadStatus.SUCCESS } }
        assertEquals(5, manager.mAdapter!!.maxCount)
        assertEquals(2, urlsToJs(rn).last().size)
        assertEquals(listOf(1000, 2000), manager.mImages.map { URL(it.url).readBytes().size })

        manager.onDropViewInstance(manager.mRecyclerView!!)
        waitFor { manager.mImages.isEmpty() }
    }

    @Test
    fun onMobileDataTheUserIsAskedFirstAndNotNowSendsNothing() {
        val photo = File(onMobileData(), "photo2.jpg").apply { writeBytes(ByteArray(2000) { 7 }) }
        val stored = UploadBackend.images().size
        val (_, manager) = place(listOf(photo.path))

        waitFor { alert() != null }
        assertEquals("Not on Wi-Fi", alert()!!.findViewById<TextView>(R.id.message_title_text)!!.text)
        // "Not now": nothing is sent.
        alert()!!.findViewById<TextView>(R.id.button_primary)!!.apply { assertEquals("Not now", text) }.performClick()
        waitFor { alert() == null }
        assertEquals(UploadStatus.PENDING, manager.mImages.single().status)
        assertEquals(stored, UploadBackend.images().size)
    }

    /** A photo's remove icon asks first (ShowConfirmDialogCoroutine): "Cancel" keeps it, "Remove" drops it and JS hears the shorter list. */
    @Test
    fun removingAPhotoAsksFirst() {
        val photos = (1..2).map { n -> File(AppServices.hostProvider.getApplication().filesDir, "keep$n.jpg").apply { writeBytes(ByteArray(500 * n) { n.toByte() }) } }
        val (rn, manager) = place(photos.map { it.path })
        waitFor { manager.mImages.all { it.status == UploadStatus.SUCCESS } }

        manager.mAdapter!!.onDelete(0)
        waitFor { alert() != null }
        assertEquals("Remove photo", alert()!!.findViewById<TextView>(R.id.message_title_text)!!.text)
        alert()!!.findViewById<TextView>(R.id.button_secondary)!!.apply { assertEquals("Cancel", text) }.performClick()
        waitFor { alert() == null }
        assertEquals(2, manager.mImages.size)

        manager.mAdapter!!.onDelete(0)
        waitFor { alert() != null }
        alert()!!.findViewById<TextView>(R.id.button_primary)!!.apply { assertEquals("Remove", text) }.performClick()
        waitFor { manager.mImages.size == 1 }
        assertEquals(photos[1].path, manager.mImages.single().path)
        assertEquals(listOf(photos[1].path), (rn.events.last { it.second == "onPhotoListChanged" }.third!!.getArray("path") as ReadableArray).toArrayList())
    }

    /** The remove question, re-created with its page (rotation, process restore), closes instead of failing the page. */
    @Test
    fun aRemoveQuestionRecreatedWithItsPageCloses() {
        val photo = File(AppServices.hostProvider.getApplication().filesDir, "asked.jpg").apply { writeBytes(ByteArray(500) { 4 }) }
        val (_, manager) = place(listOf(photo.path))
        waitFor { manager.mImages.all { it.status == UploadStatus.SUCCESS } }
        manager.mAdapter!!.onDelete(0)
        waitFor { alert() != null }

        activity = controller.recreate().get()
        waitFor { alert() == null }
        assertEquals(1, manager.mImages.size)
    }

    /** Once a photo is removed, a later photo's remove icon removes that photo, not the one after it. */
    @Test
    fun aLaterPhotosRemoveIconRemovesItAfterAnEarlierOneWent() {
        val photos = (1..3).map { n -> File(AppServices.hostProvider.getApplication().filesDir, "row$n.jpg").apply { writeBytes(ByteArray(500 * n) { n.toByte() }) } }
        val (_, manager) = place(photos.map { it.path })
        waitFor { manager.mImages.all { it.status == UploadStatus.SUCCESS } }
        val grid = manager.mRecyclerView!!
        activity.setContentView(grid)
        waitFor { grid.findViewHolderForAdapterPosition(1) != null }
        val remove = { holder: UploadImageViewHolder ->
            holder.actionIcon.performClick()
            waitFor { alert() != null }
            alert()!!.findViewById<TextView>(R.id.button_primary)!!.performClick()
            waitFor { alert() == null }
        }
        remove(grid.findViewHolderForAdapterPosition(0) as UploadImageViewHolder)
        // The grid is laid out again: the second photo's row, bound at position 1, is now the first.
        waitFor { manager.mImages.size == 2 && grid.findViewHolderForAdapterPosition(0) != null }

        remove(grid.findViewHolderForAdapterPosition(0) as UploadImageViewHolder)
        waitFor { manager.mImages.size == 1 }
        assertEquals(photos[2].path, manager.mImages.single().path)
    }
}
