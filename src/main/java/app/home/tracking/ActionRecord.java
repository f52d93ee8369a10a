/*
 * A mutable holder for the single flag homeSlide, with equality, hashing and the string form all
 * based on that flag alone.
 */
package app.home.tracking;

public final class ActionRecord {
   /**
    * Starts false, so a new record equals any other record that has not been changed.
    */
   public boolean homeSlide = false;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionRecord)) {
         return false;
      } else {
         ActionRecord record = (ActionRecord)other;
         return this.homeSlide == record.homeSlide;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.homeSlide);
   }

   @Override
   public final String toString() {
      // Produces, for example, "ActionRecord(homeSlide=true)".
      StringBuilder builder = (new StringBuilder("ActionRecord(homeSlide=")).append(this.homeSlide).append(')');
      return builder.toString();
   }
}
