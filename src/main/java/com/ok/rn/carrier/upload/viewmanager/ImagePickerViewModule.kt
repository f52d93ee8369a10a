/*
 * Bridges React Native to the native media picker under the JavaScript name
 * WBRNPhotoPickerManager. invokeMediaPicker reads the mode, size limits, source and previously
 * chosen paths from the map, turns the paths into ImageItem objects, and passes them with a
 * callback wrapper to jumpToPickerScreen. That method starts either the photo or the camera upload
 * coroutine on the main dispatcher. Results reach JavaScript only through onComplete, and onCancel
 * is never called.
 */
package com.ok.rn.carrier.upload.viewmanager

import android.util.Log
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import app.gallery.ImageItem
import app.image2.imagesToJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.upload.coroutines.CameraUploadLambda
import app.upload.coroutines.FileUploadLambda

/**
 * Add photo picker for camera and other custom features here.
 */
internal class ImagePickerViewModule : ReactContextBaseJavaModule() {
    private val tag = this.javaClass.simpleName

    override fun getName(): String {
        return "WBRNPhotoPickerManager"
    }

    /**
     * @param photoPickerInvokeParams 是从RN环境传递过来的参数,指定了要唤起的页面
     * 1. 唤起哪个页面(pickerMode,为空时默认"photo").
     *      - "photo",打开相册选图,同时带上最大最小图片数量,
     *      - "camera",调用相机.
     * 2. maxSelectNum  最多多少张
     *    minSelectNum  最少多少张
     * 3. source 来源,为空时默认"post"
     * 4. 如果RN先前已经有选中的图片，要传给picker页面，是alreadySelectedPhotos,是一个String Array,
     *    以"http"开头的作为网络地址,否则作为本地路径
     *
     * @param onComplete 选择结果以Array的形式回传给RN
     */
    @ReactMethod
    fun invokeMediaPicker(
        photoPickerInvokeParams: ReadableMap,
        onComplete: Callback,
        @Suppress("UNUSED_PARAMETER") onCancel: Callback
    ) {
        Log.i("$tag-invokeMediaPicker", "start to invoke picker screen")
        // A null pickerMode or source falls back to photo and post.
        val pickerMode = photoPickerInvokeParams.getString("pickerMode") ?: "photo"
        val maxSize = photoPickerInvokeParams.getInt("maxSelectNum")
        val minSize = photoPickerInvokeParams.getInt("minSelectNum")
        val source = photoPickerInvokeParams.getString("source") ?: "post"

        val selectedImgFromRN = photoPickerInvokeParams.getArray("alreadySelectedPhotos")
        var pickedImgs: List<ImageItem> = emptyList()
        try {// wrap code with try...catch
            if (selectedImgFromRN != null) {
                val selectedImgArray = JSONArray(selectedImgFromRN.toArrayList())
                // An empty array gives the range 0..-1, so the loop body never runs.
                for (i in 0..(selectedImgArray.length() - 1)) {
                    val imgItem = ImageItem()
                    val imgPath: String = selectedImgArray.optString(i)
                    // Any path starting with http, https included, is treated as a remote URL, and
                    // everything else becomes a local file path.
                    if (imgPath.startsWith("http")) {
                        imgItem.url = imgPath
                    } else {
                        imgItem.filePath = imgPath
                    }
                    // Each addition builds a new list, so if parsing throws midway, the items
                    // added before the failure are still passed on.
                    pickedImgs = pickedImgs + imgItem
                }
            }
        } catch (e: Throwable) {
            // 解析失败时保留已经解析出的图片
        }

        // 把选择结果回传给RN
        val onAdd: (WritableArray) -> Unit = { onComplete.invoke(it) }

        // The count comes from the raw array, not from pickedImgs, so it includes entries even
        // when parsing stopped early, and an absent array counts as 0.
        val foldRN = selectedImgFromRN?.toArrayList()
        val lastSelectedCount =
            if (foldRN != null) {
                foldRN.size
            } else {
                0
            }
        jumpToPickerScreen(pickedImgs, onAdd, pickerMode, maxSize, minSize, source, lastSelectedCount)
    }

    /**
     * 准备跳转到picker页面,
     *
     * @param lastSelectedCount 之前RN环境已经选择了的图片数量
     */
    private fun jumpToPickerScreen(
        selectedImgs: List<ImageItem>?,
        onAdd: (WritableArray) -> Unit,
        pickerMode: String = "photo",
        maxSize: Int,
        minSize: Int,
        source: String = "post",
        lastSelectedCount: Int
    ) {
        // Modes other than photo and camera fall through both branches, so no picker opens and
        // onComplete is never invoked.
        if (pickerMode == "photo") {
            val processedParams = HashMap<String, String>()
            if (selectedImgs != null) {
                processedParams["selectedImgs"] = imagesToJson(selectedImgs)
            }
            // Every parameter is passed as a string, so the flag, limits and count are
            // stringified, and selectedImgs is included only when a list is given.
            processedParams["photoPicker"] = true.toString()
            processedParams["pickerMode"] = pickerMode
            processedParams["maxSize"] = maxSize.toString()
            processedParams["minSize"] = minSize.toString()
            processedParams["lastSelectedCount"] = lastSelectedCount.toString()
            // A fresh scope is made on each call, so the launched coroutine is not cancelled along
            // with this module.
            CoroutineScope(Dispatchers.Main).launch(
                block = FileUploadLambda(
                    processedParams,
                    onAdd,
                    null
                )
            )
        } else if (pickerMode == "camera") {
            // Camera mode ignores minSize and passes maxSize, lastSelectedCount and source
            // directly.
            CoroutineScope(Dispatchers.Main).launch(
                block = CameraUploadLambda(
                    maxSize,
                    lastSelectedCount,
                    source,
                    onAdd,
                    null
                )
            )
        }
    }
}
