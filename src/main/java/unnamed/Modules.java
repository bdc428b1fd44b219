/*
 * Type-level annotation carrying an array of ModuleRef entries. It declares no @Retention, so it
 * defaults to CLASS retention and cannot be read through reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
 public @interface Modules {
    ModuleRef[] value();
}
