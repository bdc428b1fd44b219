package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that declares {@link czs} methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleDeclaration {
    /**
     * Both default to empty. NetworkModule2 and ApiModule use the annotation with no arguments.
     */
    public Class<?>[] includes() default {};
    public Class<?>[] subcomponents() default {};
}
