/*
 * Exposes one shared Holder instance, created when the class initializes.
 */
package app.holder;

public final class Holder {

  public static final Holder INSTANCE = new Holder();
}
