// Stand-in for the GDT action (ads attribution) SDK's GDTAction: accepts the calls and does nothing.
package com.qq.gdt.action;

import android.content.Context;

public final class GDTAction {
    private GDTAction() {
    }

    public static void setAnidEnable(boolean enable) {
    }

    public static void init(Context context, String userActionSetId, String appSecretKey, ChannelType channelType, String channelId) {
    }

    public static void start() {
    }

    public static void logAction(String action) {
    }
}
