/*
 * Holds a bitmap decode request as a suspend function value.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

class DecodeBitmapLambda(val context: Context,val path: String,val options: BitmapFactory.Options): suspend (CoroutineScope) -> Bitmap? {
    /**
     * Ignores scope and returns ImageScaler.decodeBitmap's nullable result unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope):Bitmap? = ImageScaler.decodeBitmap(context,path,options)
}
