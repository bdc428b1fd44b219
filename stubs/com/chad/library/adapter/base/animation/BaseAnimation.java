// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): the animators an
// item view runs when it appears.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
