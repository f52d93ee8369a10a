/*
 * Common base type for scroll events such as OnScroll; it declares no members.
 */
package app.home.stream;

public abstract class ScrollEvent { }
