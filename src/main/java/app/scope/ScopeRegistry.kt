/*
 * Gathers a scope's modules, its definitions and the qualifiers of its nested scopes, all kept in
 * insertion order, under a random identifier made at construction. Equality and hashing use only
 * that identifier, so two registries with the same contents are still unequal.
 */
package app.scope

import app.definition.KeyNames
import app.util.SecureRandomHolder
import chat.Definition
import chat.Instance
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.b_2

@OptIn(ExperimentalUuidApi::class)
class ScopeRegistry(val isRoot: Boolean) {
    val id: String
    val modules: LinkedHashSet<Instance> = linkedSetOf()
    val definitions: LinkedHashMap<String, Definition> = linkedMapOf()
    val linkedQualifiers: LinkedHashSet<Qualifier> = linkedSetOf()

    val callbacks: ArrayList<ScopeCallback<*>> = arrayListOf()

    init {
        // Random version 4 UUID: set the version and variant bits
        val bytes = ByteArray(16) { 0 }.apply { SecureRandomHolder.random.nextBytes(this) }
        bytes[6] = ((bytes[6].toInt() and 0x0f) or 0x40).toByte()
        bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
        id = Uuid.a(
            b_2.c(0, bytes),
            b_2.c(8, bytes),
        ).toString()
    }

    /**
     * The key joins the type's key name, the qualifier value (empty when absent) and the bean name
     * with colons. A later definition with the same key replaces the earlier one and keeps its
     * original position.
     */
    fun registerDefinition(definition: Definition) {
        val beanDefinition = definition.beanDefinition
        val key = buildString {
            append(KeyNames.keyOf(beanDefinition.type))
            append(':')
            append(beanDefinition.qualifier?.value.orEmpty())
            append(':')
            append(beanDefinition.name)
        }
        definitions[key] = definition
    }

    fun addModule(module: Instance) {
        modules += module
    }

    /**
     * The block runs against a ScopeDsl bound to this registry first, so the qualifier is recorded
     * only if the block returns normally.
     */
    fun scope(qualifier: Qualifier, block: ScopeDsl.() -> Unit) {
        ScopeDsl(qualifier, this).apply(block)
        linkedQualifiers += qualifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScopeRegistry) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
