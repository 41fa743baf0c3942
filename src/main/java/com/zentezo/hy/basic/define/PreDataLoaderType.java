/*
 * Empty annotation with no members; default retention hides it from runtime reflection.
 */
package com.zentezo.hy.basic.define;

public @interface PreDataLoaderType {
}
