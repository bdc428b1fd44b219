/*
 * Runtime type annotation whose classes element lists classes, empty by default.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists classes for the annotated type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentInjects {

    Class<?>[] classes() default {};

    @Documented
    @Target(ElementType.TYPE)
    @interface ComponentMarker {
    }
}
