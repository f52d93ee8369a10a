package U5

// Names the hub app/chat/ui/ComposeUtils.kt (parseMetadata) uses that the tree holds nowhere else (written minimal).

/** A metadata rule: [key], its value [value] and the group keys it applies to. */
class c_2(@JvmField val key: String, @JvmField val value: String, @JvmField val groupKeys: List<String>) {
    companion object {
        /** A new concurrent set of rules. */
        @JvmStatic fun a(): MutableSet<c_2> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }
}
