package li

// Stream Chat's upload progress callback (io.getstream.chat.android.client.utils.ProgressCallback, the chat
// replacement in stubs/) under the renamed names the app's files use.

/** Stream's `ProgressCallback`: [a] is `onProgress`, [b] `onError`, [c] `onSuccess`. */
interface a_2 : io.getstream.chat.android.client.utils.ProgressCallback {
    fun a(uploaded: Long, total: Long)
    fun b(error: Ui.d_2)
    fun c(message: String?)

    override fun onProgress(bytesUploaded: Long, totalBytes: Long) = a(bytesUploaded, totalBytes)
    override fun onError(error: io.getstream.result.Error) = b(error)
    override fun onSuccess(url: String?) = c(url)
}
