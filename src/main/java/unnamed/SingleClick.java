package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that must not run again for a repeated tap: once it has handled a click,
 * further clicks on the same view (or items of the same list) within
 * ClickAspect.SINGLE_CLICK_INTERVAL ms are dropped. The handler's first line, a ClickAspect click
 * call, puts the guard in place (see ClickAspect). On a class it marks every click handler the
 * class declares.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface SingleClick {
}
