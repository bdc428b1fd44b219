// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): what the title bar of an
// SDK screen shows.
package com.kf5.sdk.system.entity;

public class TitleBarProperty {

    private final String titleContent;
    private final boolean rightViewVisible;

    private TitleBarProperty(Builder builder) {
        this.titleContent = builder.titleContent;
        this.rightViewVisible = builder.rightViewVisible;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public static class Builder {
        private String titleContent;
        private boolean rightViewVisible = true;

        public Builder setTitleContent(String titleContent) {
            this.titleContent = titleContent;
            return this;
        }

        public Builder setRightViewVisible(boolean rightViewVisible) {
            this.rightViewVisible = rightViewVisible;
            return this;
        }

        public TitleBarProperty build() {
            return new TitleBarProperty(this);
        }
    }
}
