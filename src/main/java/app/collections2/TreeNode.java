/*
 * A map entry that is also a tree node (parent, left, right, height) and a link in a circular
 * doubly linked list (prev, next). The list is anchored by a header node that points to itself.
 * Equality and hashCode follow the Map.Entry contract: key and value are compared with null
 * handling, and the hash is keyHash XOR valueHash. The stored hash field is set once and is not
 * used by hashCode().
 */
package app.collections2;

import java.util.Map;

public final class TreeNode implements Map.Entry {
   public final int hash;
   public TreeNode left;
   public final Object key;
   public TreeNode next;
   public TreeNode parent;
   public TreeNode prev;
   public TreeNode right;
   /**
    * A node built by the linking constructor starts at height 1; the header keeps the default 0.
    */
   public int height;
   public Object value;

   // Header node: linked to itself in both directions.
   public TreeNode() {
      this.key = null;
      this.hash = -1;
      this.prev = this;
      this.next = this;
   }

   /**
    * Splices the new node between prev and next, so both must be non-null. With only a header H
    * (H.next == H.prev == H), passing next = H and prev = H forms the ring H <-> N <-> H.
    */
   public TreeNode(TreeNode parent, Object key, int hash, TreeNode next, TreeNode prev) {
      this.parent = parent;
      this.key = key;
      this.hash = hash;
      this.height = 1;
      this.next = next;
      this.prev = prev;
      prev.next = this;
      next.prev = this;
   }

   public final boolean equals(Object other) {
      boolean result = false;
      if (!(other instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)other;
         Object ownKey = this.key;
         // Keys match if both are null or if the own key equals the other key.
         if ((ownKey != null) ? ownKey.equals(entry.getKey()) : entry.getKey() == null) {
            Object ownValue = this.value;
            if (ownValue != null) {
               if (ownValue.equals(entry.getValue())) {
                  result = true;
               }
            } else if (entry.getValue() == null) {
               result = true;
            }
         }

         return result;
      }
   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      return this.value;
   }

   public final int hashCode() {
      Object field = this.key;
      int valueHash = 0;
      int keyHash;
      if (field == null) {
         keyHash = 0;
      } else {
         keyHash = field.hashCode();
      }

      field = this.value;
      if (field != null) {
         valueHash = field.hashCode();
      }

      // For example, a key hash of 6 and a value hash of 3 give 6 ^ 3 = 5. A null key or value
      // contributes 0.
      return keyHash ^ valueHash;
   }

   public final Object setValue(Object newValue) {
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   /**
    * Renders "key=value", and StringBuilder writes a null key or value as "null".
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.key);
      builder.append("=");
      builder.append(this.value);
      return builder.toString();
   }
}
