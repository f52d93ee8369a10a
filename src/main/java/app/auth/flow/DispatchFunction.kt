package app.auth.flow

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.v4.media.session.b_2
import androidx.lifecycle.W_2
import app.actionlog.EventTracker
import app.actionlog.LoginStateLambda
import app.analytics2.AnalyticsLogger
import app.analytics2.LoginStateObserver
import app.calls.Call
import app.carrier.CarrierViewModel
import app.chat.ChatPageViewModel
import app.chat.ChatSessionReset
import app.chat.dialog.CountryViewModel
import app.chat.dialog.RegionWaitAction
import app.chat.media.ChatStateUpdater
import app.chat.media.MediaEventListener
import app.chat.media.ScreenViewModel
import app.chat2.ChatStateHolder
import app.collect.IterableOps
import app.content.ContentState
import app.content.Entry
import app.core.PromiseRequestListener
import app.coroutine.IoDispatcher
import app.dispatch10.DispatchToken
import app.exif.ExifReader
import app.flash.StringConcatHelper
import app.image.BitmapResource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ResourceDrawables
import app.image.callback.AnimationCallbacks
import app.image.decode.BitmapConfigs
import app.image.decode.BufferCapture
import app.image.decode.DecodeRequest
import app.image.decode.DecodeResult
import app.image.decode.DefaultPaint
import app.image.decode.ExifOrientation
import app.image.decode.ExifStreamSource
import app.image.gif.GifDrawable
import app.image.gif.GifOptions
import app.image.gif.GifRequest
import app.image.gif.GifRestoreMode
import app.image.request.ImageRequestConfigurer
import app.image.request.ScaleKeys
import app.image.source.ImageSource
import app.image.source.Precision
import app.image.source.ScaleType
import app.image5.ImageState
import app.jsonstore.JsonDirLambda
import app.jsonstore.JsonFileStore
import app.locale3.CountryItem
import app.login2.LoginStageState
import app.media3.LogCameraSizeCoroutine
import app.media3.MediaPickerViewModel
import app.mine.language.LanguageViewModel
import app.mine.language.ResetSelectionAction
import app.notify.CoroutineBuilders
import app.notify.ScopeFactory
import app.onboarding.PendingSite
import app.reflect.ReflectionHolder
import app.screen.resolveSizeWithin
import app.sdk.TaskHandler
import app.share.ShareData
import app.stream.SourceBuffers
import app.stream.SourceInputStream
import app.svg.SvgDecoder
import app.svg.SvgDrawable
import app.svg.SvgKeys
import app.svg.model.SvgDocument
import app.svg.model.SvgLength
import app.svg.model.SvgParser
import app.svg.model.SvgReader
import app.svg.model.SvgRect
import app.util.MiscUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.S_2
import com.ok.intl.feature.im.chat.ChatPageParams
import com.ok.intl.login.StageParams
import com.ok.rn.carrier.modules.WBInitialParams
import com.ok.rn.carrier.modules.record.WBRNBrowseRecordManager
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import login.EditProfileViewModel
import org.json.JSONObject

