/*
 * Holds the five views of an image upload row, looked up once when the holder is created. Each !!
 * makes a missing view id fail immediately at construction.
 */
package app.upload.coroutines

import com.ok.intl.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class UploadImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.upload_photo_info_image_view)!!
    val actionIcon: ImageView = view.findViewById(R.id.upload_action_icon_image_view)!!
    val overlayView: View = view.findViewById(R.id.upload_overlay)!!
    val errorIcon: ImageView = view.findViewById(R.id.upload_error_icon_image_view)!!
    val indexLabel: TextView = view.findViewById(R.id.upload_index_text_view)!!
}
