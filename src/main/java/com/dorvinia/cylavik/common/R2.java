package com.dorvinia.cylavik.common;

/**
 * Butter Knife's R2 for this module: the view ids of R.id as constant fields, so that they can
 * stand in annotations (@BindView, @OnClick). Each field holds the same id as its R.id namesake;
 * only the ids that this module's annotations name are listed.
 */
public final class R2 {
    public static final class id {
        public static final int dialog_cancel = R.id.dialog_cancel;
        public static final int dialog_content = R.id.dialog_content;
        public static final int dialog_image = R.id.dialog_image;
        public static final int dialog_ok = R.id.dialog_ok;
        public static final int dialog_title = R.id.dialog_title;
    }
}
