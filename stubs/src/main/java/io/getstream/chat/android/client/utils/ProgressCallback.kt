// Stand-in for Stream Chat's io.getstream.chat.android.client.utils.ProgressCallback
// (stream-chat-android, not served here): an upload's progress and end.
package io.getstream.chat.android.client.utils

interface ProgressCallback {
    fun onSuccess(url: String?)
    fun onError(error: io.getstream.result.Error)
    fun onProgress(bytesUploaded: Long, totalBytes: Long)
}