// Each id selects one deferred action performed on the receiver
class DispatchFunction(val receiver: Any?, val id: Int) : Function0<Any?> {
    /**
     * The id picks the branch, and each branch casts the receiver to the type it needs. A receiver
     * of another type throws ClassCastException. Every id outside 0..28 goes to the last branch.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val viewModel = receiver as MediaPickerViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    LogCameraSizeCoroutine(viewModel, null),
                    3
                )
                Unit
            }

            1 -> {
                // Only casts and returns the receiver, so a non-Call receiver fails here rather
                // than later.
                receiver as Call
            }

            2 -> {
                val options = BitmapFactory.Options()
                val request = receiver as DecodeRequest
                val capture = BufferCapture(request.source.openSource())
                val bufferedSource = SourceBuffers.buffer(capture)
                // The bounds pass reads from a peek of the buffer, so the full decode below still
                // starts at the first byte.
                options.inJustDecodeBounds = true
                val peeked = bufferedSource.peek()
                BitmapFactory.decodeStream(SourceInputStream(peeked, 1), null, options)
                // BitmapFactory can hide read failures by returning null, so BufferCapture's
                // recorded error is checked after every pass that reads the stream.
                val boundsError = capture.error as Exception?
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Mode 0 reads EXIF data only for formats that can carry it
                val readExif = when (request.exifPolicy.mode) {
                    0 -> outMimeType != null && (outMimeType == "image/jpeg"
                            || outMimeType == "image/webp" || outMimeType == "image/heic"
                            || outMimeType == "image/heif")

                    else -> true
                }
                val exifOrientation = if (readExif) {
                    // Also reads from a peek, leaving the buffered source unread for the real
                    // decode.
                    val exif = ExifReader(ExifStreamSource(SourceInputStream(bufferedSource.peek(), 1), 0))
                    val orientationTag = exif.readIntAttribute(1, "Orientation")
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; 1, 3, 6 and 8 only
                    // rotate.
                    val flipped = orientationTag == 2 || orientationTag == 7 || orientationTag == 4 || orientationTag == 5
                    ExifOrientation(exif.rotationDegrees(), flipped)
                } else {
                    ExifOrientation.NONE
                }
                val exifError = capture.error as Exception?
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val imageRequest = request.request
                if (sdkInt >= 26 && ImageRequestConfigurer.colorSpace(imageRequest) != null) {
                    BitmapConfigs.setColorSpace(
                        options,
                        ResourceDrawables.getOption(imageRequest, ImageRequestConfigurer.colorSpaceKey) as ColorSpace?
                    )
                }
                options.inPremultiplied =
                    ResourceDrawables.getOption(imageRequest, ImageRequestConfigurer.premultipliedKey) as Boolean
                var config = ResourceDrawables.getOption(imageRequest, ImageRequestConfigurer.configKey) as Bitmap.Config?
                val rotation = exifOrientation.rotationDegrees
                val flipped = exifOrientation.isFlipped
                // Any flip or rotation is redrawn onto a new bitmap later. When no config is set,
                // or b_2.D accepts it, ARGB_8888 is used instead.
                if ((flipped || rotation > 0) && (config == null || b_2.D(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha channel, so 16-bit RGB_565 is allowed only for JPEG that
                // would otherwise decode as ARGB_8888.
                if (ResourceDrawables.getOption(imageRequest, ImageRequestConfigurer.allowRgb565Key) as Boolean
                    && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A wide-gamut RGBA_F16 source keeps F16 unless HARDWARE was asked for.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                    && config != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else config

                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 and 270 degree rotations the width and height swap, so the target
                    // size is matched against the image as it will be shown.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val maxSize = ResourceDrawables.getOption(imageRequest, ScaleKeys.maxSizeKey) as ImageSource?
                    val scale = imageRequest.scale
                    val packedSize = resolveSizeWithin(srcWidth, srcHeight, imageRequest.size, scale, maxSize)
                    // resolveSizeWithin packs width in the high 32 bits and height in the low 32
                    // bits.
                    val dstWidth = (packedSize shr 32).toInt()
                    val dstHeight = (packedSize and 0xffffffffL).toInt()
                    // highestOneBit rounds the ratio down to a power of two. For example,
                    // 4000/1000 = 4 stays 4, and 3000/1000 = 3 becomes 2.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // FILL takes the smaller sample so both sides stay at or above the target. FIT
                    // takes the larger sample so the image fits inside it.
                    var sampleSize = when (scale) {
                        ScaleType.FILL -> Math.min(widthSample, heightSample)
                        ScaleType.FIT -> Math.max(widthSample, heightSample)
                    }
                    // A source smaller than the target gives a ratio of 0 and highestOneBit(0) =
                    // 0, so the sample is raised to 1 (no subsampling).
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    val sample = sampleSize.toDouble()
                    // This is the scale still needed after subsampling. For example, src 3000 with
                    // sample 2 gives 1500 pixels, and dst 1000 gives 0.667.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var scaleFactor = when (scale) {
                        ScaleType.FILL -> Math.max(widthScale, heightScale)
                        ScaleType.FIT -> Math.min(widthScale, heightScale)
                    }
                    // INEXACT requests never upscale.
                    if (imageRequest.precision == Precision.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val unscaled = scaleFactor == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Pinning one
                            // side to Int.MAX_VALUE keeps the most precision. For example, a
                            // scaleFactor of 0.5 gives MAX / about MAX/2.
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // When the bounds pass found no size, the image decodes at full size with no
                    // scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source, and with it the underlying source, once decoding
                // ends.
                var bitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                val decodeError = capture.error as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                val context = imageRequest.context
                // Setting the bitmap density to the display density stops BitmapDrawable from
                // rescaling it a second time.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        // The flip is applied before the rotation, so a mirrored orientation is
                        // undone in that order.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    // Rotating about the centre can move the bounds off the origin. For example, a
                    // 200x100 bitmap turned 90 degrees about (100,50) covers x 50..150 and y
                    // -50..150, so it shifts by (-50, 50).
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // A 90 or 270 degree turn needs a target with the width and height swapped.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DefaultPaint.paint)
                    // The source bitmap is freed once it has been copied onto the transformed one.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val image = ResourceDrawables.wrap(BitmapDrawable(context.resources, bitmap))
                // Reports whether the result is smaller or larger than the encoded image.
                val sampled = options.inSampleSize > 1 || options.inScaled
                DecodeResult(image, sampled)
            }

            3 -> {
                val holder = receiver as ReflectionHolder
                val memberNames = (holder.type as KClass<*>).members.map { it.name }
                IterableOps.lookup(memberNames, "extraData")
            }

            4 -> {
                "The  type of share is not support" + (receiver as ShareData)
            }

            5 -> {
                val request = receiver as GifRequest
                val source = MiscUtils.bufferIfNeeded(request.source, request.limitedParallelismDispatcher)
                val movie = source.use {
                    Movie.decodeStream(it.openSource().inputStream())
                }
                // A null Movie or one with a non-positive size is treated as undecodable.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val opaque = movie.isOpaque
                val imageRequest = request.request
                // RGB_565 drops alpha, so it is used only when the Movie reports itself opaque.
                val config = if (opaque
                    && ResourceDrawables.getOption(imageRequest, ImageRequestConfigurer.allowRgb565Key) as Boolean
                ) {
                    Bitmap.Config.RGB_565
                } else if (b_2.D(ImageRequestConfigurer.configOf(imageRequest))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    ResourceDrawables.getOption(imageRequest, ImageRequestConfigurer.configKey) as Bitmap.Config?
                }
                val gifDrawable = GifDrawable(movie, config, imageRequest.scale)
                val repeatCount =
                    (ResourceDrawables.getOption(imageRequest, GifOptions.repeatCountKey) as Number).toInt()
                // -1 is the only negative value accepted.
                if (repeatCount < 0 && repeatCount != -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $repeatCount".toString())
                }
                gifDrawable.repeatCount = repeatCount
                val onStart =
                    ResourceDrawables.getOption(imageRequest, GifOptions.onAnimationStartKey) as (() -> Unit)?
                val onEnd =
                    ResourceDrawables.getOption(imageRequest, GifOptions.onAnimationEndKey) as (() -> Unit)?
                if (onStart != null || onEnd != null) {
                    gifDrawable.callbacks.add(AnimationCallbacks(onStart, onEnd))
                }
                // A non-null transformation is not supported here
                if (ResourceDrawables.getOption(imageRequest, GifOptions.transformationKey) != null) {
                    throw ClassCastException()
                }
                gifDrawable.transformation = null
                gifDrawable.restoreMode = GifRestoreMode.UNCHANGED
                gifDrawable.hasTransformation = false
                gifDrawable.invalidateSelf()
                DecodeResult(ResourceDrawables.wrap(gifDrawable), false)
            }

            6 -> {
                "handleState=" + (receiver as PendingSite)
            }

            7 -> {
                StringConcatHelper.concat(
                    "MainActivity onConfigurationChanged = ",
                    (receiver as Configuration).locale.language
                )
            }

            8 -> {
                (receiver as Exception).message.toString()
            }

            9 -> {
                (receiver as ChatStateHolder).text.value as String?
            }

            10 -> {
                val logger = receiver as AnalyticsLogger
                CoroutineBuilders.async(logger.scope, null, LoginStateObserver(logger, null), 3)
            }

            11 -> {
                b_2.F(receiver as ChatPageParams)
            }

            12 -> {
                val viewModel = receiver as ChatPageViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    ChatSessionReset(viewModel, null),
                    3
                )
                Unit
            }

            13 -> {
                val tracker = receiver as EventTracker
                CoroutineBuilders.async(tracker.scope, null, LoginStateLambda(tracker, null), 3)
            }

            14 -> {
                (receiver as ImageLoader).engine.state.value as ImageState?
            }

            15 -> {
                val viewModel = receiver as CountryViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    RegionWaitAction(viewModel, null),
                    3
                )
                Unit
            }

            16 -> {
                "Country change before target busid " + (receiver as CountryItem).countryInfo.busId
            }

            17 -> {
                b_2.F(receiver as StageParams)
            }

            18 -> {
                "Current stage updated to: " + (receiver as LoginStageState)
            }

            19 -> {
                val viewModel = receiver as LanguageViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    ResetSelectionAction(viewModel, null),
                    3
                )
                Unit
            }

            20 -> {
                val viewModel = receiver as ScreenViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    ChatStateUpdater(viewModel, null),
                    3
                )
                Unit
            }

            21 -> {
                (receiver as MediaEventListener).onEvent(DispatchToken.DEFAULT)
                Unit
            }

            22 -> {
                val uiState = (receiver as EditProfileViewModel)._uiState
                // Compare-and-set loop: if another writer changes the value between the read and
                // the set, the copy is retried against the new value.
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy()))
                Unit
            }

            23 -> {
                // A new scope on IoDispatcher.instance is created on every invocation of this
                // branch.
                val scope = ScopeFactory.createScope(IoDispatcher.instance)
                val store = receiver as JsonFileStore
                CoroutineBuilders.async(scope, null, JsonDirLambda(store, null), 3)
            }

            24 -> {
                SerialDescriptorImpl.a(receiver as SerialDescriptorImpl)
            }

            25 -> {
                val decoder = receiver as SvgDecoder
                val serviceHolder = decoder.source.openSource().use { b_2.G(it) }
                // A parse result without a root document is rejected before any size work.
                val document = (serviceHolder.primary as PromiseRequestListener).primary as SvgDocument?
                    ?: throw IllegalArgumentException("SVG document is empty")
                val documentViewBox = document.viewBox
                val viewBox = if (documentViewBox == null) null else RectF(
                    documentViewBox.x,
                    documentViewBox.y,
                    documentViewBox.right(),
                    documentViewBox.bottom()
                )
                val size = if (viewBox != null) floatArrayOf(
                    viewBox.left,
                    viewBox.top,
                    viewBox.right,
                    viewBox.bottom
                ) else null

                val svg = serviceHolder.primary as PromiseRequestListener
                var intrinsicWidth: Float
                var intrinsicHeight: Float
                // With allowScaling and a viewBox, the intrinsic size comes from the viewBox.
                // Otherwise it comes from the document's layout bounds.
                if (decoder.allowScaling && size != null) {
                    intrinsicWidth = size[2] - size[0]
                    intrinsicHeight = size[3] - size[1]
                } else {
                    if (svg.primary == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    intrinsicWidth = svg.computeLayoutBounds().width
                    if (svg.primary == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    intrinsicHeight = svg.computeLayoutBounds().height
                }

                val request = decoder.request
                // With the default request size, intrinsic units are multiplied by display
                // density. Non-positive sizes are left as they are.
                if (decoder.allowAlpha && request.size == ImageSource.DEFAULT) {
                    val density = request.context.resources.displayMetrics.density
                    if (intrinsicWidth > 0.0F) {
                        intrinsicWidth *= density
                    }
                    if (intrinsicHeight > 0.0F) {
                        intrinsicHeight *= density
                    }
                }

                // A side with no positive intrinsic size falls back to 512 pixels.
                val widthPx = if (intrinsicWidth > 0.0F) {
                    intrinsicWidth.roundToInt()
                } else {
                    512
                }

                val heightPx = if (intrinsicHeight > 0.0F) {
                    intrinsicHeight.roundToInt()
                } else {
                    512
                }

                val maxSize = ResourceDrawables.getOption(request, ScaleKeys.maxSizeKey) as ImageSource?
                val scale = request.scale
                val size2 = resolveSizeWithin(widthPx, heightPx, request.size, scale, maxSize)
                var finalWidth = (size2 shr 32).toInt()
                var finalHeight = (size2 and 0xffffffffL).toInt()
                // One factor is applied to both sides to keep the aspect ratio. For example,
                // 100x50 into 300x300 gives FIT min(3, 6) = 3, so 300x150, and FILL 6, so 600x300.
                if (intrinsicWidth > 0.0F && intrinsicHeight > 0.0F) {
                    val scale1 = finalWidth / intrinsicWidth
                    val scale2 = finalHeight / intrinsicHeight
                    val finalScale = when (scale) {
                        ScaleType.FILL -> Math.max(scale1, scale2)
                        ScaleType.FIT -> Math.min(scale1, scale2)
                    }

                    finalWidth = (finalScale * intrinsicWidth).toInt()
                    finalHeight = (finalScale * intrinsicHeight).toInt()
                    // With no viewBox, one is set to the intrinsic size so the content scales with
                    // the 100% width and height set below.
                    if (size == null) {
                        val fallbackBox = floatArrayOf(0.0F, 0.0F, intrinsicWidth, intrinsicHeight)
                        val left = fallbackBox[0]
                        val top = fallbackBox[1]
                        val width = fallbackBox[2] - left
                        val height = fallbackBox[3] - top
                        val rootDocument = svg.primary as SvgDocument?
                            ?: throw IllegalArgumentException("SVG document is empty")
                        rootDocument.viewBox = SvgRect(left, top, width, height)
                    }
                }

                val widthDocument = svg.primary as SvgDocument?
                    ?: throw IllegalArgumentException("SVG document is empty")
                // Width and height of 100% make the document fill whatever bounds the drawable is
                // drawn at.
                widthDocument.width = SvgLength.parse("100%")
                val heightDocument = svg.primary as SvgDocument?
                    ?: throw IllegalArgumentException("SVG document is empty")
                heightDocument.height = SvgLength.parse("100%")

                // CSS from the request is parsed into rules kept in serviceHolder.secondary, which
                // SvgDrawable receives below.
                val svgColorProperty = ResourceDrawables.getOption(request, SvgKeys.cssKey) as String?
                if (svgColorProperty != null) {
                    val cssRules = TaskHandler(5)
                    val svgParser = SvgParser(2)
                    val svgReader = SvgReader(svgColorProperty)
                    svgReader.prepare()
                    cssRules.target = svgParser.parse(svgReader)
                    serviceHolder.secondary = cssRules
                }

                val svgDrawable = SvgDrawable(
                    svg,
                    serviceHolder.secondary as TaskHandler?,
                    finalWidth,
                    finalHeight
                )
                var drawable: ImageResource = svgDrawable
                // With allowRotation, the vector drawable is drawn once into a bitmap at its
                // intrinsic size.
                if (decoder.allowRotation) {
                    val bitmap = ResourceDrawables.toBitmap(
                        drawable, svgDrawable.intrinsicWidth(), svgDrawable.intrinsicHeight()
                    )
                    drawable = BitmapResource(bitmap, true)
                }

                // SVG results are always reported as sampled, since their size is computed rather
                // than read from the source.
                DecodeResult(drawable, true)
            }

            26 -> {
                val viewModel = receiver as CarrierViewModel
                // Written directly, with no coroutine; this branch always returns Unit.
                viewModel.isLoading.value = false
                Unit
            }

            27 -> {
                WBInitialParams.formatProtocolLog(receiver as JSONObject)
            }

            28 -> {
                val contentState = (receiver as S_2).Y as ContentState
                (contentState.snapshot().entries as Iterable<*>).map { (it as Entry).id }
            }

            else -> {
                WBRNBrowseRecordManager.obtainRecordDao(receiver as ReactApplicationContext)
            }
        }
    }
}
