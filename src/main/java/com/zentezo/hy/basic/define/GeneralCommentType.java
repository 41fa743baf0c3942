/*
 * Member-less annotation retained only at source level, carrying no values.
 */
package com.zentezo.hy.basic.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GeneralCommentType {
}
