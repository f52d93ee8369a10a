package android.support.v4.media.session;

import java.util.Locale;

/**
 * Process-wide values the app keeps in statics.
 */
public final class b_2 {

    /** ParamsLambda kind 17's image tile (item, selected state, onClick); its body is not in the tree: draws nothing. */
    public static void w(app.gallery.ImageItem item, androidx.compose.runtime.MutableState selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
    }
    /** The system locale, captured once at start, before any per-app locale is applied. */
    public static Locale Y;

    /** An outlined String.valueOf: the value's text for a log line, "null" for null. */
    public static String F(Object value) {
        return String.valueOf(value);
    }

    /** Material's warning icon (Icons.Filled.Warning), the error mark of the video error view. */
    public static androidx.compose.ui.graphics.vector.ImageVector B() {
        return androidx.compose.material.icons.filled.WarningKt.getWarning(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** The Uri an upload reads [file] through (a file Uri; the app names no file provider). */
    public static android.net.Uri C(android.content.Context context, java.io.File file) {
        return android.net.Uri.fromFile(file);
    }

    /** The phone-code picker's area code (SiteSwitchLambda kind 2), drawn as "+code". */
    public static void h(String areaCode, androidx.compose.runtime.Composer composer, int changed) {
        LibraryNamesKt.areaCodeText(areaCode, composer, changed);
    }

    /** The profile editor's avatar (privacy.ComposeSlotLambda kind 4). */
    public static void c(account.profile.edit.EditProfileViewModel viewModel, String avatar, Object onAvatarChange, androidx.compose.runtime.Composer composer, int changed) {
        LibraryNamesKt.profileAvatar(viewModel, avatar, (kotlin.jvm.functions.Function1) onAvatarChange, composer, changed);
    }

    /** The profile editor's user-name field with its length error (privacy.ComposeSlotLambda kind 5). */
    public static void p(String userName, String error, Object onNameChange, androidx.compose.runtime.Composer composer, int changed) {
        LibraryNamesKt.userNameField(userName, error, (kotlin.jvm.functions.Function1) onNameChange, composer, changed);
    }

    private b_2() {
    }
}
