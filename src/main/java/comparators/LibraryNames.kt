package comparators

/** The order of Stream's log file share (app/dispatch2/DispatchTask kind 7, comparator kind 13): oldest log part first. */
class IndexedComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as java.io.File).lastModified().compareTo((b as java.io.File).lastModified())
}
