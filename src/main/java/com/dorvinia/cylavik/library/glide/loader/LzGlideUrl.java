/*
 * Wraps an image URL string with request headers, an original URL and a transaction id, and serves
 * as a Glide cache Key. equals and hashCode use the raw string URL plus the headers, while the
 * disk cache digest uses only the raw string's bytes. The original URL and transaction id are
 * carried for callers but affect neither. toStringUrl and toURL return a percent-encoded form that
 * is computed lazily and cached.
 */
package com.dorvinia.cylavik.library.glide.loader;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

import com.bumptech.glide.util.Preconditions;

/**
 * A wrapper class for urls.
 *
 * <p>Besides the url and its headers it carries the original url and a transaction id.
 * Equality and the disk cache key are based on {@link #getCacheKey()} and the headers.
 */
public class LzGlideUrl implements Key {
    /**
     * Uri.encode leaves these characters as they are, along with letters and digits; because '%'
     * is included, an already-escaped sequence such as %20 is not encoded again.
     */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%;$";

    @Nullable
    private final URL url;
    @Nullable
    private final String stringUrl;
    @Nullable
    private String oStringUrl;
    @Nullable
    private String transactionId;
    private final Headers headers;

    @Nullable
    private volatile byte[] cacheKeyBytes;
    @Nullable
    private String safeStringUrl;
    @Nullable
    private URL safeUrl;

    private int hashCode;

    public LzGlideUrl(String url, @Nullable String oStringUrl, @Nullable String transactionId, Headers headers) {
        // This constructor always leaves url null, so the url fallbacks in getCacheKey and
        // getSafeStringUrl are not reached for objects built here; checkNotEmpty guarantees that
        // stringUrl is set.
        this.url = null;
        this.oStringUrl = oStringUrl;
        this.transactionId = transactionId;
        stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    private byte[] getCacheKeyBytes() {
        MethodTracer.i(96250);
        if (cacheKeyBytes == null) {
            // CHARSET is Glide's Key charset, UTF-8; concurrent first calls may each compute the
            // array, but all of them produce equal bytes.
            cacheKeyBytes = getCacheKey().getBytes(CHARSET);
        }

        byte[] bytes = cacheKeyBytes;

        MethodTracer.o(96250);
        return bytes;
    }

    private String getSafeStringUrl() {
        MethodTracer.i(96245);
        if (TextUtils.isEmpty(safeStringUrl)) {
            String unsafeStringUrl = stringUrl;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(url).toString();
            }
            // Example: a URL containing a space and a caret keeps its letters and allowed
            // punctuation, and the space becomes %20 and the caret %5E.
            safeStringUrl = Uri.encode(unsafeStringUrl, ALLOWED_URI_CHARS);
        }
        String s = safeStringUrl;

        MethodTracer.o(96245);
        return s;
    }

    private URL getSafeUrl() throws MalformedURLException {
        MethodTracer.i(96243);
        if (safeUrl == null) {
            safeUrl = new URL(getSafeStringUrl());
        }

        URL u = safeUrl;

        MethodTracer.o(96243);
        return u;
    }

    @Override
    public boolean equals(Object o) {
        MethodTracer.i(96251);
        if (!(o instanceof LzGlideUrl)) {
            MethodTracer.o(96251);
            return false;
        }
        LzGlideUrl other = (LzGlideUrl) o;
        // Equality ignores the original URL and the transaction id, so two requests with the same
        // string URL and headers count as the same key.
        boolean ret = getCacheKey().equals(other.getCacheKey()) && headers.equals(other.headers);

        MethodTracer.o(96251);
        return ret;
    }

    /**
     * The cache key for this model: the string url, or the url's string form when there is none.
     */
    public String getCacheKey() {
        MethodTracer.i(96247);
        String s = stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();

        MethodTracer.o(96247);
        return s;
    }

    public Map<String, String> getHeaders() {
        MethodTracer.i(96246);
        Map<String, String> headers = this.headers.getHeaders();

        MethodTracer.o(96246);
        return headers;
    }

    public String getOriginalUrl() {
        return oStringUrl;
    }

    @Nullable
    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public int hashCode() {
        MethodTracer.i(96252);
        // 0 marks a hash that is not yet computed; a combination that really is 0 is recomputed on
        // each call, with the same result.
        if (hashCode == 0) {
            hashCode = getCacheKey().hashCode();
            hashCode = 31 * hashCode + headers.hashCode();
        }

        int i = hashCode;

        MethodTracer.o(96252);
        return i;
    }

    @Override
    public String toString() {
        MethodTracer.i(96248);
        String cacheKey = getCacheKey();

        MethodTracer.o(96248);
        return cacheKey;
    }

    public String toStringUrl() {
        MethodTracer.i(96244);
        String s = getSafeStringUrl();

        MethodTracer.o(96244);
        return s;
    }

    public URL toURL() throws MalformedURLException {
        MethodTracer.i(96242);
        URL u = getSafeUrl();

        MethodTracer.o(96242);
        return u;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        MethodTracer.i(96249);
        messageDigest.update(getCacheKeyBytes());

        MethodTracer.o(96249);
    }
}
