/*
 * Runtime annotation that selects the Kotlin Android extensions view cache kind, defaulting to a
 * hash map.
 */
package view.cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.android.extensions.CacheImplementation;

/**
 * 设置视图缓存方式
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewCache {
    CacheImplementation cache() default CacheImplementation.HASH_MAP;
}
