package agreement

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

/** The agreement text's view (AppUtils.AgreementDialog): a TextView with the [content], its links clickable. */
class TextViewFactory(val content: Spanned, val kind: Int) : (Context) -> TextView {
    override fun invoke(context: Context) = TextView(context).apply {
        text = content
        movementMethod = LinkMovementMethod.getInstance()
    }
}
