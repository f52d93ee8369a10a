package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import app.AppServices
import app.gallery.ImageItem
import app.util5.ReactUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.location.CallbackAdapter
import org.json.JSONArray
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.math.min

/**
 * @brief 이미지 파일 Scale 파일로 변경
 */
object ImageScaler {

    /**
     * @brief 분석 : 각 단계별로 빠르게 반환하도록 fail fast 원칙 적용
     * 특징 : Android Q(API 29) 미만이면 즉시 반환
     * 특징 : Android Q 이상에서는 ContentResolver를 통한 Uri 처리
     */
    fun decodeBitmap(
        context: Context,
        path: String,
        options: BitmapFactory.Options? = null,
    ): Bitmap? {
        // Below Android Q the path is decoded straight from the file; from Q on it is first mapped
        // to a content Uri and read through the ContentResolver.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return BitmapFactory.decodeFile(path, options)
        }

        try {
            val uri: Uri = toContentUri(context, File(path), path)
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            // openInputStream can return null; that is treated as a failed decode, the same as a
            // missing file. With inJustDecodeBounds set, decodeStream returns null but still fills
            // outWidth and outHeight.
            return if (inputStream == null) {
                null
            } else inputStream.use { stream ->
                return stream.let { BitmapFactory.decodeStream(it, null, options) }
            }
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught here; other exceptions reach the caller.
            Log.e("BitmapError", "File not found: $path", e)
            return null
        }
    }

    /**
     * @brief 분석 : 로컬 파일 경로를 MediaStore 콘텐츠 Uri로 변환 처리
     */
    fun toContentUri(context: Context, file: File, path: String): Uri {

        // A path with no file behind it is returned parsed as it is, so callers can get a Uri that
        // is not a content Uri.
        if (!file.exists()) {
            return Uri.parse(path)
        }

        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = MediaStore.Images.Media.DATA + " = ?"
        val selectionArgs = arrayOf(file.absolutePath)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Only the first row matching the absolute path is used. A null cursor or no match falls
        // back to a file Uri for the path.
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val id = cursor.getLong(idColumnIndex)
                return Uri.withAppendedPath(uri, id.toString())
            }
        }

        return Uri.fromFile(file)
    }

    fun toUri(context: Context, path: String?): Uri? {
        if (path == null) return null

        // Paths starting with "http", which includes "https", are passed through as remote Uris
        // without a MediaStore lookup.
        if (path.startsWith("http")) {
            return Uri.parse(path)
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 이상: ContentResolver 사용
            var value: Uri? = null
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Files.FileColumns.MEDIA_TYPE)
            val selection = MediaStore.Files.FileColumns.DATA + " = ?"
            val selectionArgs = arrayOf<String?>(path)

            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)

                    val id = cursor.getLong(idColumn)
                    val mediaType = cursor.getInt(typeColumn)

                    // Only image and video rows produce a Uri. Any other media type, or no
                    // matching row, leaves the result null.
                    val contentUri = when (mediaType) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                        }
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                            Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
                        }
                        else -> null
                    }

                    if (contentUri != null) {
                        value = contentUri
                    }
                }
            }

            value
        } else {
            // Android 9 이하: 파일 시스템 직접 접근
            Uri.fromFile(File(path))
        }
    }

    suspend fun publishGallery(
        imgs: List<ImageItem>?,
        selectedImgs: List<ImageItem>?,
        maxSize: Int,
        reject: ((Any?) -> Any?),
        intitalPage: Int
    ) {
        // Every value is sent as a string: the path lists as JSON array text and the numbers
        // through toString.
        val jsonObject = HashMap<String, String>()
        if ((imgs != null)) {
            var pathList = listOf<String>()
            for (item in imgs) {
                // Items with a null filePath are skipped, so the list can be shorter than imgs. A
                // null list leaves out the key, while an empty list sends "[]".
                item.filePath?.let { path ->
                    pathList = pathList + path
                }
            }
            val jsonArray = JSONArray(pathList).toString()
            jsonObject["imgs"] = jsonArray
        }

        if ((selectedImgs != null)) {
            var pathList = listOf<String>()
            for (item in selectedImgs) {
                item.filePath?.let { path ->
                    pathList = pathList + path
                }
            }
            val jsonArray = JSONArray(pathList).toString()
            jsonObject["selectedImgs"] = jsonArray
        }
        jsonObject["maxSize"] = maxSize.toString()
        jsonObject["initialPage"] = intitalPage.toString()
        ReactUtils.request(
            resourceProvider = AppServices.resourceProvider,
            endPoint = "publish/gallery",
            bodyObject = jsonObject,
            success = CallbackAdapter(5, reject),
        )
    }

    /**
     * @brief 적응형 파일 압축본 생성
     *
     * 특징 : 샘플링 로딩으로 대용량 이미지 처리시 OOM(Out of Memory) 예외 발생 방지
     * 특징 : 원본 이미지 크기와 무관하게 화면 크기에 맞는 적절한 크기로 로딩
     *
     * @param context 가능하면 앱의 main context 전달
     * @param filePath 원본 이미지 경로 (예: "/storage/emulated/0/DCIM/Camera/IMG_1234.jpg")
     * @param savePath 압축 이미지를 저장할 디렉터리 경로
     *
     * @return File 압축 이미지 파일 (원본이 기준 용량 이하면 원본 파일)
     */
    suspend fun scaleImageFile(
        context: Context,
        filePath: String,
        savePath: String,
    ): File {

        val maxSize = 1024
        val jpeg_quality = "90".toInt()

        // 화면 크기 가져오기 (최대 크기 결정용)
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels

        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        // The shorter screen side picks the preset. For example, 1080x2400 gives 1080 and P_1080,
        // 720x1280 gives P_720, and anything under 720 gives P_480.
        val minScreenSize = min(screenWidth, screenHeight)
        // 적응형 압축 설정
        val width = "1080".toInt()
        val height = "720".toInt()
        val compressSetting = when {
            minScreenSize >= width -> LazyColumnStateKey.P_1080
            minScreenSize >= height -> LazyColumnStateKey.P_720
            else -> LazyColumnStateKey.P_480
        }

        val maxFileSizeMB = compressSetting.maxFileSize

        // 원본 파일이 지정된 용량 이하면 압축하지 않고 반환
        val originalFile = filePath.let { File(it) }
        // Byte length divided by 1024, for example 3,145,728 / 1024 = 3072. At or below
        // maxFileSize the original is returned and no new file is written.
        val originalSizeMB = originalFile.length() / maxSize
        if (originalSizeMB <= maxFileSizeMB) {
            return originalFile
        }

        // 이미지 크기 가져오기 및 압축 레벨 결정
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // 이미지 크기만 확인
        }
        // This first pass reads only the bounds. The returned bitmap is null, and the size comes
        // from options.outWidth and outHeight.
        val bitmapOption = withContext(Dispatchers.IO, DecodeBitmapLambda(context, filePath, options))

        val originalWidth = options.outWidth
        val originalHeight = options.outHeight

        // 최대 크기 지정
        var maxWidth = compressSetting.maxWidth
        var maxHeight = compressSetting.maxHeight

        // 비율 유지하면서 최대 크기 제한
        if (originalWidth > maxWidth || originalHeight > maxHeight) {
            val ratio = originalWidth.toFloat() / originalHeight.toFloat()

            if (originalWidth > originalHeight) {
                maxWidth = maxWidth
                maxHeight = (maxWidth / ratio).toInt()
            } else {
                maxHeight = maxHeight
                maxWidth = (maxHeight * ratio).toInt()
            }
        }

        // inSampleSize 계산하여 메모리 효율적으로 이미지 로딩
        options.apply {
            // The sample size doubles only while both halved sides still reach the target, so the
            // decoded bitmap is never smaller than the box. For 4000x3000 into 1920x1440, the
            // halves are 2000x1500, which gives 2 and decodes to 2000x1500.
            inSampleSize = if (outHeight > maxHeight || outWidth > maxWidth) {
                val halfHeight: Int = outHeight / 2
                val halfWidth: Int = outWidth / 2
                var inSampleSize = 1

                // 이미지를 너무 작게 축소하지 않도록 주의
                while (halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth) {
                    inSampleSize *= 2
                }
                inSampleSize
            } else {
                1
            }
            // This must be cleared before the second decode, or it would again return only bounds.
            inJustDecodeBounds = false
        }

        // 샘플링 옵션으로 이미지 로딩
        val bitmapOption2 = withContext(Dispatchers.IO, DecodeBitmapTask(context, filePath, options))

        // A failed second decode returns here, and nothing is saved.
        val bitmap = bitmapOption2 ?: return File("")

        // 비트맵 저장하고 파일 반환
        val savedPath = saveBitmapToFile(
            context = context,
            bitmap = bitmap,
            savePath = savePath,
            format = Bitmap.CompressFormat.JPEG,
            quality = jpeg_quality
        )

        return savedPath.let { File(it) }
    }

    /**
     * @brief Bitmap을 지정 디렉터리의 파일로 저장하는 함수
     */
    suspend fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap,
        savePath: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ): String {
        // 파일명 생성 (타임스탬프 사용)
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

        // The timestamp has one-second resolution, so when a name from the same second already
        // exists in the directory a counter is appended to keep the earlier file.
        val filename = timeStamp + "*scaled_image.jpg"

        // 파일 생성
        var file = File(savePath, filename)
        var counter = 1
        while (file.exists()) {
            file = File(savePath, timeStamp + "_" + counter++ + "*scaled_image.jpg")
        }
        return try {
            // Compression and the scan request both run on the IO dispatcher. scanFile is
            // asynchronous with no callback, so the gallery may not list the file yet when this
            // returns.
            val result = withContext(Dispatchers.IO) {
                val outputStream = FileOutputStream(file)
                val written = outputStream.use { stream ->
                    bitmap.compress(format, quality, stream)
                }
                if (!written) throw IOException("Bitmap compress returned false")

                // 미디어 스캔 등록 (갤러리에 이미지 등록)
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf(if (format == Bitmap.CompressFormat.JPEG) "image/jpeg" else "image/png"),
                    null
                )

                file.absolutePath
            }

            result

        } catch (e: Throwable) {
            // Any failure removes the partial file; cancellation is rethrown, and other failures
            // are logged and return an empty path.
            file.delete()
            if (e is CancellationException) throw e
            Log.e("saveBitmapToFile", "Error: ${e.message}")

            ""
        }
    }

}
