package oj

/** A value source (app/chat/content/EmptyContent is one): [a] gives the value. */
abstract class d_2 {
    abstract fun a(): Any?
}
