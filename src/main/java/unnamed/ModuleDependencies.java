/*
 * Runtime type annotation with two class lists, modules and dependencies, both empty by default.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists module and dependency classes for the annotated type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleDependencies {

    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};

    @Documented
    @Target(ElementType.TYPE)
    @interface ModuleMarker {

    }

}
