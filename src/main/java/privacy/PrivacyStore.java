package privacy;

import android.content.Context;

import com.ok.intl.R;

/**
 * The consent dialog's texts: the title and the HTML body from the app's string resources, in
 * the context's locale.
 */
public final class PrivacyStore {
    public PrivacyData loadContent(Context context) {
        return new PrivacyData(context.getString(R.string.privacy_title), context.getString(R.string.privacy_content));
    }
}
