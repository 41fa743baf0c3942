package com.dorvinia.cylavik.socialbusiness;

/**
 * Butter Knife's R2 for this module: the view ids of R.id as constant fields, so that they can
 * stand in annotations (@BindView, @OnClick). Each field holds the same id as its R.id namesake;
 * only the ids that this module's annotations name are listed.
 */
public final class R2 {
    public static final class id {
        public static final int close_view = R.id.close_view;
        public static final int image_view = R.id.image_view;
    }
}
