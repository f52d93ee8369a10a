package enumsupport

// The optimised build's enum switch table: the case index of an enum constant (its ordinal), -1 for null.

object EnumSwitch {
    @JvmStatic
    fun indexOf(value: Enum<*>?): Int = value?.ordinal ?: -1
}
