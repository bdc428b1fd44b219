/*
 * Meta-annotation for annotation types, recording a class and a name plus an optional label and
 * category.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
public @interface ComponentDefinition {

	Class<?> type();

	String name();

	String label() default "";

	String category() default "";

}
