/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package app.crashlytics.ndk;

public interface NdkComponent {}
