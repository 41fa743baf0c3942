/*
 * Empty marker annotation, kept in source only and dropped at compile time.
 */
package com.zentezo.hy.basic.temp.user.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserLevelType {
}
