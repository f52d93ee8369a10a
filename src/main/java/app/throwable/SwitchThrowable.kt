/*
 * fillInStackTrace dispatches on kind. For kinds 1 to 4 it returns the instance itself through a
 * synchronized helper without calling the superclass. Any other kind, including 5 from the
 * one-argument constructor, defers to Throwable's own implementation.
 */
package app.throwable

// Kinds 1 to 4 skip capturing the stack trace.
class SwitchThrowable : Throwable {
    val kind: Int
    constructor(str: String, `val`: Int) : super(str) {
        kind = `val`
    }
    /**
     * Without an explicit kind, the default 5 selects the superclass's fillInStackTrace.
     */
    constructor(str: String) : super(str) {
        kind = 5
    }

    @Synchronized
    private fun asThrowableA(): Throwable {
        return this as Throwable
    }

    @Synchronized
    private fun asThrowableB(): Throwable {
        return this as Throwable
    }

    @Synchronized
    private fun asThrowableC(): Throwable {
        return this as Throwable
    }

    @Synchronized
    private fun asThrowableD(): Throwable {
        return this as Throwable
    }

    override fun fillInStackTrace(): Throwable {
        return when (kind) {
            1 -> {
                asThrowableA()
            }
            2 -> {
                asThrowableB()
            }
            3 -> {
                asThrowableC()
            }
            4 -> {
                asThrowableD()
            }
            else -> {
                super.fillInStackTrace()
            }
        }
    }
}
