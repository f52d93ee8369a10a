/*
 * Runtime-retained annotation holding a required primary name plus optional alternate names, empty
 * by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNameAnnotation {
    String[] alternate() default {};

    String value();
}
