/*
 * When run, passes the event name network_error_show to the view manager's actionLog.
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

// 上报网络错误展示日志
internal class NetworkErrorShowAction(val viewManager: WBRNPhotoUploadViewManager) {
  suspend fun run() {
    viewManager.actionLog("network_error_show")
  }
}
