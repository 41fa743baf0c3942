/*
 * Source-only marker annotation with no members, discarded after compilation.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SocialGroupUserIdentity {
}
