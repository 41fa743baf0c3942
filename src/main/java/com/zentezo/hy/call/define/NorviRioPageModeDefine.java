/*
 * Empty marker annotation with source retention, so compiled classes do not keep it.
 */
package com.zentezo.hy.call.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NorviRioPageModeDefine {
}
