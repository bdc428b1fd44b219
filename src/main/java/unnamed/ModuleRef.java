package unnamed;

import java.lang.annotation.Target;

/**
 * One entry of {@link Modules}: the module class it refers to.
 */
@Target({})
public @interface ModuleRef {
    Class<?> value();
}
