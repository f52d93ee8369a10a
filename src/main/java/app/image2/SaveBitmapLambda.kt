/*
 * Saves a bitmap as an image and returns where it ended up. On Android 10 and later it inserts a
 * MediaStore row under Pictures, writes the compressed bytes through the returned URI, sets the
 * pending flag to 0 and reads back the file path. On earlier versions it compresses straight into
 * the given file.
 */
package app.image2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

class SaveBitmapLambda(val context: Context,val file: File,val displayName: String,val store: ImageScaler,val format: Bitmap.CompressFormat,val bitmap: Bitmap,val quality: Int): suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope):String?{
        // From Android 10 on the image goes through MediaStore; older versions write the file directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            val cv=ContentValues().apply{
                put(MediaStore.Images.Media.DISPLAY_NAME,displayName)
                // The MIME type follows the format: PNG and WEBP map to their own types, and any
                // other format, JPEG included, becomes image/jpeg.
                put(MediaStore.Images.Media.MIME_TYPE,when(format){Bitmap.CompressFormat.PNG->"image/png";Bitmap.CompressFormat.WEBP->"image/webp";else->"image/jpeg"})
                put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_PICTURES)
            }
            val uri=context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,cv)
            if(uri!=null){
                // If no output stream opens, nothing is written, but the row is still updated and
                // queried.
                context.contentResolver.openOutputStream(uri)?.use{bitmap.compress(format,quality,it)}
                cv.clear()
                cv.put(MediaStore.Images.Media.IS_PENDING,0)
                context.contentResolver.update(uri,cv,null,null)
                val cursor=context.contentResolver.query(uri,arrayOf(MediaStore.Images.Media.DATA),null,null,null)
                var path:String?=null
                if(cursor!=null&&cursor.moveToFirst()){path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))}
                cursor?.close()
                if(path!=null)return path
            }else return null
            // Reached when no path comes back; this branch never writes to file.
            return file.absolutePath
        }else{
            FileOutputStream(file).use{bitmap.compress(format,quality,it)}
            // Below Android 10 the result is always the given file's absolute path.
            return file.absolutePath
        }
    }
}
