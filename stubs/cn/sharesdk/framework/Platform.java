// Stand-in for the Mob ShareSDK (service not rebuilt): WeChat can't be reached here, so share() reports an error.
package cn.sharesdk.framework;

public class Platform {
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // With no listener set, share does nothing at all; the real SDK still shares and only has
        // nowhere to report.
        if (listener != null) {
            listener.onError(this, 0, new UnsupportedOperationException(name + " sharing is not available here"));
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title, url, text, imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
