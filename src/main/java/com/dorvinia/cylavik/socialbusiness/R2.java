package com.dorvinia.cylavik.socialbusiness;

/**
 * Butter Knife's R2 for this module: the view ids of R.id as constant fields, so that they can
 * stand in annotations (@BindView, @OnClick). Each field holds the same id as its R.id namesake;
 * only the ids that this module's annotations name are listed.
 */
public final class R2 {
    public static final class id {
        public static final int close_view = R.id.close_view;
        public static final int fl_clip = R.id.fl_clip;
        public static final int image_view = R.id.image_view;
        public static final int iv_play = R.id.iv_play;
        public static final int iv_wave = R.id.iv_wave;
        public static final int recording_hint = R.id.recording_hint;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_time_dot = R.id.tv_time_dot;
        public static final int tv_time_layout = R.id.tv_time_layout;
        public static final int view_unread = R.id.view_unread;
    }
}
