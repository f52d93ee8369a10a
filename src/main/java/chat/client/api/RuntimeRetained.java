/*
 * Marker annotation with no members, retained at runtime so reflection can find it.
 */
package chat.client.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeRetained {
}
