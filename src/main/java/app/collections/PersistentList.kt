/*
 * Declares a List whose add, addAll, filter, removeAt and set each return a PersistentList rather
 * than returning nothing, plus builder() returning a PersistentListBuilder.
 */
package app.collections

import builders.PersistentListBuilder
import functions.Predicate

interface PersistentList<E : Any?> : List<E>, Collection<E> {
    fun add(index: Int, element: E): PersistentList<E>
    fun add(element: E): PersistentList<E>
    fun addAll(elements: Collection<E>): PersistentList<E>
    fun builder(): PersistentListBuilder<E>
    fun filter(predicate: Predicate<E>): PersistentList<E>
    fun removeAt(index: Int): PersistentList<E>
    fun set(index: Int, element: E): PersistentList<E>
}
