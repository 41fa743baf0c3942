// Stand-in for the GDT action SDK's ChannelType: the channel constant the callers pass to init.
package com.qq.gdt.action;

public enum ChannelType {
    CHANNEL_TENCENT
}
