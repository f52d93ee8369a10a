/*
 * Reads an image from a URI, shrinks it and uploads it as JPEG bytes. It decodes twice over one
 * buffered stream: a bounds-only pass picks a power-of-two sample size, then a full pass decodes,
 * and the bitmap is scaled to fit 1024 pixels. The bytes are recompressed at lower quality while
 * too large, then sent through a file uploader whose dispatcher receives the shared reference and
 * the view model. The reference's value after the upload is returned, or null if no bitmap was
 * produced.
 */
package account.profile.edit

import android.graphics.BitmapFactory
import android.net.Uri
import app.AppServices
import app.config.ConfigBlock
import app.core.MiscUtils
import app.dispatch9.LambdaDispatcher
import app.flash.StringConcatHelper as ListToStringFormatter
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

class ImageUploadAction(
    private val uri: Uri,
    private val repository: EditProfileViewModel
) {
    suspend fun invoke(): Any? {
        val ref = Ref.ObjectRef<Any>()
        
        var processedBitmap: android.graphics.Bitmap? = null
        
        MiscUtils.openUriStream(uri)?.use { rawStream ->
            val bufferedStream = BufferedInputStream(rawStream)
            // Marking with the largest limit lets reset rewind after the bounds pass, so the same
            // stream feeds the second decode.
            bufferedStream.mark(Int.MAX_VALUE)
            
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(bufferedStream, null, options)
            bufferedStream.reset()
            
            val originalHeight = options.outHeight
            val originalWidth = options.outWidth
            var inSampleSize = 1
            val maxDimension = 2048
            
            if (originalHeight > maxDimension || originalWidth > maxDimension) {
                val halfHeight = originalHeight / 2
                val halfWidth = originalWidth / 2
                // Both halved sides must stay at least 2048 for the sample size to double. For
                // 9000x9000 the halves are 4500, giving 2 then 4, and it stops at 4500/4=1125. For
                // 5000x3000 the half height of 1500 stops it at 1.
                while (halfHeight / inSampleSize >= maxDimension && halfWidth / inSampleSize >= maxDimension) {
                    inSampleSize *= 2
                }
            }
            
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            
            val decodedBitmap = BitmapFactory.decodeStream(bufferedStream, null, options)
            
            processedBitmap = decodedBitmap?.let { bitmap ->
                val targetSize = 1024
                // The longer side is fitted to 1024, so smaller images are enlarged too. For
                // example, 2250x1500 gives a scale of about 0.455 and a result of 1024x682.
                val scale = minOf(
                    targetSize.toFloat() / bitmap.width,
                    targetSize.toFloat() / bitmap.height
                )
                val newWidth = (bitmap.width * scale).toInt()
                val newHeight = (bitmap.height * scale).toInt()
                android.graphics.Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            }
        }
        
        // If no stream came back or decoding returned null, the reference is returned without any
        // upload.
        val finalBitmap = processedBitmap ?: return ref.element
        
        val outputStream = ByteArrayOutputStream()
        
        // The first encoding uses quality 100; lower qualities are tried only if it exceeds 2 MiB.
        finalBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, outputStream)
        var bytes = outputStream.toByteArray()
        
        // Recompress, starting at quality 90 and lowering it each pass, while the result exceeds 2 MiB
        var quality = 90
        // The loop runs at quality 90, 80 and so on down to 10, then stops whatever the size.
        while (bytes.size > 2097152 && quality > 0) {
            outputStream.reset()
            finalBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, outputStream)
            bytes = outputStream.toByteArray()
            quality -= 10
        }
        
        val inputStream = ByteArrayInputStream(bytes)
        
        val countryDomain = AppServices.featureToggles.fetchLocale().countryInfo.domain
        // The upload URL is built from the current locale's country domain.
        val baseUrl = ListToStringFormatter.concat(countryDomain, "/easypost/api/posts/images/upload")
        
        val fileUploader = AppServices.loggerFactory.createFileUploader()
        val baseUploader = fileUploader.upload(
            baseUrl,
            null,
            uri,
            inputStream,
            ConfigBlock(24),
            LambdaDispatcher(23, ref, repository),
            ConfigBlock(25)
        )
        // The reference is read only after the awaited flow is invoked, so any value the
        // dispatcher stores during the upload is what gets returned.
        val uploadFlow = baseUploader.await
        uploadFlow.invoke()
        
        return ref.element
    }
}
