/*
 * Decides whether layout should be right-to-left by reading the React Native I18nUtil shared
 * preferences file. A forced-RTL flag wins outright. Otherwise RTL needs both the allow flag,
 * which defaults to true, and a default locale whose layout direction is RTL.
 */
package app.i18n;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class RtlUtil {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static RtlUtil instance = null;

    public static RtlUtil getInstance() {
        if (instance == null) {
            instance = new RtlUtil();
        }

        return instance;
    }

    public static boolean getPrefBoolean(Context context, String key, boolean def) {
        // Mode 0 opens the preferences file in private mode.
        return context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
                .getBoolean(key, def);
    }

    public static boolean isRtl(Context context) {
        final boolean isRTL;

        if (getPrefBoolean(context, "RCTI18nUtil_forceRTL", false)) {
            return true;
        }

        // Example: allowRTL has never been written and the default locale lays out right-to-left,
        // so the result is true. If allowRTL is false, the result is false whatever the locale.
        isRTL = context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
                .getBoolean(
                        "RCTI18nUtil_allowRTL", true)
                && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        return isRTL;
    }
}
