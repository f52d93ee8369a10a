/*
 * Implements SheetPresenter by turning bottom-sheet requests into string parameters for a routed
 * dialog opened through the app's resource provider. Message calls wait on activityRef until it
 * holds a live Activity, then show through a shared SheetHost, so something must publish an
 * Activity before they resume.
 */
package prompt

import android.app.Activity
import app.AppServices
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import options.OptionStyle
import presenter.SheetPresenter
import sheet.SheetHost

/**
 * SheetPresenter 的实现。
 */
class SheetController : SheetPresenter {

    /**
     * Created on the first message call, then reused for every later one.
     */
    private val sheetHost by lazy { SheetHost() }
    // 保存当前可用的 Activity，为空时表示暂不可用
    val activityRef = MutableStateFlow<WeakReference<Activity>?>(null)


    override suspend fun showBottomSheet(
        style: OptionStyle?,
        title: String,
        icons: List<String>?,
        items: List<String>,
        confirm: String?,
        cancel: String?,
        selectedPosition: Int?,
        function: (Any?) -> Unit
    ): Boolean {
        val resourceProvider = AppServices.resourceProvider
        val params = HashMap<String,String>().apply {
            // Null optional arguments become empty strings, while a null selectedPosition becomes
            // the text "null" because toString is called on the nullable Int.
            put("style", style?.name ?: "")
            put("title", title)
            // Lists are flattened to one comma-joined string, e.g. ["a","b"] becomes "a,b".
            put("icons", icons?.toList()?.joinToString(",") ?: "")
            put("items", items.toList().joinToString(","))
            put("confirm", confirm ?: "")
            put("cancel", cancel ?: "")
            put("selectedPosition", selectedPosition.toString())
        }

        // The Boolean result and any callback invocation come entirely from openWithParams.
        return resourceProvider.openWithParams(
            "dialog/core/bottomSheet", // 底部弹窗路由。
            params,// 需要传递给 dialog 的参数
            callback = function
        );

    }

    /**
     * 公开的挂起函数，挂起直到 Activity 可用，然后显示消息。
     */
    override suspend fun showMessage(message: String) {
        // mapNotNull drops both a null reference and a cleared WeakReference, so first() suspends
        // with no timeout until a live Activity appears.
        val activity = activityRef.mapNotNull { it?.get() }.first()
        sheetHost.show(activity, message)
    }

    /**
     * 挂起直到 Activity 可用，然后显示字符串资源对应的消息。
     */
    override suspend fun showResource(resId: Int) {
        val activity = activityRef.mapNotNull { it?.get() }.first()
        // The string is resolved through the awaited Activity, so lookup also waits for
        // availability.
        val message = activity.getString(resId)
        sheetHost.show(activity, message)
    }
}
