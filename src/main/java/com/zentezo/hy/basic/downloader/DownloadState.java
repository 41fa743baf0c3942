/*
 * Declares an empty annotation with source retention, so it is absent at run time.
 */
package com.zentezo.hy.basic.downloader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DownloadState {
}
