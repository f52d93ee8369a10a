/*
 * Runtime-retained annotation naming a class, with a nullSafe flag that is true unless set.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullableClassAnnotation {
    boolean nullSafe() default true;

    Class value();
}
