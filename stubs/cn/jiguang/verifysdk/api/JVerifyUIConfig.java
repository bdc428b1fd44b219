// Stand-in for JVerification, the JiGuang one-tap login SDK (not served by any registry): the look
// of the login page, kept as named settings, plus the loading view and the custom views with their
// click callbacks.
package cn.jiguang.verifysdk.api;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the login page's look without drawing anything: each Builder setter writes one named
 * entry into a Bundle, while the loading view, its animation and the custom views with their tap
 * callbacks are kept as fields. build() copies the Bundle and the custom-view list into the new
 * config, so calling the same Builder again afterwards does not change a config that was already
 * built.
 */
public class JVerifyUIConfig {

    final Bundle settings;
    final View loadingView;
    final Animation loadingAnimation;
    final List<CustomView> customViews;

    static class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    private JVerifyUIConfig(Builder builder) {
        this.settings = new Bundle(builder.settings);
        this.loadingView = builder.loadingView;
        this.loadingAnimation = builder.loadingAnimation;
        this.customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {
        private final Bundle settings = new Bundle();
        private View loadingView;
        private Animation loadingAnimation;
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setAuthBGImgPath(String value) {
            settings.putString("authBGImgPath", value);
            return this;
        }

        public Builder setStatusBarColorWithNav(boolean value) {
            settings.putBoolean("statusBarColorWithNav", value);
            return this;
        }

        public Builder setNavColor(int value) {
            settings.putInt("navColor", value);
            return this;
        }

        public Builder setNavTransparent(boolean value) {
            settings.putBoolean("navTransparent", value);
            return this;
        }

        public Builder setNavText(String value) {
            settings.putString("navText", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            settings.putString("navReturnImgPath", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            settings.putBoolean("logoHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            settings.putInt("numberColor", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            settings.putString("logBtnText", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            settings.putInt("logBtnWidth", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            settings.putInt("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            settings.putInt("logBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            settings.putInt("logBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            settings.putString("logBtnImgPath", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            settings.putString("uncheckedImgPath", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            settings.putString("checkedImgPath", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            settings.putBoolean("privacyState", value);
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            settings.putBoolean("privacyWithBookTitleMark", value);
            return this;
        }

        public Builder setPrivacyUnderlineText(boolean value) {
            settings.putBoolean("privacyUnderlineText", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            settings.putInt("sloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            settings.putInt("sloganTextSize", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            settings.putInt("sloganOffsetY", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            settings.putInt("logoOffsetY", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            settings.putString("logoImgPath", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            settings.putInt("numFieldOffsetY", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            settings.putInt("logBtnOffsetY", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            settings.putInt("numberSize", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            settings.putInt("privacyOffsetY", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            settings.putString("appPrivacyOneName", name);
            settings.putString("appPrivacyOneUrl", url);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            settings.putInt("appPrivacyBaseColor", baseColor);
            settings.putInt("appPrivacyColor", privacyColor);
            return this;
        }

        public Builder setLoadingView(View view, Animation animation) {
            this.loadingView = view;
            this.loadingAnimation = animation;
            return this;
        }

        /** finishFlag: whether tapping the view also closes the login page. */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
