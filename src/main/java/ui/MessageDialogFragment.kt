/*
 * Shows a dialog with a title, a message, primary and secondary buttons and a close button, with
 * every text and callback taken from the constructor. The view is inflated without a window title,
 * sized in onStart to the screen width less 60dp over a transparent background, and filled in
 * onViewCreated. Each button runs its click callback, then onDismiss, then closes the dialog.
 */
package ui

import com.ok.intl.R
import android.content.Context.WINDOW_SERVICE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import util.dpToPx

class MessageDialogFragment(
    private val title: String = "",
    private val message: String = "",
    private val secondaryText: String = "",
    private val primaryText: String = "",
    private val onPrimaryClick: (() -> Unit)? = null,
    private val onSecondaryClick: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null,
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after rotation or process restore (through the no-argument constructor the
        // defaults give), the dialog has lost its texts and callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Drops the platform title bar so only the layout's own title shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.chat_dialog_message, container, false)
    }

    override fun onStart() {
        super.onStart()
        // With no dialog or window there is nothing to size, so onStart stops here.
        val window = dialog?.window ?: return
        val dm = DisplayMetrics()
        (window.context.getSystemService(WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(dm)
        // If dpToPx(60) gives 180, a 1080-pixel display yields a 900-pixel wide dialog; the height
        // wraps the content.
        window.setLayout(
            (dm.widthPixels - window.context.dpToPx(60)).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets the layout's own background and shape show at the
        // edges.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! turns a view id missing from the layout into an exception here instead of a later
        // null.
        val titleText = view.findViewById<TextView>(R.id.message_title_text)!!
        val messageText = view.findViewById<TextView>(R.id.message_text)!!
        val buttonClose = view.findViewById<View>(R.id.button_close)!!
        val primaryButton = view.findViewById<TextView>(R.id.button_primary)!!
        val secondaryButton = view.findViewById<TextView>(R.id.button_secondary)!!
        titleText.text = title
        messageText.text = message
        primaryButton.text = primaryText
        secondaryButton.text = secondaryText
        // Closing counts as the secondary action, so onSecondaryClick runs before onDismiss.
        buttonClose.setOnClickListener { onSecondaryClick?.invoke(); onDismiss?.invoke();
            dismiss() }
        primaryButton.setOnClickListener { onPrimaryClick?.invoke(); onDismiss?.invoke(); dismiss() }
        secondaryButton.setOnClickListener { onSecondaryClick?.invoke(); onDismiss?.invoke(); dismiss() }
    }
}
