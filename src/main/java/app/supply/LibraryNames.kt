package app.supply
// GMS measurement flag supplier under the name app/media/MultiTypeFactory implements.

/** A measurement flag's value, read when asked. */
interface Supplier {
    fun readFlagValue(): Any
}
