/*
 * Singleton class exposing only its INSTANCE, with no fields or methods.
 */
package app.di5;

public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();
}
