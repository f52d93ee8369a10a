package app.collections2;

import app.iterators.BaseNodeIterator;

/**
 * MapView creates kind 0 for its entry view and kind 1 for its key view.
 */
public final class NodeIterator extends BaseNodeIterator {
   public final int kind;

   public NodeIterator(NodeMap map, int kind) {
      super(map);
      this.kind = kind;
   }

   // Kind 1 iterates over keys; any other kind uses the base iteration.
   public Object next() {
      Object result;
      switch(this.kind) {
      case 1:
         result = this.nextNode().key;
         break;
      default:
         result = super.next();
      }

      return result;
   }
}
