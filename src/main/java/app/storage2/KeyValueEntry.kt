/*
 * Immutable pair of a key and a nullable value whose equality and hash compare both fields; a null
 * value hashes as 0.
 */
package app.storage2

class KeyValueEntry(
    val key: String,
    val value: String?
) {
    override fun equals(other: Any?) = if (this === other) true
    else other is KeyValueEntry &&
        key == other.key &&
        value == other.value

    override fun hashCode() = 31 * key.hashCode() + (value?.hashCode() ?: 0)
    override fun toString() = "Entry(key=$key, value=$value)"
}
