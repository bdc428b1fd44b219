/*
 * Method annotation naming an Activity subclass via activityClass; without @Retention it isn't
 * visible to runtime reflection.
 */
package unnamed;

import android.app.Activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@ConfigurableMarker
@Target(ElementType.METHOD)
public @interface ActivityRoute {

    Class<? extends Activity> activityClass();

}
