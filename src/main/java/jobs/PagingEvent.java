/*
 * Abstract class with no members; it serves only as a common supertype.
 */
package jobs;

public abstract class PagingEvent {}
