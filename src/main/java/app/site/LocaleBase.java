/*
 * Memberless abstract base that LocaleListException extends.
 */
package app.site;

public abstract class LocaleBase {
}
