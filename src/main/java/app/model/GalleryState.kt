package app.model

/** The gallery pager's state: the images it pages through. */
data class GalleryState(val images: List<Any?> = emptyList())
