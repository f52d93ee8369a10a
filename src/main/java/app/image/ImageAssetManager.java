package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import assets.ImageAsset;

public final class ImageAssetManager {

    /**
     * The lock is static, so putBitmap is serialised across every manager instance, not per
     * manager.
     */
    public static final Object LOCK = new Object();
    public final Context context;
    public final Map imageAssets;
    public final String baseUrl;

    public ImageAssetManager(Drawable.Callback callback, String baseUrl,
                             Map imageAssets) {
        // Appends a trailing slash so names can be concatenated directly: "img" becomes "img/".
        // Null or empty stays as given.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl = baseUrl + '/';
        }
        this.baseUrl = baseUrl;
        this.imageAssets = imageAssets;
        // Only a View callback yields a context. Any other callback, null included, leaves context
        // null.
        if (!(callback instanceof View)) {
            context = null;
        } else {
            context = ((View) callback).getContext().getApplicationContext();
        }
    }

    public void putBitmap(String key, Bitmap bitmap) {
        synchronized (LOCK) {
            // key must already be in imageAssets. A missing key makes the next line throw
            // NullPointerException.
            ImageAsset imageAsset = (ImageAsset) imageAssets.get(key);
            imageAsset.bitmap = bitmap;
        }
    }

}
