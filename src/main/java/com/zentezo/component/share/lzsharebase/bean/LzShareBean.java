package com.zentezo.component.share.lzsharebase.bean;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Content shared to one platform. Each bean turns itself into the ACTION_SEND intent that carries
 * it; LzBeanShareBuilder points that intent at the platform's app.
 */
public abstract class LzShareBean {

    public abstract Intent toSendIntent();

    /** A text share: the non-empty lines joined by line breaks, the subject as EXTRA_SUBJECT. */
    protected static Intent textIntent(String subject, String... lines) {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }

    /**
     * An image share. A web address is shared as text (with the subject); a local path or a
     * content/file uri is attached as the stream.
     */
    protected static Intent imageIntent(String subject, String image) {
        if (TextUtils.isEmpty(image) || image.startsWith("http://") || image.startsWith("https://")) {
            return textIntent(subject, image);
        }
        Uri uri = image.startsWith("content://") || image.startsWith("file://")
                ? Uri.parse(image) : Uri.fromFile(new File(image));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
