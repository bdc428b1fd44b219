/*
 * Annotation that attaches an endpoint path and an optional description to methods or other
 * annotations.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface ApiEndpoint {
    String path();

    String description() default "";
}
