/*
 * Creates ItemRef transfers from a URL, save path, MIME type and File. Variants add a progress
 * callback or a tracking listener, and one method creates an upload instead.
 */
package app.download;

import app.chat.callbacks.UploadProgressListener;

import app.chat.tracking.TrackingSink;

import app.items.ItemRef;

import java.io.File;

public interface DownloadFactory {
    ItemRef createDownload(String url, String savePath, String mimeType, File file);

    ItemRef createDownloadWithCallback(String url, String savePath, String mimeType, File file, UploadProgressListener callback);

    ItemRef createDownloadWithListener(String url, String savePath, String mimeType, File file, TrackingSink listener);

    ItemRef createUpload(String url, String savePath, String mimeType, File file);
}
