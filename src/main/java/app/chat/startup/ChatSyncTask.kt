/*
 * Passes a sync option map, together with the app's resource provider, to ReactUtils.send.
 */
package app.chat.startup

import app.AppServices
import java.util.HashMap
import app.util5.ReactUtils

class ChatSyncTask {
    suspend fun sync(option: HashMap<*, *>) {
        ReactUtils.send(AppServices.resourceProvider, option)
    }
}
