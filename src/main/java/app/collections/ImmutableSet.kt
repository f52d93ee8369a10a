/*
 * Marks a Set as an ImmutableSet without adding any members of its own.
 */
package app.collections

interface ImmutableSet<E : Any?> : Set<E>, Collection<E>
