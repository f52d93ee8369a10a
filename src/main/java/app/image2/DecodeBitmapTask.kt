/*
 * Bundles a context, a path and decode options into a suspend function object, so a coroutine can
 * run the decode later.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

class DecodeBitmapTask(
    val context: Context,
    val path: String,
    val options: BitmapFactory.Options
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? =
        ImageScaler.decodeBitmap(context, path, options)
}
