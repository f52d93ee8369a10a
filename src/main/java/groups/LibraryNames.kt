package groups

object GroupHelpers {
    /** Ends the current replace group and starts the next one with [key]; the next slot's value comes back. */
    @JvmStatic fun switchGroup(key: Int, composer: androidx.compose.runtime.Composer, node: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Same as [switchGroup], under the other name the files use. */
    @JvmStatic fun nextRemembered(key: Int, composer: androidx.compose.runtime.Composer, node: Boolean): Any? = switchGroup(key, composer, node)
}
