/*
 * Stateless singleton function that returns an item's key string, for use wherever a key selector
 * is expected.
 */
package animation

import items.ItemInfo

class KeyExtractor private constructor() : (ItemInfo) -> String {
    override fun invoke(item: ItemInfo): String {
        return item.key
    }

    companion object {
        val INSTANCE: KeyExtractor = KeyExtractor()
    }
}
