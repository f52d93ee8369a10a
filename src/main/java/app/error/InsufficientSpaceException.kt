/*
 * Exception subclass with default, message, cause and free-space constructors; the three-argument
 * one reports name, size and available bytes.
 */
package app.error

class InsufficientSpaceException : Exception {
    constructor(message: String, kind: Int) : super(message)

    constructor(ex: String?, size: Int, available: Int) : super("Not enough free space to write $ex of $size bytes, available $available bytes.")

    constructor() : super()

    constructor(ex: String?) : super(ex)

    constructor(ex: String?, e: Throwable?) : super(ex, e)
}
