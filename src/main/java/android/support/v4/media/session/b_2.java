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

    /** The profile editor's page (app/emoji/ComposableScreen kind 4; the route core/editProfile). */
    public static void q(com.ok.intl.login.settings.account.EditProfileParams params, account.profile.edit.EditProfileViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        LibraryNamesKt.editProfilePage(params, viewModel, composer, changed);
    }

    /** The profile editor's list (EditProfileContent kind 1). */
    public static void f(androidx.compose.ui.Modifier header, com.ok.intl.login.settings.account.EditProfileParams params, androidx.compose.foundation.layout.PaddingValues padding, account.profile.edit.EditProfileViewModel viewModel, kotlin.jvm.functions.Function1 onEdited, androidx.compose.runtime.Composer composer, int changed) {
        EditProfileComposables.f(header, params, padding, viewModel, onEdited, composer, changed);
    }

    /** The profile editor's phone item (EditProfileContent kind 0). */
    public static void g(account.profile.edit.EditProfileViewModel viewModel, com.ok.intl.login.settings.account.EditProfileParams params, String areaCode, String phone, String error, kotlin.jvm.functions.Function1 onPhoneLength, kotlin.jvm.functions.Function1 onCodePicked, kotlin.jvm.functions.Function1 onPhoneChange, androidx.compose.runtime.Composer composer, int changed) {
        EditProfileComposables.g(viewModel, params, areaCode, phone, error, onPhoneLength, onCodePicked, onPhoneChange, composer, changed);
    }

    /** A row of content (ProfileScreen: the area code). */
    public static void l(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        LibraryNamesKt.contentRow(modifier, content, composer, changed);
    }

    /** A section of the page (FieldLambda: the user name). */
    public static void k(kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        LibraryNamesKt.pageSection(content, composer, changed);
    }

    /** A one-line text field (ProfileScreen: the phone; FieldLambda: the user name); defaults are taken inside. */
    public static void n(String value, String hint, androidx.compose.ui.text.TextStyle style, int keyboardType, int maxLength, kotlin.jvm.functions.Function1 onFocus, kotlin.jvm.functions.Function1 filter, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        LibraryNamesKt.inputField(value, hint, style, keyboardType, maxLength, onFocus, filter, onValueChange, composer, changed);
    }

    /** A chat card's avatar (app/emoji/ComposableScreen kind 7); its body is not in the tree: draws nothing. */
    public static void a(com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo avatar, kotlin.jvm.functions.Function1 onClick, androidx.compose.runtime.Composer composer, int changed) {
    }

    /** A route's page for its back-stack entry (app/emoji/ComposableScreen kind 11); its body is not in the tree: draws nothing. */
    public static void b(androidx.navigation.NavBackStackEntry entry, network.SerializableRoute route, androidx.compose.runtime.Composer composer, int changed) {
    }

    private b_2() {
    }

    /** coil3's Bitmap.Config.isHardware: HARDWARE (API 26+). */
    public static boolean D(android.graphics.Bitmap.Config config) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && config == android.graphics.Bitmap.Config.HARDWARE;
    }
}
