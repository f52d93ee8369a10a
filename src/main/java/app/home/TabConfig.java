package app.home;

import app.executor3.CrashState;

import image.RemoteImagePainter;
import painter.IconPainter;
import runtime.Composer;

import org.json.JSONArray;
import org.json.JSONObject;

import resources.ParcelWriter;

/**
 * Default bottom navigation tabs, plus helpers that resolve icon and label values given as
 * resource ids or strings.
 */
public abstract class TabConfig {
    // 底部导航标签的默认配置

    public static final JSONArray TABS;

    static {
        // JSONObject.put declares JSONException, which a static initializer cannot throw, so any
        // failure is rethrown from the catch.
        try {
            // Order here is display order: home, favorite, sell, talk, mine; only home starts
            // selected.
            JSONArray array = new JSONArray();
            JSONObject home = new JSONObject();
            home.put("route", "core/home");
            home.put("selected", true);
            home.put("selectedIcon", 2131231233);
            home.put("unselectedIcon", 2131231234);
            home.put("selectedLabel", 2131821194);
            home.put("unselectedLabel", 2131821194);
            home.put("selectedLabelColor", "#111111");
            home.put("unselectedLabelColor", "#111111");
            // put with a null value removes the key, so unreadCount is absent here, just as in the
            // talk tab, which never sets it.
            home.put("unreadCount", null);
            array.put(home);
            JSONObject favorite = new JSONObject();
            favorite.put("route", "core/favorite");
            favorite.put("selected", false);
            favorite.put("selectedIcon", 2131231231);
            favorite.put("unselectedIcon", 2131231232);
            favorite.put("selectedLabel", 2131821195);
            favorite.put("unselectedLabel", 2131821195);
            favorite.put("selectedLabelColor", "#111111");
            favorite.put("unselectedLabelColor", "#111111");
            favorite.put("unreadCount", null);
            array.put(favorite);
            JSONObject sell = new JSONObject();
            sell.put("route", "core/sell");
            sell.put("selected", false);
            sell.put("selectedIcon", 2131231239);
            sell.put("unselectedIcon", 2131231239);
            // Empty labels make resolveLabel return an empty string for the sell tab.
            sell.put("selectedLabel", "");
            sell.put("unselectedLabel", "");
            sell.put("selectedLabelColor", "#111111");
            sell.put("unselectedLabelColor", "#111111");
            sell.put("unreadCount", null);
            array.put(sell);
            JSONObject talk = new JSONObject();
            talk.put("route", "core/im_talk");
            talk.put("selected", false);
            talk.put("selectedIcon", 2131231235);
            talk.put("unselectedIcon", 2131231236);
            talk.put("selectedLabel", 2131821197);
            talk.put("unselectedLabel", 2131821197);
            talk.put("selectedLabelColor", "#111111");
            talk.put("unselectedLabelColor", "#111111");
            array.put(talk);
            JSONObject mine = new JSONObject();
            mine.put("route", "core/mine");
            mine.put("selected", false);
            mine.put("selectedIcon", 2131231237);
            mine.put("unselectedIcon", 2131231238);
            mine.put("selectedLabel", 2131821198);
            mine.put("unselectedLabel", 2131821198);
            mine.put("selectedLabelColor", "#111111");
            mine.put("unselectedLabelColor", "#111111");
            mine.put("unreadCount", null);
            array.put(mine);
            TABS = array;
        } catch (Throwable thrown) {
            // The throw lets the compiler see the block exit, so final TABS counts as assigned;
            // sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    public static final IconPainter resolveIcon(Object icon, Composer composer) {
        IconPainter painter = null;
        composer.startGroup(1340575472);
        // An Integer is a local resource, a String is loaded as a remote image, and anything else,
        // null included, gets the fixed fallback resource.
        if (icon instanceof Integer) {
            composer.startGroup(1220183528);
            painter = CrashState.painterOf(((Number)icon).intValue(), composer, 0);
            composer.endGroup(false);
        } else if (icon instanceof String) {
            composer.startGroup(1220243358);
            IconPainter selectedIcon = null;
            composer.startGroup(-616472344);
            composer.startGroup(865732765);
            // Both painters handed to RemoteImagePainter use the same id as the home tab's
            // unselected icon.
            IconPainter placeholder = CrashState.painterOf(2131231234, composer, 0);
            composer.endGroup(false);
            composer.startGroup(865734589);
            selectedIcon = CrashState.painterOf(2131231234, composer, 0);
            composer.endGroup(false);
            painter = RemoteImagePainter.remember((String)icon, placeholder, selectedIcon, null, composer, 0, 504);
            composer.endGroup(false);
            composer.endGroup(false);
        } else {
            composer.startGroup(1220337381);
            painter = CrashState.painterOf(2131231234, composer, 0);
            composer.endGroup(false);
        }
        // Every startGroup above is closed on each path, and this outer group must close last.
        composer.endGroup(false);
        return painter;
    }

    public static final String resolveLabel(Object label, Composer composer) {
        composer.startGroup(-566204798);
        String text;
        if (label instanceof Integer) {
            text = ParcelWriter.stringOf(((Number)label).intValue(), composer);
        } else {
            // Non-integers go through String.valueOf, so a null label yields the text "null".
            text = String.valueOf(label);
        }
        composer.endGroup(false);
        return text;
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable escapes unwrapped, checked ones
        // included.
        throw (T) thrown;
    }

}
