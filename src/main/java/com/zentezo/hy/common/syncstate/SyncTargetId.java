/*
 * Empty annotation with source retention, so it leaves no trace at runtime.
 */
package com.zentezo.hy.common.syncstate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SyncTargetId {

}
