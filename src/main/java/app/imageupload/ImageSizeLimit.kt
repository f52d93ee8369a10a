package app.imageupload

/**
 * The image compression tiers picked by the screen's shorter side (written from their callers,
 * app/chat/session/ChatMessageSender.kt and app/image2/ImageScaler.kt): files over maxFileSizeKb are
 * scaled to fit maxWidth x maxHeight. The figures are chosen here; the tree holds none.
 */
enum class ImageSizeLimit(val maxFileSizeKb: Int, val maxWidth: Int, val maxHeight: Int) {
    P_1080(1024, 1920, 1920),
    P_720(512, 1280, 1280),
    P_480(256, 960, 960);

    /** maxFileSizeKb under the name ImageScaler reads. */
    val maxFileSize: Int get() = maxFileSizeKb
}
