package gallery

/**
 * What a full-screen image gallery shows: [count] pages of [images] (urls or paths), opening on
 * [initialPage], with [spacing] dp between thumbnails or pages.
 */
data class ImageGalleryData(
    val count: Int,
    val initialPage: Int,
    val spacing: Int,
    val images: List<String>?,
)
