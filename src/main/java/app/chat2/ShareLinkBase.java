/*
 * Abstract chat message content for sharing a link: the link Uri, its display text and a fallback
 * Uri, held in public fields with plain accessors that subclasses such as ShareMediaParams
 * inherit.
 */
package app.chat2;

import android.net.Uri;

import chat.model.HYChatMessageContent;

public abstract class ShareLinkBase extends HYChatMessageContent {

    public Uri linkUri;
    public String linkText;
    public Uri fallbackUri;

    public final Uri getLinkUri() {
        return this.linkUri;
    }

    public final String getLinkText() {
        return this.linkText;
    }

    public final Uri getFallbackUri() {
        return this.fallbackUri;
    }

    public final void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    public final void setLinkText(String text) {
        this.linkText = text;
    }

    public final void setFallbackUri(Uri uri) {
        this.fallbackUri = uri;
    }
}
