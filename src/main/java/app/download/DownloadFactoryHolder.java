/*
 * Singleton class that declares nothing but its own INSTANCE.
 */
package app.download;

public final class DownloadFactoryHolder {
    public static final DownloadFactoryHolder INSTANCE = new DownloadFactoryHolder();
}
