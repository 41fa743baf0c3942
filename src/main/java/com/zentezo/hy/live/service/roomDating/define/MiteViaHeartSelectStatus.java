/*
 * Declares a source-retention annotation with no members, so nothing of it survives compilation.
 */
package com.zentezo.hy.live.service.roomDating.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MiteViaHeartSelectStatus {
}
