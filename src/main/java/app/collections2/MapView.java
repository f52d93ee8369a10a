/*
 * A set view over a NodeMap that shows either its entries or its keys, chosen by kind. Lookups and
 * removals go to the backing map through find(key, false). A null key is never searched for, and a
 * ClassCastException from find counts as "not present". In entry mode a key must be found and its
 * values must also match. The iterator and size come from the map, and the iterator's kind is
 * matched to this view's kind.
 */
package app.collections2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSet {
   // 0 is the entry view, any other value the key view.
   public final int kind;
   /**
    * Every operation works directly on this map, so clearing or removing through the view changes
    * the map itself.
    */
   public final NodeMap map;

   public MapView(NodeMap map, int kind) {
      this.kind = kind;
      this.map = map;
   }

   public final void clear() {
      switch(this.kind) {
      case 0:
         this.map.clear();
         break;
      default:
         this.map.clear();
      }

   }

   /**
    * In entry mode, returns true only for a Map.Entry whose key is in the map and whose value
    * matches the stored value. In any other mode, this is the map's containsKey.
    */
   public final boolean contains(Object candidate) {
      switch(this.kind) {
      case 0: {
         boolean found = false;
         if (candidate instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)candidate;
            NodeMap nodeMap = this.map;
            Object key = entry.getKey();
            TreeNode match = null;
            TreeNode node;
            // A null key is never looked up, so an entry with a null key is never reported as
            // contained.
            if (key != null) {
               try {
                  node = nodeMap.find(key, false);
               } catch (ClassCastException e) {
                  // A key of an incompatible type makes find throw ClassCastException. It is
                  // treated as absent, so the call returns false instead of failing.
                  node = null;
               }
            } else {
               node = null;
            }

            if (node != null) {
               Object value = node.value;
               Object entryValue = entry.getValue();
               // The values match if they are the same object or are equal. Two nulls match, but a
               // stored null and an entry value of "x" do not.
               if (value == entryValue || value != null && value.equals(entryValue)) {
                  match = node;
               }
            }

            if (match != null) {
               found = true;
            }
         }

         return found;
      }
      default:
         return this.map.containsKey(candidate);
      }
   }

   /**
    * Entry mode uses NodeIterator kind 0, which runs the base iteration. Any other mode uses kind
    * 1, whose next() returns each node's key.
    */
   public final Iterator iterator() {
      NodeIterator result;
      switch(this.kind) {
      case 0:
         result = new NodeIterator(this.map, 0);
         break;
      default:
         result = new NodeIterator(this.map, 1);
      }

      return result;
   }

   /**
    * Uses the same lookup as contains, so a map holding {a=1} ignores remove of the entry a=2 and
    * returns false.
    */
   public final boolean remove(Object candidate) {
      switch(this.kind) {
      case 0: {
         boolean removed = false;
         if (candidate instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)candidate;
            NodeMap nodeMap = this.map;
            Object key = entry.getKey();
            TreeNode match = null;
            TreeNode node;
            if (key != null) {
               try {
                  node = nodeMap.find(key, false);
               } catch (ClassCastException e) {
                  node = null;
               }
            } else {
               node = null;
            }

            if (node != null) {
               Object value = node.value;
               Object entryValue = entry.getValue();
               if (value == entryValue || value != null && value.equals(entryValue)) {
                  match = node;
               }
            }

            if (match != null) {
               removed = true;
               nodeMap.removeNode(match, true);
            }
         }

         return removed;
      }
      default: {
         NodeMap nodeMap = this.map;
         TreeNode node = null;
         // The key view skips the lookup for null and swallows ClassCastException. Both cases
         // leave node null, so the result is false and the map is unchanged.
         if (candidate != null) {
            try {
               node = nodeMap.find(candidate, false);
            } catch (ClassCastException e) {
            }
         }

         if (node != null) {
            nodeMap.removeNode(node, true);
         }

         return node != null;
      }
      }
   }

   /**
    * Both modes report the map's size field, because each entry has exactly one key.
    */
   public final int size() {
      int result;
      switch(this.kind) {
      case 0:
         result = this.map.size;
         break;
      default:
         result = this.map.size;
      }

      return result;
   }
}
