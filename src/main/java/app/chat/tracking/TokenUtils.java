/*
 * Holds only a singleton and a logger value built by CommonHelpers.createLazy under the tag
 * "Chat:TokenUtils".
 */
package app.chat.tracking;

import app.util6.CommonHelpers;

public final class TokenUtils {
    public static final TokenUtils INSTANCE = new TokenUtils();
    public static final Aj.d_2 logger = CommonHelpers.createLazy(INSTANCE, "Chat:TokenUtils");
}
