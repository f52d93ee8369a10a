package Yf

/** A task run once when asked ([t] runs it). */
fun interface m0_2 {
    fun run()

    companion object {
        @JvmStatic fun t(task: m0_2) = task.run()
    }
}
