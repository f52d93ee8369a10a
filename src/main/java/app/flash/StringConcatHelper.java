package app.flash;

/**
 * The string concatenation the optimised build outlined from its log-message suppliers.
 */
public final class StringConcatHelper {
   private StringConcatHelper() {
   }

   /** Joins {@code prefix} and {@code value}; a null value is written as "null", as in Java's + on strings. */
   public static String concat(String prefix, String value) {
      return prefix + value;
   }
}
