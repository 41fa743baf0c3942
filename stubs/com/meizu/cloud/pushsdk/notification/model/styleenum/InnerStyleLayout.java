// Stand-in for the Meizu push SDK's InnerStyleLayout: the inner notification style the callers compare against.
package com.meizu.cloud.pushsdk.notification.model.styleenum;

public enum InnerStyleLayout {
    EXPANDABLE_PIC(1);

    private final int code;

    InnerStyleLayout(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
