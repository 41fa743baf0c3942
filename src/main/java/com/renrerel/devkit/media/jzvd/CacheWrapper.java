/*
 * Forwards every ExoPlayer Cache operation to a wrapped Cache instance, and brackets each
 * forwarded call except release with MethodTracer.i before it and MethodTracer.o after it, using a
 * number fixed for that method. Results and thrown exceptions come straight from the wrapped
 * cache, and nothing is stored or changed here. The only shared state is mRealCache, which the
 * constructor sets and release clears, so all other methods need to run before release.
 */
package com.renrerel.devkit.media.jzvd;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;
import java.util.NavigableSet;
import java.util.Set;

/**
 * 包裹器
 */
public class CacheWrapper implements Cache {
    /**
     * This is the wrapped cache that receives every forwarded call. It is public and not final, so
     * outside code can replace it, and release sets it to null.
     */
    public Cache mRealCache;

    /**
     * Stores the given cache as is, without a null check, so a null argument makes the first
     * forwarded call fail.
     */
    public CacheWrapper(Cache cache) {
        mRealCache = cache;
    }

    @Override
    public NavigableSet<CacheSpan> addListener(String key, Listener listener) {
        MethodTracer.i(97058);
        // The result is held in a local variable so that MethodTracer.o runs before the value is
        // returned, and the spans are passed back unchanged.
        NavigableSet<CacheSpan> result = mRealCache.addListener(key, listener);
        MethodTracer.o(97058);
        return result;
    }

    @Override
    public void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) throws CacheException {
        MethodTracer.i(97073);
        // No try/finally surrounds the call, so if the wrapped cache throws CacheException,
        // MethodTracer.o is skipped and the exception propagates to the caller.
        mRealCache.applyContentMetadataMutations(key, mutations);
        MethodTracer.o(97073);
    }

    @Override
    public void commitFile(File file, long length) throws CacheException {
        MethodTracer.i(97066);
        // This takes the file handed out earlier by startFile, which came from the same wrapped
        // cache, so it goes back to that cache.
        mRealCache.commitFile(file, length);
        MethodTracer.o(97066);
    }

    @Override
    public long getCacheSpace() {
        MethodTracer.i(97062);
        long result = mRealCache.getCacheSpace();
        MethodTracer.o(97062);
        return result;
    }

    @Override
    public long getCachedBytes(String key, long position, long length) {
        MethodTracer.i(97072);
        // Key, position and length are forwarded without checks, so any range rules are those of
        // the wrapped cache.
        long result = mRealCache.getCachedBytes(key, position, length);
        MethodTracer.o(97072);
        return result;
    }

    @Override
    public long getCachedLength(String key, long position, long length) {
        MethodTracer.i(97071);
        long result = mRealCache.getCachedLength(key, position, length);
        MethodTracer.o(97071);
        return result;
    }

    @Override
    public NavigableSet<CacheSpan> getCachedSpans(String key) {
        MethodTracer.i(97060);
        NavigableSet<CacheSpan> result = mRealCache.getCachedSpans(key);
        MethodTracer.o(97060);
        return result;
    }

    @Override
    public ContentMetadata getContentMetadata(String key) {
        MethodTracer.i(97074);
        ContentMetadata result = mRealCache.getContentMetadata(key);
        MethodTracer.o(97074);
        return result;
    }

    @Override
    public Set<String> getKeys() {
        MethodTracer.i(97061);
        Set<String> result = mRealCache.getKeys();
        MethodTracer.o(97061);
        return result;
    }

    @Override
    public long getUid() {
        MethodTracer.i(97057);
        long result = mRealCache.getUid();
        MethodTracer.o(97057);
        return result;
    }

    @Override
    public boolean isCached(String key, long position, long length) {
        MethodTracer.i(97070);
        boolean result = mRealCache.isCached(key, position, length);
        MethodTracer.o(97070);
        return result;
    }

    @Override
    public void release() {
        // This only drops the reference and does not call release on the wrapped cache; any method
        // called afterwards finds mRealCache null.
        mRealCache = null;
    }

    @Override
    public void releaseHoleSpan(CacheSpan holeSpan) {
        MethodTracer.i(97067);
        mRealCache.releaseHoleSpan(holeSpan);
        MethodTracer.o(97067);
    }

    @Override
    public void removeListener(String key, Listener listener) {
        MethodTracer.i(97059);
        mRealCache.removeListener(key, listener);
        MethodTracer.o(97059);
    }

    @Override
    public void removeResource(String key) {
        MethodTracer.i(97068);
        mRealCache.removeResource(key);
        MethodTracer.o(97068);
    }

    @Override
    public void removeSpan(CacheSpan span) {
        MethodTracer.i(97069);
        mRealCache.removeSpan(span);
        MethodTracer.o(97069);
    }

    @Override
    public File startFile(String key, long position, long maxLength) throws CacheException {
        MethodTracer.i(97065);
        File result = mRealCache.startFile(key, position, maxLength);
        MethodTracer.o(97065);
        return result;
    }

    @Override
    public CacheSpan startReadWrite(String key, long position, long length) throws CacheException, InterruptedException {
        MethodTracer.i(97063);
        // If the wrapped cache blocks, this call blocks between the two tracer calls, and an
        // InterruptedException passes through and skips MethodTracer.o.
        CacheSpan result = mRealCache.startReadWrite(key, position, length);
        MethodTracer.o(97063);
        return result;
    }

    @Nullable
    @Override
    public CacheSpan startReadWriteNonBlocking(String key, long position, long length) throws CacheException {
        MethodTracer.i(97064);
        // The result may be null, as the Nullable annotation allows, and a null is returned
        // unchanged.
        CacheSpan result = mRealCache.startReadWriteNonBlocking(key, position, length);
        MethodTracer.o(97064);
        return result;
    }
}
