package progress

/** Progress of a transfer: [bytes] of [total] done (written from app/util5/ReactUtils.kt's callers). */
fun interface ProgressListener {
    fun onProgress(bytes: Long, total: Long)
}
