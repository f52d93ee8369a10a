package app.upload.coroutines

class PhotoItem(
    var filePath: String?,
    var status: UploadStatus,
    var url: String?
) {
    constructor() : this(null, UploadStatus.DEFAULT, null)

    /** A photo at [path] not yet uploaded (the RN view's list). */
    constructor(path: String) : this(path, UploadStatus.DEFAULT, null)

    /** The local path, else the uploaded url: the key the RN view keeps its upload under. */
    val path: String get() = filePath ?: url.orEmpty()

    /**
     * All three fields are mutable and take part in equality, so changing one alters the hash of
     * an item already in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoItem) return false

        if (filePath != other.filePath) return false
        if (status != other.status) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // A null filePath or url hashes as 0.
        var result = filePath?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val re = StringBuilder("UploadImage(").append("filePath=")
        re.append(filePath)
        re.append(", ").append("status=")
        re.append(status)
        re.append(", ").append("url=")
        re.append(url)
        return re.append(")").toString()
    }
}
