// Stand-in for connectSDK (com.connectsdk), which no registry here serves: a photo or video to show on
// the TV.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private String title;
    private String description;
    private String icon;

    private MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
        icon = builder.icon;
    }

    /**
     * Only the URL can be read back in this stub; the connectSDK MediaInfo also has getters such
     * as getMimeType, getTitle and getDescription.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return mimeType + " " + url + " (" + title + ", " + description + ", " + icon + ")";
    }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;
        private String icon;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
