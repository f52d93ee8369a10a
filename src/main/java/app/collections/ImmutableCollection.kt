/*
 * Combines ImmutableSet and Collection into one element type, adding no members.
 */
package app.collections

interface ImmutableCollection<E : Any?> : ImmutableSet<E>, Collection<E>
