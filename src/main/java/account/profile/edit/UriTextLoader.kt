/*
 * Asks the view model for a base URL of mUri on the IO dispatcher, then passes it to callback; a
 * null view model or a null result skips callback.
 */
package account.profile.edit

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriTextLoader(
    private val accountViewModel: AccountViewModel?,
    private val mUri: Uri,
    private val callback: (String) -> Unit
) {
    suspend fun load() {
        val accountViewM = this.accountViewModel ?: return
        val baseUrl: String?
        baseUrl = withContext(Dispatchers.IO) {
            accountViewM.getBitmapBaseUrl(mUri)
        }
        if (baseUrl != null) {
            callback(baseUrl)
        }
    }
}
