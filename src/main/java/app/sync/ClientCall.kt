package app.sync

/** A Play services remote call: run on the connected client [t], completing [u]. */
interface ClientCall {
    fun accept(t: Any?, u: Any?)
}
