package androidx.fragment.app

// The fragment library's transaction (its package-private BackStackRecord) under the name the app's files use.

/** A transaction on [manager]: f = add (op 1), d = commit, allowing state loss when asked. */
class a_2(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()
    fun f(containerId: Int, fragment: Fragment, tag: String?, op: Int): a_2 = apply { transaction.add(containerId, fragment, tag) }
    fun d(allowStateLoss: Boolean): Int = if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
