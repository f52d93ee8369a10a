/*
 * Binds a photo upload grid with one image row per PhotoItem, followed by a counter row while
 * there are fewer photos than maxCount. getItemCount and getItemViewType together decide whether
 * that trailing counter exists, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. Image rows resolve a display source from the item's path, hand it to
 * a request built around the thumbnail, and show the overlay and error icon according to the
 * upload status. Every click goes to ItemClickListener with the row's current position and a code
 * for the view that was tapped.
 */
package app.upload.coroutines

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.AppServices
import com.ok.intl.R
import j5.a
import j5.b
import j5.c
import j5.d
import T4.a
import app.listeners.ItemActionListener
import com.dortefen.service.api.locale.WBLocale
import ui.ParcelWriter
import java.io.File

class PhotoAdapter(
    var maxCount: Int,
    val imageLoader: () -> Unit,
    @JvmField val onItemClick: (Int) -> Unit,
    @JvmField val onAction: (Int) -> Unit,
    @JvmField val onDelete: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var measuredWidth = 0
    var items: List<PhotoItem> = emptyList()

    override fun getItemCount(): Int {
        val size = items.size
        val maxCount = this.maxCount
        // Example: 3 items with maxCount 9 gives 4 rows, the last being the counter, while 9 items
        // gives exactly 9 rows and no counter.
        return if (size >= maxCount) maxCount else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the counter row, and only the slot just past the last item can be one, and
        // only while below maxCount.
        return if (position == items.size && items.size < maxCount) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The counter shows the item count over maxCount, for example "3/9", and a tap on it goes
        // to ItemActionListener with code 10.
        if (getItemViewType(position) == 0 && holder is CounterViewHolder) {
            val re = StringBuilder()
            re.append(items.size).append("/").append(maxCount)
            holder.counterText.text = re.toString()
            holder.itemView.setOnClickListener(ItemActionListener(this, 10))
            return
        }
        val imageHolder = holder as UploadImageViewHolder
        val item = items[position]
        // A local file path takes precedence over the uploaded url.
        val path: String? = item.filePath ?: item.url
        val imageModel: Any?
        val context = imageHolder.thumbnail.context
        // On API 29 and up, a path to an existing file is turned into a MediaStore content Uri
        // when the image is indexed, and otherwise the path is parsed as a Uri. Older versions
        // pass the raw path string. The path must be non-null in this branch or the !! throws.
        if (Build.VERSION.SDK_INT >= 29) {
            val file = File(path!!)
            if (file.exists()) {
                // Look up the MediaStore content Uri for the local file
                val projection = arrayOf(MediaStore.Images.Media._ID)
                val selection = MediaStore.Images.Media.DATA + " = ?"
                val selectionArgs = arrayOf(file.absolutePath)
                val resolver = context.contentResolver
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val cur = resolver.query(collection, projection, selection, selectionArgs, null)
                if (cur != null) {
                    // use closes the cursor whether or not a row matched.
                    imageModel = cur.use { c ->
                        if (c.moveToFirst()) {
                            val idColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                            val id = c.getLong(idColumn)
                            Uri.withAppendedPath(collection, id.toString())
                        } else {
                            Uri.parse(path)
                        }
                    } ?: Uri.parse(path)
                } else {
                    imageModel = Uri.parse(path)
                }
            } else {
                imageModel = Uri.parse(path)
            }
        } else {
            imageModel = path
        }
        val loader = T4.A_2.a(imageHolder.thumbnail.context)
        val builder = j5.e_2(imageHolder.thumbnail.context)
        builder.c = imageModel
        builder.d = n5.a_2(imageHolder.thumbnail)
        // 12 is converted through ParcelWriter.toPixels for this context, and the same value is
        // passed as all four arguments below.
        val radius = ParcelWriter.toPixels(imageHolder.thumbnail.context, 12)
        val transformations = arrayOf<o5.b_2>(o5.a_2(radius, radius, radius, radius)).toList()
        builder.b().a(j5.l_2.a, c6.f_2.R(transformations))
        val request = builder.a()
        (loader as T4.w_2).a(request)
        // Codes passed to clickAt: 0 thumbnail, 1 overlay, 2 action icon, 3 error icon.
        imageHolder.thumbnail.setOnClickListener(clickAt(imageHolder, 0))
        imageHolder.overlayView.setOnClickListener(clickAt(imageHolder, 1))
        imageHolder.actionIcon.visibility = View.VISIBLE
        // Mirror the action icon for right-to-left (Arabic) locale
        Mk.K_2.p(Mk.H_2.a(Rk.o_2.a)) {
            val locale = AppServices.siteDataSource.currentLocale() as WBLocale
            // Both branches set scaleX, so a recycled holder never keeps a mirrored icon from an
            // earlier bind.
            if (locale.language.equals("ar")) {
                imageHolder.actionIcon.scaleX = -1.0f
            } else {
                imageHolder.actionIcon.scaleX = 1.0f
            }
        }
        imageHolder.actionIcon.setOnClickListener(clickAt(imageHolder, 2))
        // Only the first image row shows the index label.
        imageHolder.indexLabel.visibility = if (position == 0) View.VISIBLE else View.GONE
        when (item.status) {
            UploadStatus.UPLOADING, UploadStatus.PENDING -> {
                imageHolder.overlayView.visibility = View.VISIBLE
                imageHolder.errorIcon.visibility = View.GONE
            }
            // Only failed items get an error icon click, with code 3.
            UploadStatus.FAILED -> {
                imageHolder.overlayView.visibility = View.VISIBLE
                imageHolder.errorIcon.visibility = View.VISIBLE
                imageHolder.errorIcon.setOnClickListener(clickAt(imageHolder, 3))
            }
            UploadStatus.COMPLETED -> {
                imageHolder.overlayView.visibility = View.GONE
                imageHolder.errorIcon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's width is recorded once, the first time it is non-zero.
        if (measuredWidth == 0) {
            if (parent.measuredWidth != 0) {
                measuredWidth = parent.measuredWidth
            }
        }
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rn_photo_upload_counter_item, parent, false)
            return CounterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rn_photo_upload_image_item, parent, false)
            return UploadImageViewHolder(view)
        }
    }

    /**
     * The position is read when the click happens, not at bind time, so rows shifted by removals
     * report their current index. Clicks during a layout change, when the position is NO_POSITION,
     * are dropped.
     */
    private fun clickAt(holder: RecyclerView.ViewHolder, code: Int) = View.OnClickListener { v ->
        val pos = holder.adapterPosition
        if (pos != RecyclerView.NO_POSITION) ItemClickListener(this, pos, code).onClick(v)
    }
}
