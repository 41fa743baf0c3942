package com.dorvinia.cylavik.common.base.models.bean;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u001a\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\n\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\f\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u001c\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u001d\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000¨\u0006\u001e"},
        d2 = {"Lcom/dorvinia/cylavik/common/base/models/bean/CommentType;", "", "()V", "AD", "", "AUTO_SAY_HI", "BUBBLE_REMIND_ON_MIC", "EMOTIONS", "FOLLOW_ME", "FOLLOW_PLAYER_CARD", "GUIDE_UP_MIC", "LIVE_CP_ROOM", "LIVE_DATING_DEFAULT", "LIVE_DATING_VIP", "LIVE_EMOJI_DYNAMIC", "LIVE_INTERACT_GIVE", "LIVE_MINI_GAME", "LIVE_NOBLE_BULLET_SCREEN", "LIVE_RICH_TEXT", "LIVE_RICH_TEXT_STRETCH", "LIVE_ROOM_NOTICE", "NORMAL", "PPEMOTIONS", "SEND_LITCH", "SERVICE_NOTIFY", "SHARE", "SYSTEM", "SYS_PUBLIC_COMMENT", "TREASURE_BOX", "USER_RELATION_SHOT", "base_release"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class CommentType {
    public static final int NORMAL = 0;
    public static final int AD = 1;
    public static final int SEND_LITCH = 2;
    public static final int SHARE = 4;
    public static final int SYSTEM = 8;
    public static final int FOLLOW_ME = 16;
    public static final int SYS_PUBLIC_COMMENT = 17;
    public static final int EMOTIONS = 32;
    public static final int PPEMOTIONS = 64;
    public static final int TREASURE_BOX = 69;
    public static final int FOLLOW_PLAYER_CARD = 70;
    public static final int BUBBLE_REMIND_ON_MIC = 71;
    public static final int GUIDE_UP_MIC = 72;
    public static final int LIVE_ROOM_NOTICE = 73;
    public static final int AUTO_SAY_HI = 67;
    public static final int SERVICE_NOTIFY = 66;
    public static final int USER_RELATION_SHOT = 68;
    public static final int LIVE_INTERACT_GIVE = 80;
    public static final int LIVE_MINI_GAME = 81;
    public static final int LIVE_EMOJI_DYNAMIC = 82;
    public static final int LIVE_DATING_VIP = 83;
    public static final int LIVE_DATING_DEFAULT = 84;
    public static final int LIVE_RICH_TEXT = 85;
    public static final int LIVE_CP_ROOM = 86;
    public static final int LIVE_NOBLE_BULLET_SCREEN = 88;
    public static final int LIVE_RICH_TEXT_STRETCH = 89;
    @NotNull
    public static final CommentType INSTANCE = new CommentType();
}
