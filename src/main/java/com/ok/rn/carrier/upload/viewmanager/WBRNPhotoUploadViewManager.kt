/*
 * Backs a React Native photo grid that lets JS show, add, preview, delete, retry and upload
 * photos. createViewInstance builds a PhotoAdapter wired to four click callbacks and puts it in a
 * three-column recycler view; React props and clicks each launch a coroutine on Main in rnScope
 * that hands this manager to a helper object. Those helpers and the companion functions share the
 * manager's mImages, mAdapter, mRecyclerView and mMaxCount fields. An upload posts the file to the
 * current locale's domain; its success or failure comes back through SwitchLambda into
 * handleUploadResult or handleUploadError, which both end in updateState. Results reach JS as the
 * three bubbling events registered in getExportedCustomBubblingEventTypeConstants.
 */
package com.ok.rn.carrier.upload.viewmanager

import com.ok.intl.R
import analytics.ActionEvent
import app.upload.coroutines.CancelAllUploads
import app.upload.coroutines.NetworkErrorLogAction
import app.upload.coroutines.NetworkErrorShowAction
import ok.feature.lambda.SwitchLambda
import app.upload.coroutines.NotifyAdapterChanged
import app.upload.coroutines.NotifyAdapterColorChanged
import app.upload.coroutines.PrepareImageList
import app.upload.coroutines.SetImagesFromArray
import app.upload.coroutines.SetMaxCount
import app.upload.coroutines.ShowConfirmDialogCoroutine
import app.upload.coroutines.UploadImageAt
import app.upload.coroutines.UploadPendingImages
import app.upload.coroutines.UploadStateUpdater
import app.upload.coroutines.WifiClickNoLogger
import app.upload.coroutines.WifiClickYesLogger
import feature.Feature
import files.FileResolver
import photo.PhotoAdapter
import photo.PhotoItem
import scope.ReactCoroutineScope
import services.AppServices
import streams.ContentStreams
import widget.PhotoRecyclerView
import widget.PhotoSpacingDecoration
import widget.WifiAlertDialog
import wifi.WifiAlertPolicy
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import com.dortefen.service.api.http.WBUploadProcess
import com.dortefen.service.api.http.WBUploadResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class WBRNPhotoUploadViewManager
    : SimpleViewManager<View>(), NativeModule {

    // Each companion function takes the manager as an explicit argument and forwards to it, so
    // code holding only a manager reference, such as SwitchLambda, can reach private members like
    // updateState and previewImage.
    companion object {
        private const val TAG = "WBRNPhotoUploadViewManager"
        private const val REACT_CLASS = "WBRNPhotoUploadView"

        /** The add-photo click as ActionDispatcher kind 16 runs it: the event goes out on the manager's list view. */
        fun onAddPhotoClick(manager: WBRNPhotoUploadViewManager, reactContext: ThemedReactContext) =
            manager.onAddPhotoClicked(reactContext, manager.mRecyclerView!!)

        /** The preview and delete clicks by position, as PhotoUploadCallback kinds 0 and 1 run them. */
        @JvmStatic
        fun previewImageAt(manager: WBRNPhotoUploadViewManager, position: Int): Any = manager.previewImage(position)

        /** The retry click by position (app/dispatch9/LambdaDispatcher kind 25): the item is uploaded again. */
        @JvmStatic
        fun retryAt(manager: WBRNPhotoUploadViewManager, reactContext: ThemedReactContext, position: Int): Any = manager.retry(reactContext, position)

        /**
         * Forwards to deleteImage, which only hands the index to ShowConfirmDialogCoroutine on
         * Main and does not touch mImages itself.
         */
        @JvmStatic
        fun deleteImageAt(manager: WBRNPhotoUploadViewManager, position: Int): Any = manager.deleteImage(position)

        /** The upload's server answer (ok/feature/lambda/SwitchLambda kind 21). */
        @JvmStatic
        fun handleUploadResult(filePath: String, manager: WBRNPhotoUploadViewManager, file: File, serverPath: String): Any {
            Log.d(TAG, "updateResult: $serverPath")
            // A response without a non-empty data.url marks the item failed by clearing
            // its url. A JSON parse failure is logged and reported, and the item is
            // marked failed as well.
            try {
                // A body that is not JSON throws here and takes the catch branch; optString
                // returns an empty string for a missing key, so {"data":{}} and a body with no
                // data object both fall to the failure branch.
                val imageUrl = JSONObject(serverPath).optJSONObject("data")?.optString("url")
                if (!imageUrl.isNullOrEmpty()) {
                    manager.updateState(filePath, true, imageUrl)
                } else {
                    Log.w(TAG, "upload 上传失败, item path is: $filePath")
                    manager.updateState(filePath, false)
                }
            } catch (e: JSONException) {
                Log.w(TAG, "upload 上传失败, item path is: $filePath and updateResult is $serverPath")
                AppServices.log.report(
                    "publish upload",
                    "upload result parse failed, exception: ${e.message}"
                )
                manager.updateState(filePath, false)
            }
            // The file resolved in upload is deleted once the server has answered, whether the
            // item succeeded or failed; the result of delete is not checked.
            val uploadedFile = File(file.absolutePath)
            if (uploadedFile.exists()) {
                uploadedFile.delete()
            }
            // Returns Unit typed as Any, like the other companion forwarders.
            return Unit
        }

        /** The upload's failure (ok/feature/lambda/SwitchLambda kind 22). */
        @JvmStatic
        fun handleUploadError(filePath: String, manager: WBRNPhotoUploadViewManager, cacheDir: String, error: Throwable): Any {
            Log.d(TAG, "upload error", error)
            Log.w(TAG, "upload 上传失败, item path is: $filePath")
            AppServices.log.report("publish upload", "upload failed, message: $error")
            manager.updateState(filePath, false)
            val cachedFile = File(cacheDir)
            if (cachedFile.exists()) {
                cachedFile.delete()
            }
            // server and connection errors get a follow-up on the main thread
            val message = error.message
            // For example a message "Connection reset" matches, and a SocketException matches even
            // when its message is null, while any other error with a null message skips the
            // follow-up.
            if (message?.contains("Server error") == true
                || message?.contains("Connection") == true
                || error is SocketException
            ) {
                // Launched in rnScope like the rest of the manager's work, so it belongs to the
                // job that onCatalystInstanceDestroy cancels.
                manager.rnScope.launch(Dispatchers.Main) {
                    NetworkErrorShowAction(manager).run()
                }
            }
            return Unit
        }
    }

    // @JvmField exposes the scope as a plain field, so Java callers and the companion handlers
    // launch on the same scope as the instance methods.
    @JvmField val rnScope = ReactCoroutineScope()

    // Prefixes every analytics action name in actionLog; it stays "post" until the source prop is
    // set, giving names such as "post_wifi_show".
    private var source: String = "post"

    // Passed to PhotoAdapter when the view is created; later maxSelectNum values go to SetMaxCount
    // instead.
    var mMaxCount = 9

    // @Volatile makes a reassigned list reference visible across threads, but it does not guard
    // changes made inside the list; the getter and setter only read and write the backing field.
    @Volatile
    var mImages: MutableList<PhotoItem> = mutableListOf()
        get() = field
        set(value) {
            field = value
        }

    // One manager keeps a single view and adapter reference, so a second createViewInstance call
    // replaces both; they stay null until the first call.
    var mRecyclerView: PhotoRecyclerView? = null

    var mAdapter: PhotoAdapter? = null

    // Serves as the GridLayoutManager span count, which in its default vertical orientation means
    // columns, and is given to PhotoSpacingDecoration so both use the same column count.
    private val rows = 3

    val mFileUploadResponseMap: MutableMap<String, WBUploadResponse> = mutableMapOf()

    // JS looks the native view up by this name.
    override fun getName() = REACT_CLASS

    override fun createViewInstance(reactContext: ThemedReactContext): View {
        // The adapter's callbacks come in the order add, preview, retry, delete; each one only
        // forwards to a manager method.
        mAdapter = PhotoAdapter(
            mMaxCount,
            {
                // The lambda runs at click time, after mRecyclerView has been assigned below, so
                // the non-null assertion holds once the view exists.
                onAddPhotoClicked(reactContext, mRecyclerView!!)
            },
            { position ->
                previewImage(position)
            },
            { position ->
                retry(reactContext, position)
            },
            { position ->
                deleteImage(position)
            }
        )
        mRecyclerView = PhotoRecyclerView(reactContext, null).apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(reactContext, rows)
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            // Converts 5.5 dp to pixels and truncates: at density 2.0 this gives 11 px, at 3.0 it
            // gives 16.5, truncated to 16.
            val spacing = (5.5f * reactContext.resources.displayMetrics.density).toInt()
            addItemDecoration(PhotoSpacingDecoration(rows, spacing))
        }
        // The recycler view is the React root view, so its id is the target of every event this
        // manager sends.
        return mRecyclerView as View
    }

    @ReactProp(name = "itemBackgroundColor")
    fun itemBackgroundColor(view: View, itemBackgroundColor: String?) {
        // A null or empty value is ignored, and so is one without "#": "#FFFFFF" passes, "white"
        // does not; the inner null check lets the compiler treat the value as non-null.
        if (!TextUtils.isEmpty(itemBackgroundColor)) {
            if (itemBackgroundColor != null && itemBackgroundColor.contains("#")) {
                rnScope.launch(Dispatchers.Main) {
                    NotifyAdapterColorChanged(this@WBRNPhotoUploadViewManager, itemBackgroundColor)
                }
            }
        }
    }

    @ReactProp(name = "list")
    fun list(view: View, list: ReadableArray?) {
        // The array may be null; it is logged and passed on to SetImagesFromArray unchanged.
        Log.d(TAG, "list:::" + list?.toArrayList().toString())
        rnScope.launch(Dispatchers.Main) {
            SetImagesFromArray(list, this@WBRNPhotoUploadViewManager)
        }
    }


    @Suppress("unused")
    @ReactProp(name = "maxSelectNum")
    fun maxSelectNum(view: View, maxSelectNum: Int?) {
        // A null value leaves the current maximum as it is.
        maxSelectNum?.let {
            rnScope.launch(Dispatchers.Main) {
                SetMaxCount(this@WBRNPhotoUploadViewManager, it)
            }
        }
    }


    @Suppress("unused")
    @ReactProp(name = "accessible")
    fun setAccessible(view: View, accessible: Boolean) {
        // Maps the accessible prop straight onto focusability.
        view.isFocusable = accessible
    }

    private fun previewImage(position: Int) {
        // Each click only enqueues a coroutine on Main, so the adapter callback returns before the
        // work runs.
        rnScope.launch(Dispatchers.Main) {
            PrepareImageList(this@WBRNPhotoUploadViewManager, position)
        }
    }

    private fun deleteImage(index: Int) {
        rnScope.launch(Dispatchers.Main) {
            ShowConfirmDialogCoroutine(this@WBRNPhotoUploadViewManager, index)
        }
    }

    private fun retry(reactContext: ReactContext, index: Int) {
        rnScope.launch(Dispatchers.Main) {
            UploadImageAt(this@WBRNPhotoUploadViewManager, reactContext, index)
        }
    }

    fun startUpload(reactContext: ReactContext) {
        // With no images nothing is launched; otherwise UploadPendingImages receives the manager
        // and the context.
        if(mImages.isEmpty()){
            return;
        }
        rnScope.launch(Dispatchers.Main) {
            UploadPendingImages(this@WBRNPhotoUploadViewManager, reactContext)
        }
    }

    fun onAddPhotoClicked(reactContext: ThemedReactContext, composeView: View) {
        // The event carries an empty map and is sent to the id of the view passed in.
        reactContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(composeView.id, "onAddPhotoClicked", Arguments.createMap())
    }

    // All list updates run on Main. Items are matched by local path, so an item deleted before its
    // callback fires is ignored. A failed item is sent again only by retry.
    private fun updateState(filePath: String, isSuccess: Boolean, url: String? = null) {
        // A null url becomes an empty string, so a failure always reaches UploadStateUpdater with
        // an empty url.
        rnScope.launch(Dispatchers.Main) {
            UploadStateUpdater(this@WBRNPhotoUploadViewManager, filePath, isSuccess, url.orEmpty()).update()
        }
    }

    // With images at "a.jpg" and "b.jpg" the event is {"path":["a.jpg","b.jpg"]}; before any view
    // exists the target id falls back to 0.
    fun onPhotoListChanged(reactContext: ReactContext) {
        val event = Arguments.createMap()
        val paths = Arguments.createArray()
        for (p in mImages) {
            paths.pushString(p.path)
        }
        event.putArray("path", paths)
        reactContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(mRecyclerView?.id ?: 0, "onPhotoListChanged", event)
    }

    // Each event name maps to phasedRegistrationNames.bubbled under the same name, which JS
    // receives as a prop of that name.
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Map<String, Map<String, String>>> {
        val builder = MapBuilder.builder<String, Map<String, Map<String, String>>>()
        builder.put(
            "onAddPhotoClicked",
            MapBuilder.of<String, Map<String, String>>("phasedRegistrationNames", MapBuilder.of("bubbled", "onAddPhotoClicked"))
        )
        builder.put(
            "onPhotoListChanged",
            MapBuilder.of<String, Map<String, String>>("phasedRegistrationNames", MapBuilder.of("bubbled", "onPhotoListChanged"))
        )
        builder.put(
            "onUploadListChanged",
            MapBuilder.of<String, Map<String, String>>("phasedRegistrationNames", MapBuilder.of("bubbled", "onUploadListChanged"))
        )
        return builder.build()
    }

    override fun onDropViewInstance(view: View) {
        super.onDropViewInstance(view)
        // super runs first; the cancellation itself is left to CancelAllUploads on Main.
        rnScope.launch(Dispatchers.Main) {
            CancelAllUploads(this@WBRNPhotoUploadViewManager)
        }
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        // Cancels the scope's job, ending every coroutine still running in rnScope, pending
        // uploads included.
        rnScope.job.cancel(null);
    }

    fun onUploadListChanged(reactContext: ReactContext) {
        val urls = Arguments.createArray()

        // Only non-empty urls are sent: of three items whose urls are "u1", "" and null, the event
        // carries just ["u1"].
        for (p in mImages) {
            if (null != p.url && p.url!!.isNotEmpty()) urls.pushString(p.url)
        }
        val event = Arguments.createMap()
        event.putArray("urls", urls)
        reactContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(mRecyclerView?.id ?: 0, "onUploadListChanged", event)
    }

    @ReactProp(name = "source")
    fun source(view: View, source: String) {
        // Only stored here; it is read later by actionLog.
        this.source = source;
    }

    @ReactProp(name = "onCompletion")
    fun onCompletion(
        view: View, isSuccess: Boolean
    ) {
    }

    override fun onAfterUpdateTransaction(view: View) {
        super.onAfterUpdateTransaction(view);
        // Runs after each batch of prop updates has been applied to the view.
        rnScope.launch(Dispatchers.Main) {
            NotifyAdapterChanged(this@WBRNPhotoUploadViewManager)
        }
    }

    // Resolves the path against the cache directory, turns the file into a uri with b_2.C and
    // opens a stream; if either step yields null it returns null with no state update and no
    // report.
    suspend fun upload(context: Context, filePath: String): WBUploadResponse? {
        val cacheDir = context.cacheDir.absolutePath
        val file = FileResolver.resolve(context, filePath, cacheDir)
        val uri = b_2.C(context, file)
        if (uri == null) {
            return null
        }
        val inputStream = ContentStreams.open(uri)
        if (inputStream == null) {
            return null
        }
        Log.d(TAG, "begin http  upload file  $uri");
        val result = runCatching {
            // The upload url is the locale's domain string followed by the fixed images upload
            // path.
            val currentDomain = AppServices.siteData.currentLocale().countryInfo.domain
            val url =
                currentDomain + "/easypost/api/posts/images/upload"
            // Progress updates are ignored; the server answer goes to handleUploadResult with the
            // resolved file (kind 21) and a failure goes to handleUploadError with the cache path
            // (kind 22).
            AppServices.apiProvider.client().upload(url,
                null, uri, inputStream, { _: WBUploadProcess ->
                    // progress
                }, SwitchLambda(filePath, this, file, 21) as (String) -> Unit,
                SwitchLambda(filePath, this, cacheDir, 22) as (Throwable) -> Unit
            )
        }
        // Only an exception thrown by the code inside runCatching takes this branch, and it runs
        // NetworkErrorLogAction rather than the show action used by the error callback.
        val e = result.exceptionOrNull()
        if (e != null) {
            Log.d(TAG, "upload onFailure", e)
            Log.w(TAG, "upload onFailure 上传失败, item path is: $filePath")
            AppServices.log.report(
                "publish upload",
                "upload failed, message: $e"
            )
            updateState(filePath, false);
            val cachedFile = File(cacheDir)
            if (cachedFile.exists()) {
                cachedFile.delete()
            }
            rnScope.launch(Dispatchers.Main) {
                NetworkErrorLogAction(this@WBRNPhotoUploadViewManager).run()
            }
        }
        // Returns what the client's upload call returned, or null when it threw.
        return result.getOrNull()
    }

    // wifi Confirm
    suspend fun wifiConfirm(context: ReactContext): Boolean {
        // hasNet is true when the active network has Wi-Fi transport, and also when the permission
        // is missing or the capability query throws; null capabilities count as false.
        val hasNet =
            if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                try {
                    cm.getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                } catch (e: Throwable) {
                    true
                }
            } else true

        // The checks run in order: Wi-Fi or a policy that hides the alert lets the upload go
        // ahead, and no FragmentActivity means no upload.
        if (hasNet) return true
        if (!WifiAlertPolicy.shouldShow()) return true
        val activity = context.currentActivity as? FragmentActivity ?: return false
        val userSettings = AppServices.userSettings.get(Feature.FEATURE_RN, null)
        val key = "upload_wifi_alert"
        val now = System.currentTimeMillis().toString()
        // Stores the current time in milliseconds under "upload_wifi_alert" before the dialog is
        // shown, then logs "wifi_show".
        userSettings.put(key, now)
        actionLog("wifi_show", null);
        // Suspends until a button is pressed: the button in the cancel slot shows the upload text
        // and resumes true, the one in the ok slot resumes false; each button also logs its choice
        // in a separate coroutine.
        val result = suspendCancellableCoroutine<Boolean?> { cont ->
            val title = context.getString(R.string.zpb_common_wifi_tips_title)
            val content = context.getString(R.string.zpb_common_wifi_tips_title_content)
            val cancel = context.getString(R.string.txt_send_up)
            val ok = context.getString(R.string.zpb_common_wifi_tips_upload)
            val dialog = WifiAlertDialog(
                title = title,
                content = content,
                cancel = ok,
                ok = cancel,
                onClickCancel = { /* 上传 */
                    rnScope.launch { WifiClickYesLogger(this@WBRNPhotoUploadViewManager)() }
                    cont.resume(true)
                },
                onClickOk = { /* 不上传 */
                    rnScope.launch { WifiClickNoLogger(this@WBRNPhotoUploadViewManager)() }
                    cont.resume(false)
                }
            )
            dialog.show(activity.supportFragmentManager, null)
        }
        // A null result is treated as a refusal.
        return result ?: false;
    }

    suspend fun actionLog(actionType: String, params: HashMap<String, String>? = null) {
        // Builds the event name from source and the action type, for example "post_wifi_show",
        // with params passed through, null by default.
        AppServices.analytics.track(ActionEvent("${source}_${actionType}", params))
    }

}
