package unnamed;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * A sideways shake, e.g. for a rejected password entry.
 */
public class AnimationUtils2 {

    private AnimationUtils2() {
    }

    /**
     * Moves the view 10 px right and back, cycleTimes times, within 500 ms.
     */
    public static Animation shake(int cycleTimes) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(cycleTimes));
        animation.setDuration(500);
        return animation;
    }
}
