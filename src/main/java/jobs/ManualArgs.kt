/*
 * Paging event wrapping TriggerLoadArgs. Equality and hash depend only on args, so two instances
 * with equal args compare equal.
 */
package jobs

class ManualArgs(val args: TriggerLoadArgs) : PagingEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManualArgs) return false

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }
    override fun toString(): String {
        return "Manual(args=$args)"
    }
}
