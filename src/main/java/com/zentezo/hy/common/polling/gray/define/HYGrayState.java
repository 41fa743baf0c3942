/*
 * Member-less annotation kept only at source level by the compiler.
 */
package com.zentezo.hy.common.polling.gray.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HYGrayState {

}
