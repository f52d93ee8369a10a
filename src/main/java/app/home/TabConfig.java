/*
 * Builds a fixed JSONArray of five tab entries once in the static initializer, and turns an
 * entry's icon and label values into a Painter and a String inside composition. Each entry carries
 * a route, a selected flag, selected and unselected icon and label values, and label colors, with
 * resource ids stored as Integer. resolveIcon and resolveLabel branch on the runtime type of a
 * value, so an Integer is read as a resource id and other types take a fallback path.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ok.intl.R;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TabConfig {
    // 底部导航标签的默认配置

    public static final JSONArray TABS;

    static {
        // Entries are added in the order home, favorite, sell, im_talk, mine, and only home starts
        // selected. Each put of an int resource id stores an Integer, which sends resolveIcon and
        // resolveLabel down their resource branches.
        try {
            JSONArray array = new JSONArray();
            JSONObject home = new JSONObject();
            home.put("route", "core/home");
            home.put("selected", true);
            home.put("selectedIcon", R.drawable.ic_tab_home_selected);
            home.put("unselectedIcon", R.drawable.ic_tab_home);
            home.put("selectedLabel", R.string.tab_home);
            home.put("unselectedLabel", R.string.tab_home);
            home.put("selectedLabelColor", "#111111");
            home.put("unselectedLabelColor", "#111111");
            // In org.json, put with a null value removes the key, so unreadCount ends up absent
            // from every entry, just as from talk, which never sets it.
            home.put("unreadCount", null);
            array.put(home);
            JSONObject favorite = new JSONObject();
            favorite.put("route", "core/favorite");
            favorite.put("selected", false);
            favorite.put("selectedIcon", R.drawable.ic_tab_favorite_selected);
            favorite.put("unselectedIcon", R.drawable.ic_tab_favorite);
            favorite.put("selectedLabel", R.string.tab_favorite);
            favorite.put("unselectedLabel", R.string.tab_favorite);
            favorite.put("selectedLabelColor", "#111111");
            favorite.put("unselectedLabelColor", "#111111");
            favorite.put("unreadCount", null);
            array.put(favorite);
            JSONObject sell = new JSONObject();
            sell.put("route", "core/sell");
            sell.put("selected", false);
            sell.put("selectedIcon", R.drawable.ic_tab_sell_selected);
            sell.put("unselectedIcon", R.drawable.ic_tab_sell_selected);
            sell.put("selectedLabel", "");
            sell.put("unselectedLabel", "");
            sell.put("selectedLabelColor", "#111111");
            sell.put("unselectedLabelColor", "#111111");
            sell.put("unreadCount", null);
            array.put(sell);
            JSONObject talk = new JSONObject();
            talk.put("route", "core/im_talk");
            talk.put("selected", false);
            talk.put("selectedIcon", R.drawable.ic_tab_messages_selected);
            talk.put("unselectedIcon", R.drawable.ic_tab_messages);
            talk.put("selectedLabel", R.string.tab_messages);
            talk.put("unselectedLabel", R.string.tab_messages);
            talk.put("selectedLabelColor", "#111111");
            talk.put("unselectedLabelColor", "#111111");
            array.put(talk);
            JSONObject mine = new JSONObject();
            mine.put("route", "core/mine");
            mine.put("selected", false);
            mine.put("selectedIcon", R.drawable.ic_tab_mine_selected);
            mine.put("unselectedIcon", R.drawable.ic_tab_mine);
            mine.put("selectedLabel", R.string.tab_mine);
            mine.put("unselectedLabel", R.string.tab_mine);
            mine.put("selectedLabelColor", "#111111");
            mine.put("unselectedLabelColor", "#111111");
            mine.put("unreadCount", null);
            array.put(mine);
            TABS = array;
        } catch (Throwable thrown) {
            // Any failure, such as a checked JSONException from put, is rethrown unwrapped;
            // leaving a static initializer, the JVM replaces it with ExceptionInInitializerError
            // and the class cannot be used.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every startReplaceGroup is paired with an endReplaceGroup on each path, and each branch uses
     * its own fixed group key, so Compose can tell branches apart between recompositions. A value
     * that is neither Integer nor String, including null from a missing key, gets the ic_tab_home
     * resource.
     */
    public static final Painter resolveIcon(Object icon, Composer composer) {
        Painter painter = null;
        composer.startReplaceGroup(1340575472);
        if (icon instanceof Integer) {
            composer.startReplaceGroup(1220183528);
            painter = PainterResources_androidKt.painterResource(((Number)icon).intValue(), composer, 0);
            composer.endReplaceGroup();
        } else if (icon instanceof String) {
            composer.startReplaceGroup(1220243358);
            Painter selectedIcon = null;
            composer.startReplaceGroup(-616472344);
            composer.startReplaceGroup(865732765);
            // Both painters meant for the remote image use the same id as the home tab's
            // unselected icon. Remote loading (Coil's AsyncImagePainter) is not served here, so
            // the placeholder is shown; the default tabs give resource ids only.
            Painter placeholder = PainterResources_androidKt.painterResource(R.drawable.ic_tab_home, composer, 0);
            composer.endReplaceGroup();
            composer.startReplaceGroup(865734589);
            selectedIcon = PainterResources_androidKt.painterResource(R.drawable.ic_tab_home, composer, 0);
            composer.endReplaceGroup();
            painter = placeholder;
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1220337381);
            painter = PainterResources_androidKt.painterResource(R.drawable.ic_tab_home, composer, 0);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Integer values resolve through stringResource; any other value goes through String.valueOf,
     * so a String passes through unchanged and a null from a missing key becomes the text null.
     */
    public static final String resolveLabel(Object label, Composer composer) {
        composer.startReplaceGroup(-566204798);
        String text;
        if (label instanceof Integer) {
            text = StringResources_androidKt.stringResource(((Number)label).intValue(), composer, 0);
        } else {
            text = String.valueOf(label);
        }
        composer.endReplaceGroup();
        return text;
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original Throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

}
