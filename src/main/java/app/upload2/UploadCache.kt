/*
 * Holds one upload's record: whether it is running, and its result.
 */
package app.upload2

data class UploadCache(
    var isUploading: Boolean,
    var response: ImageItem?
)
