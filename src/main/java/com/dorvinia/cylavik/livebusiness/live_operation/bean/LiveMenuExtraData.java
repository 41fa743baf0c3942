package com.dorvinia.cylavik.livebusiness.live_operation.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

@Metadata(d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\t\u0018\u0000 \f2\u00020\u0001:\u0001\fB\u0005¢\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\u0004X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\b¨\u0006\r"}, d2 = {"Lcom/dorvinia/cylavik/livebusiness/live_operation/bean/LiveMenuExtraData;", "Ljava/io/Serializable;", "()V", "emotionId", "", "getEmotionId", "()I", "setEmotionId", "(I)V", "itemId", "getItemId", "setItemId", "Companion", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LiveMenuExtraData implements Serializable {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final int LIVE_CONTROL_MORE_DICE;
    public static final int LIVE_CONTROL_MORE_EMOJI;
    public static final int LIVE_CONTROL_MORE_GRAB_CROWN = 15;
    public static final int LIVE_CONTROL_MORE_GUESS_GAME;
    public static final int LIVE_CONTROL_MORE_INVITATION;
    public static final int LIVE_CONTROL_MORE_LAND_MINE = 14;
    public static final int LIVE_CONTROL_MORE_LIVE_INFO;
    public static final int LIVE_CONTROL_MORE_MUSIC;
    public static final int LIVE_CONTROL_MORE_NOTIFY_FAN;
    public static final int LIVE_CONTROL_MORE_OUT_BAN;
    public static final int LIVE_CONTROL_MORE_PERSONAL_DRESS;
    public static final int LIVE_CONTROL_MORE_PLAY;
    public static final int LIVE_CONTROL_MORE_PRIVATE_LETTER;
    public static final int LIVE_CONTROL_MORE_SEND_IMG;
    public static final int LIVE_CONTROL_MORE_SHARE;
    public static final int LIVE_CONTROL_MORE_USER_LIST;
    public static final int LIVE_CONTROL_MORE_VOTE = 16;
    public int emotionId;
    public int itemId = -1;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final int getSendImgControlId() {
            MethodTracer.enter(94976);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_SEND_IMG;
            MethodTracer.exit(94976);
            return i;
        }

        public final int getPersonalDressControlId() {
            MethodTracer.enter(94977);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_PERSONAL_DRESS;
            MethodTracer.exit(94977);
            return i;
        }

        public final int getGuessGameControlId() {
            MethodTracer.enter(94978);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_GUESS_GAME;
            MethodTracer.exit(94978);
            return i;
        }

        public final int getDiceControlId() {
            MethodTracer.enter(94979);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_DICE;
            MethodTracer.exit(94979);
            return i;
        }

        public final int getEmojiControlId() {
            MethodTracer.enter(94980);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_EMOJI;
            MethodTracer.exit(94980);
            return i;
        }

        public final int getShareControlId() {
            MethodTracer.enter(94981);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_SHARE;
            MethodTracer.exit(94981);
            return i;
        }

        public final int getLiveInfoControlId() {
            MethodTracer.enter(94982);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_LIVE_INFO;
            MethodTracer.exit(94982);
            return i;
        }

        public final int getPlayControlId() {
            MethodTracer.enter(94983);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_PLAY;
            MethodTracer.exit(94983);
            return i;
        }

        public final int getUserListControlId() {
            MethodTracer.enter(94984);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_USER_LIST;
            MethodTracer.exit(94984);
            return i;
        }

        public final int getOutBanControlId() {
            MethodTracer.enter(94985);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_OUT_BAN;
            MethodTracer.exit(94985);
            return i;
        }

        public final int getNotifyFanControlId() {
            MethodTracer.enter(94986);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_NOTIFY_FAN;
            MethodTracer.exit(94986);
            return i;
        }

        public final int getMusicControlId() {
            MethodTracer.enter(94987);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_MUSIC;
            MethodTracer.exit(94987);
            return i;
        }

        public final int getInvitationControlId() {
            MethodTracer.enter(94988);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_INVITATION;
            MethodTracer.exit(94988);
            return i;
        }

        public final int getPrivateLetterControlId() {
            MethodTracer.enter(94989);
            int i = LiveMenuExtraData.LIVE_CONTROL_MORE_PRIVATE_LETTER;
            MethodTracer.exit(94989);
            return i;
        }

        @JvmStatic
        @NotNull
        public final LiveMenuExtraData parse(@NotNull JSONObject json) {
            MethodTracer.enter(94990);
            Intrinsics.checkNotNullParameter(json, "json");
            LiveMenuExtraData liveMenuExtraData = new LiveMenuExtraData();
            try {
                Result.Companion companion = Result.Companion;
                if (json.has("itemId")) {
                    liveMenuExtraData.setItemId(json.getInt("itemId"));
                }
                if (json.has("emotionId")) {
                    liveMenuExtraData.setEmotionId(json.getInt("emotionId"));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable throwable) {
                Result.Companion companion = Result.Companion;
            }
            MethodTracer.exit(94990);
            return liveMenuExtraData;
        }
    }

    static {
        LIVE_CONTROL_MORE_SEND_IMG = 1;
        LIVE_CONTROL_MORE_PERSONAL_DRESS = 1;
        LIVE_CONTROL_MORE_GUESS_GAME = 2;
        LIVE_CONTROL_MORE_DICE = 3;
        LIVE_CONTROL_MORE_EMOJI = 4;
        LIVE_CONTROL_MORE_SHARE = 5;
        LIVE_CONTROL_MORE_LIVE_INFO = 6;
        LIVE_CONTROL_MORE_PLAY = 7;
        LIVE_CONTROL_MORE_USER_LIST = 8;
        LIVE_CONTROL_MORE_OUT_BAN = 9;
        LIVE_CONTROL_MORE_NOTIFY_FAN = 10;
        LIVE_CONTROL_MORE_MUSIC = 11;
        LIVE_CONTROL_MORE_INVITATION = 12;
        LIVE_CONTROL_MORE_PRIVATE_LETTER = 13;
    }

    public final int getEmotionId() {
        return this.emotionId;
    }

    public final void setEmotionId(int i) {
        this.emotionId = i;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final void setItemId(int i) {
        this.itemId = i;
    }

    @JvmStatic
    @NotNull
    public static final LiveMenuExtraData parseExtraData(@NotNull JSONObject json) {
        MethodTracer.enter(111508);
        LiveMenuExtraData parse = Companion.parse(json);
        MethodTracer.exit(111508);
        return parse;
    }
}
