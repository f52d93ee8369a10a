package notice

/** A notice shown on the home page as a dialog. */
data class NoticeInfo(
    val title: String?, val message: String?, val confirmLabel: String?, val cancelLabel: String?,
    val imageUrl: String?, val linkUrl: String?
)
