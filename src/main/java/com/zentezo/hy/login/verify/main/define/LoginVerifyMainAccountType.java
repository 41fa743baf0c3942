/*
 * Source-retention annotation with no members, so it leaves nothing at runtime.
 */
package com.zentezo.hy.login.verify.main.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginVerifyMainAccountType {
}
