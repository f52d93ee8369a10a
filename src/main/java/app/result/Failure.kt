package app.result

/**
 * A location call that failed for another reason than permission or settings; [message] may be
 * null.
 */
data class Failure(val message: String?) : LocationStatus("1", 4)
