// Stand-in for the face verification SDK's resource ids (verify module): the stand-in ships no resources, so every id the callers name is a distinct number that names no resource.
package com.dtf.face.verify;

public final class R {
    private R() {
    }


    public static final class color {
        private color() {
        }
        public static final int dtf_face_liveness_color = 0x7f00000e;
        public static final int dtf_face_message_code_color = 0x7f00000f;
        public static final int dtf_face_submit_txt_color = 0x7f000010;
        public static final int dtf_toyger_circle_background = 0x7f000011;
        public static final int dtf_toyger_circle_progress_background = 0x7f000012;
        public static final int toyger_btn_txt_color = 0x7f000013;
        public static final int toyger_circle_progress_foreground = 0x7f000014;
    }

    public static final class dimen {
        private dimen() {
        }
        public static final int dtf_comm_normal_small2_font_size = 0x7f000015;
        public static final int dtf_toyger_circle_tips_margin_top = 0x7f000016;
        public static final int margin_size_60 = 0x7f000017;
    }

    public static final class id {
        private id() {
        }
        public static final int btn_exit = 0x7f000018;
        public static final int btn_toyger_audio = 0x7f000019;
        public static final int close_toyger_btn = 0x7f00001a;
        public static final int close_toyger_icon = 0x7f00001b;
        public static final int face_common_tips = 0x7f00001c;
        public static final int iv_custom_icon = 0x7f00001d;
        public static final int iv_toyger_audio_icon = 0x7f00001e;
        public static final int loading_view = 0x7f00001f;
        public static final int messageCode = 0x7f000020;
        public static final int message_box_overlay = 0x7f000021;
        public static final int process_loading_text = 0x7f000022;
        public static final int scan_progress = 0x7f000023;
        public static final int screen_main_frame = 0x7f000024;
        public static final int stub_notice = 0x7f000025;
        public static final int toger_main_scan_frame = 0x7f000026;
        public static final int toyger_camera_container = 0x7f000027;
        public static final int toyger_face_circle_hole_view = 0x7f000028;
        public static final int toyger_face_eye_loading_page = 0x7f000029;
        public static final int toyger_main_page = 0x7f00002a;
        public static final int toyger_photinus_container = 0x7f00002b;
    }

    public static final class layout {
        private layout() {
        }
        public static final int dtf_activity_toyger = 0x7f00002c;
        public static final int dtf_activity_toyger_suitable = 0x7f00002d;
    }

    public static final class mipmap {
        private mipmap() {
        }
        public static final int dtf_audio_off = 0x7f00002e;
        public static final int dtf_audio_on = 0x7f00002f;
    }

    public static final class string {
        private string() {
        }
        public static final int dtf_bad_brightness = 0x7f000030;
        public static final int dtf_bad_eye_openness = 0x7f000031;
        public static final int dtf_bad_pitch = 0x7f000032;
        public static final int dtf_bad_quality = 0x7f000033;
        public static final int dtf_blink_openness = 0x7f000034;
        public static final int dtf_distance_too_close = 0x7f000035;
        public static final int dtf_distance_too_far = 0x7f000036;
        public static final int dtf_face_comm_tips_text = 0x7f000037;
        public static final int dtf_face_not_in_center = 0x7f000038;
        public static final int dtf_face_photinus_comm_tips_text = 0x7f000039;
        public static final int dtf_face_processing = 0x7f00003a;
        public static final int dtf_face_too_more = 0x7f00003b;
        public static final int dtf_is_moving = 0x7f00003c;
        public static final int dtf_left_yaw_guide = 0x7f00003d;
        public static final int dtf_message_box_btn_cancel_tip = 0x7f00003e;
        public static final int dtf_message_box_btn_ok_tip = 0x7f00003f;
        public static final int dtf_message_box_btn_retry_exit = 0x7f000040;
        public static final int dtf_message_box_btn_retry_ok = 0x7f000041;
        public static final int dtf_message_box_message_btn_retry_ok_time_out = 0x7f000042;
        public static final int dtf_message_box_message_exit_tip = 0x7f000043;
        public static final int dtf_message_box_message_network = 0x7f000044;
        public static final int dtf_message_box_message_not_support = 0x7f000045;
        public static final int dtf_message_box_message_reopen = 0x7f000046;
        public static final int dtf_message_box_message_retry_face_scan = 0x7f000047;
        public static final int dtf_message_box_message_retry_face_scan_time_out = 0x7f000048;
        public static final int dtf_message_box_message_sys_error = 0x7f000049;
        public static final int dtf_message_box_title_camera_open_fail = 0x7f00004a;
        public static final int dtf_message_box_title_exit_tip = 0x7f00004b;
        public static final int dtf_message_box_title_network = 0x7f00004c;
        public static final int dtf_message_box_title_not_support = 0x7f00004d;
        public static final int dtf_message_box_title_operation_fail = 0x7f00004e;
        public static final int dtf_message_box_title_retry_face_scan = 0x7f00004f;
        public static final int dtf_message_box_title_retry_face_scan_time_out = 0x7f000050;
        public static final int dtf_message_box_title_sys_error = 0x7f000051;
        public static final int dtf_no_face = 0x7f000052;
        public static final int dtf_right_yaw_guide = 0x7f000053;
        public static final int dtf_stack_time = 0x7f000054;
        public static final int dtf_static_message_left_yaw_liveness = 0x7f000055;
        public static final int dtf_static_message_right_yaw_liveness = 0x7f000056;
        public static final int dtf_topText_do_photinus = 0x7f000057;
    }
}
