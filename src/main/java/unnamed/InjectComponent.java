package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a component interface, naming the modules it is built from and the components it depends
 * on, the way the checked-in *ComponentImpl classes wire them by hand.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectComponent {
    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};
}
