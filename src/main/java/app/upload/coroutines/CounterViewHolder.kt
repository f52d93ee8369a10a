/*
 * Holds the counter row's text view, which PhotoAdapter fills with text such as "3/9".
 */
package app.upload.coroutines

import com.ok.intl.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CounterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val counterText: TextView = view.findViewById(R.id.upload_counter_text_text_view)!!
}
