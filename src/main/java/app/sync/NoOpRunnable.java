/*
 * A shared Runnable whose run does nothing, usable wherever a Runnable is required but no work
 * should happen.
 */
package app.sync;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();
    @Override
    public void run() {}
}
