/*
 * Declares a member-less annotation kept only in source and discarded by the compiler.
 */
package com.zentezo.heiye.home.livehome.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveHomeType {
}
