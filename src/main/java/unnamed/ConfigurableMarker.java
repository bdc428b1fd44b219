/*
 * Runtime meta-annotation for annotation types such as ActivityRoute; reflection can read
 * enabled() from the marked type, true unless set otherwise where applied.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks annotation types; {@link #enabled()} defaults to true.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ConfigurableMarker {

    boolean enabled() default true;

}
