// Stand-in for the face verification SDK's resource ids (base module): the stand-in ships no resources, so every id the callers name is a distinct number that names no resource.
package com.dtf.face.baseverify;

public final class R {
    private R() {
    }

    /** The array and string ids live in R$array and R$string, which callers also import by those names. */
    public static final R$array array = null;
    public static final R$string string = null;

    public static final class id {
        private id() {
        }
        public static final int comm_alert_message_text = 0x7f000005;
        public static final int comm_alert_title_text = 0x7f000006;
        public static final int fl_webview_container = 0x7f000007;
        public static final int iOSLoadingView = 0x7f000008;
        public static final int loading_title_bar = 0x7f000009;
        public static final int message_box_overlay = 0x7f00000a;
        public static final int title_back = 0x7f00000b;
        public static final int title_close = 0x7f00000c;
    }

    public static final class layout {
        private layout() {
        }
        public static final int dtf_fragment_face_loading = 0x7f00000d;
    }
}
