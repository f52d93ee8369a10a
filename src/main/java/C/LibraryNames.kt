package C

/** Kind 19: a model's rule file is in; it is kept on the task [a] with the weights [b]. */
class f_2(private val kind: Int, private val a: Any?, private val b: Any?) : b6.i_2 {
    override fun e(file: java.io.File) {
        val task = a as c6.d_2
        task.ruleFile = file
        task.weights = b as c6.b_2
    }
}
