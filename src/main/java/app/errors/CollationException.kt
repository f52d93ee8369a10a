package app.errors

/** A locale the collator can't use (JS RangeError). */
class CollationException(message: String) : Exception(message)
