package app.listener

/** Told once a DelegateSlot's delegate is set. */
fun interface SlotListener {
    fun onReady()
}
