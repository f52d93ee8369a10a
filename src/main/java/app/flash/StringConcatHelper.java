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

   /** Joins five parts, as a toString with two fields writes them. */
   public static String concat(String a, String b, String c, String d, String e) {
      return a + b + c + d + e;
   }

   /** The outlined range message: p1 + a + p2 + b + p3, left open for the caller to append to. */
   public static StringBuilder buildRangeMessage(int a, int b, String p1, String p2, String p3) {
      return new StringBuilder(p1).append(a).append(p2).append(b).append(p3);
   }

   /** Joins four parts, a null part written as "null" (app/site/LocaleLogger's log texts). */
   public static String join(String a, String b, String c, String d) {
      return a + b + c + d;
   }
}
