/*
 * Type-level annotation holding ComponentDefinition entries. With the default class retention, it
 * cannot be read back through reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Subcomponents {
    ComponentDefinition[] value();
}
