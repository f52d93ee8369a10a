/*
 * A group of subscription items with a title and key, plus one static listener set that every
 * group shares. Each accessor first returns null when ErrorLogger.isCrashing reports true for the
 * class or the instance. Any Throwable raised inside is passed to ErrorLogger.handleThrowable, and
 * the accessor then also returns null.
 */
package app.subscriptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import crashshield.ErrorLogger;

public final class SubscriptionGroup {
   /**
    * The copy-on-write set lets listeners be iterated while other threads add or remove them.
    */
   public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
   public final String title;
   public final String key;
   public final List items;

   public SubscriptionGroup(String title, String key, List items) {
      this.title = title;
      this.key = key;
      this.items = items;
   }

   public static final CopyOnWriteArraySet getListeners() {
      if (ErrorLogger.isCrashing(SubscriptionGroup.class)) return null;

      try {
         return listeners;
      } catch (Throwable e) {
         ErrorLogger.handleThrowable(SubscriptionGroup.class, e);
         return null;
      }
   }

   public final String getTitle() {
      if (ErrorLogger.isCrashing(this)) return null;

      try {
         return this.title;
      } catch (Throwable e) {
         ErrorLogger.handleThrowable(this, e);
         return null;
      }
   }

   public final ArrayList copyItems() {
      if (ErrorLogger.isCrashing(this)) return null;

      try {
         // Returns a new list, so callers can change it without touching items. If items is null,
         // the constructor throws, the catch logs it, and the method returns null.
         return new ArrayList(this.items);
      } catch (Throwable e) {
         ErrorLogger.handleThrowable(this, e);
         return null;
      }
   }
}
