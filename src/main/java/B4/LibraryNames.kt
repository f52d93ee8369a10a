package B4

// The sort key of a list entry under the renamed name the app's files use: an entry that is
// comparable is its own key.

class a_2(private val kind: Int) : Function1<Any?, Comparable<*>?> {
    override fun invoke(entry: Any?): Comparable<*>? = entry as? Comparable<*>
}
