/*
 * Declares a member-less annotation type; with no @Retention it defaults to class-file retention.
 */
package com.zentezo.spider.dialog.loadingDialog.define;

public @interface SpiderDialogLoadingDialogType {
}
