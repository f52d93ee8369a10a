/*
 * Final class with no fields or methods; it carries no state or behavior.
 */
package finish.page;

public final class DialogOptions {}
