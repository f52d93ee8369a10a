package q2

/** A check run once when asked; [f] answers whether it is to run again (app/dispatch8/CallbackDispatcher kind). */
interface f_2 {
    fun f(): Boolean
}
