/*
 * Builds analytics parameter maps for items in a horizontal home stream. buildLogParams turns one
 * item, its position and its module name into an ordered string map. It handles the two item
 * kinds, text and standard, with the same keys, and they differ only in pic_type. The instance
 * keeps a coroutine scope, an initially empty pending-event list and an expanded flag, none of
 * which this method reads.
 */
package app.home.analytics;

import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;

public final class HomeStreamLogger {
    public final CoroutineScope scope;
    public final ArrayList pendingEvents;
    public boolean expanded;

    public HomeStreamLogger(CoroutineScope scope) {
        this.scope = scope;
        this.pendingEvents = new ArrayList();
    }

    /**
     * Positions are zero-based on input and reported one-based, e.g. index 0 gives info_order "1";
     * post date and favorite state become strings.
     */
    public static final LinkedHashMap<String, String> buildLogParams(HomeStreamLogger this$0, int index, String modulesName, HomeHorizonStreamItem item) {
        Pair[] params;
        if (item instanceof HomeHorizonStreamItem.TextItem) {
            HomeHorizonStreamItem.TextItem textItem = (HomeHorizonStreamItem.TextItem) item;
            params = new Pair[]{
                new Pair("modules_name", modulesName),
                new Pair("info_order", String.valueOf(index + 1)),
                new Pair("cateid", textItem.getCateId()),
                new Pair("infoid", textItem.getItemId()),
                new Pair("info_source", textItem.getSource()),
                new Pair("info_location", textItem.getLocalIds()),
                new Pair("info_posttime", String.valueOf(textItem.getPostDate())),
                new Pair("pic_type", "0"),
                new Pair("add_to_favorites", textItem.isFavorite() ? "1" : "0")
            };
            // The item's own log params are added after the base pairs, so on a shared key the
            // item's value replaces the base one; the cast relies on Kotlin's Map.plus returning a
            // LinkedHashMap, which also keeps the base key order first.
            return (LinkedHashMap<String, String>) MapsKt.plus(MapsKt.linkedMapOf(params), textItem.getLogParams());
        } else {
            // Any item that is neither TextItem nor StandardItem, including null, ends in
            // NoWhenBranchMatchedException rather than an empty map.
            if (!(item instanceof HomeHorizonStreamItem.StandardItem)) {
                throw new NoWhenBranchMatchedException();
            }
            HomeHorizonStreamItem.StandardItem standardItem = (HomeHorizonStreamItem.StandardItem) item;
            params = new Pair[]{
                new Pair("modules_name", modulesName),
                new Pair("info_order", String.valueOf(index + 1)),
                new Pair("cateid", standardItem.getCateId()),
                new Pair("infoid", standardItem.getItemId()),
                new Pair("info_source", standardItem.getSource()),
                new Pair("info_location", standardItem.getLocalIds()),
                new Pair("info_posttime", String.valueOf(standardItem.getPostDate())),
                new Pair("pic_type", "1"),
                new Pair("add_to_favorites", standardItem.isFavorite() ? "1" : "0")
            };
            return (LinkedHashMap<String, String>) MapsKt.plus(MapsKt.linkedMapOf(params), standardItem.getLogParams());
        }
    }
}
