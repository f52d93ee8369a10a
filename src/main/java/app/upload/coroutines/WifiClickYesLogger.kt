/*
 * Logs a "wifi_click" action through the manager with result "1".
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

class WifiClickYesLogger(private val manager: WBRNPhotoUploadViewManager) {
    suspend operator fun invoke() {
        val map = HashMap<String, String>()
        map.put("result", "1")
        manager.actionLog("wifi_click", map)
    }
}
