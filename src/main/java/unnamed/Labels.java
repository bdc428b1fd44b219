/*
 * Type-level annotation carrying a string array; its default CLASS retention keeps it out of
 * runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
public @interface Labels {
    String[] values();
}
