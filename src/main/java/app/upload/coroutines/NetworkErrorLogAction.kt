/*
 * Suspending action that passes the fixed event name network_error_show to viewManager.actionLog.
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

// 上报网络错误展示日志
internal class NetworkErrorLogAction(val viewManager: WBRNPhotoUploadViewManager) {
  suspend fun run() {
    viewManager.actionLog("network_error_show")
  }
}
