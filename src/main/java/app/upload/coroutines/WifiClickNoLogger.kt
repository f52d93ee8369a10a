/*
 * Logs a "wifi_click" action through the manager with result "0".
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

class WifiClickNoLogger(private val manager: WBRNPhotoUploadViewManager) {
    suspend operator fun invoke() {
        val map = HashMap<String, String>()
        map.put("result", "0")
        manager.actionLog("wifi_click", map)
    }
}
