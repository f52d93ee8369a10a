/*
 * Holds one shared default limit state, built with the value 128.
 */
package app.config3;

public abstract class Limits {
    public static final NoSiteState defaultLimit = new NoSiteState(128);
}
