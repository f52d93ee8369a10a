// Stand-in for Stream Chat's io.getstream.chat.android.models.UploadedFile (stream-chat-android, not
// served here): where an uploaded file can be fetched.
package io.getstream.chat.android.models

/** The uploaded [file]'s URL and, for a video, its cover's [thumbUrl]. */
data class UploadedFile(val file: String, val thumbUrl: String? = null)
