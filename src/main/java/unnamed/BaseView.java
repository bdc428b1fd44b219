package unnamed;

import android.content.Intent;

/**
 * The view side of a screen's contract: what a presenter may ask of any screen. WEActivity and
 * WEFragment answer each of these; a screen overrides what it shows differently.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
