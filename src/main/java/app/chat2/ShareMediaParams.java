/*
 * Link-share content that adds an image Uri, a media name and an enabled flag on top of the link
 * fields from ShareLinkBase.
 */
package app.chat2;

import android.net.Uri;

public final class ShareMediaParams extends ShareLinkBase {

    public Uri imageUri;
    public String mediaName;
    public boolean enabled;
    /**
     * The four paddings are boxed Integers that start at 0 and have no accessors, so callers use
     * the fields directly and can set them to null.
     */
    public Integer paddingLeft = 0;
    public Integer paddingTop = 0;
    public Integer paddingRight = 0;
    public Integer paddingBottom = 0;

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final String getMediaName() {
        return this.mediaName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    public final void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }
}
