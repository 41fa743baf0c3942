package com.zentezo.hy.base.cache.contract;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\t\bf\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003J\b\u0010\u0004\u001a\u00020\u0005H&J\u0019\u0010\u0006\u001a\u0004\u0018\u00018\u00012\b\u0010\u0007\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0002\u0010\bJ!\u0010\t\u001a\u00020\u00052\b\u0010\u0007\u001a\u0004\u0018\u00018\u00002\b\u0010\n\u001a\u0004\u0018\u00018\u0001H&\u00a2\u0006\u0002\u0010\u000bJ\u0017\u0010\f\u001a\u00020\u00052\b\u0010\u0007\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0002\u0010\r\u00a8\u0006\u000e"}, d2 = {"Lcom/zentezo/hy/base/cache/contract/BasicIKVCacheContract;", "K", "V", "", "clear", "", "get", "key", "(Ljava/lang/Object;)Ljava/lang/Object;", "put", "value", "(Ljava/lang/Object;Ljava/lang/Object;)V", "remove", "(Ljava/lang/Object;)V", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface BasicIKVCacheContract<K, V> {
    void clear();

    @Nullable
    V get(@Nullable K key);

    void put(@Nullable K key, @Nullable V value);

    void remove(@Nullable K key);
}
