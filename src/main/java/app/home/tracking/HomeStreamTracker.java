/*
 * Keeps the tracking state for the home horizontal stream and turns each stream item into a flat
 * string map of log parameters. Text items and standard items get the same base keys and differ
 * only in pic_type, "0" versus "1". Any other item type, including null, ends in
 * NoWhenBranchMatchedException. The constructor stores the coroutine scope and starts lastAction
 * as a new ActionRecord.
 */
package app.home.tracking;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class HomeStreamTracker {
   /**
    * Not set by the constructor, so it stays null until something assigns it.
    */
   public Job reporter;
   public final CoroutineScope analytics;
   public ActionRecord lastAction;

   public HomeStreamTracker(CoroutineScope analytics) {
      this.analytics = analytics;
      this.lastAction = new ActionRecord();
   }

   // Builds the log parameters for a stream item at the given position within a module.
   public static final LinkedHashMap<String, String> buildLogParams(HomeStreamTracker tracker, int position, String moduleName, HomeHorizonStreamItem item) {
      LinkedHashMap<String, String> params;
      if (item instanceof HomeHorizonStreamItem.TextItem) {
         HomeHorizonStreamItem.TextItem textItem = (HomeHorizonStreamItem.TextItem)item;
         // info_order is 1-based, so position 0 gives "1". The item's own getLogParams entries are
         // merged after the base keys, which lets them replace any base key with the same name.
         params = (LinkedHashMap<String, String>) MapsKt.plus(MapsKt.linkedMapOf(new Pair<>("modules_name", moduleName), new Pair<>("info_order", String.valueOf(position + 1)), new Pair<>("cateid", textItem.getCateId()), new Pair<>("infoid", textItem.getItemId()), new Pair<>("info_source", textItem.getSource()), new Pair<>("info_location", textItem.getLocalIds()), new Pair<>("info_posttime", String.valueOf(textItem.getPostDate())), new Pair<>("pic_type", "0"), new Pair<>("add_to_favorites", textItem.isFavorite() ? "1" : "0")), textItem.getLogParams());
      } else {
         if (!(item instanceof HomeHorizonStreamItem.StandardItem)) {
            // Also reached when item is null, because instanceof is false for null.
            throw new NoWhenBranchMatchedException();
         }

         HomeHorizonStreamItem.StandardItem standardItem = (HomeHorizonStreamItem.StandardItem)item;
         params = (LinkedHashMap<String, String>) MapsKt.plus(MapsKt.linkedMapOf(new Pair<>("modules_name", moduleName), new Pair<>("info_order", String.valueOf(position + 1)), new Pair<>("cateid", standardItem.getCateId()), new Pair<>("infoid", standardItem.getItemId()), new Pair<>("info_source", standardItem.getSource()), new Pair<>("info_location", standardItem.getLocalIds()), new Pair<>("info_posttime", String.valueOf(standardItem.getPostDate())), new Pair<>("pic_type", "1"), new Pair<>("add_to_favorites", standardItem.isFavorite() ? "1" : "0")), standardItem.getLogParams());
      }

      return params;
   }
}
