/*
 * Defines the codes that tag where a user entered from: numeric BIZ_COME_SOURCE_ values and string
 * SOURCE_ tags. ComeServerSource pairs one numeric code with optional extra parameters, serialized
 * to a JSON string through org.json by its static get factories. Nothing in this class computes
 * anything from the constants; callers pass them along and compare them by value. Changing any
 * value therefore changes what is stored or matched by that code.
 */
package com.zentezo.hy.basic.temp.home.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveHomeExposureSource {
    /**
     * Numeric source codes compared by value; 0 means no source was found. The sequence has gaps,
     * with 3, 9 and 13 not defined here, so the values can't be used as positions in an array
     * sized to the count.
     */
    public final static int BIZ_COME_SOURCE_NOT_FOUND = 0;
    public final static int BIZ_COME_SOURCE_LIVE_HOME = 1;
    public final static int BIZ_COME_SOURCE_USER_HOME = 2;
    public final static int BIZ_COME_SOURCE_FOLLOW = 4;
    public final static int BIZ_COME_SOURCE_SEARCH = 5;
    public final static int BIZ_COME_SOURCE_IM = 6;
    public final static int BIZ_COME_SOURCE_LIVE_MATCH = 7;
    public final static int BIZ_COME_SOURCE_LIVE_SWITCH = 8;
    public final static int BIZ_COME_SOURCE_RANKING_LIST = 10;
    public final static int BIZ_COME_SOURCE_SOUND_HEAR = 11;
    public final static int BIZ_COME_SOURCE_MATCH_FATE = 12;
    public final static int BIZ_COME_SOURCE_GROUP_CHAT = 14;
    public final static int BIZ_COME_SOURCE_HEARTBEAT_MATCH_ALERT = 15;
    public final static int BIZ_COME_SOURCE_MINIMIZE_ENTER = 16;
    public static final int BIZ_COME_SOURCE_LIVE_UPGRADE = 17;
    public final static int BIZ_COME_SOURCE_PLAYER_UPGRADE = 18;
    public final static int BIZ_COME_SOURCE_RECENTLY_VISITED_ROOM = 19;
    public final static int BIZ_COME_SOURCE_HOT_SPOT = 20;
    public final static int BIZ_COME_SOURCE_MATCH = 21;
    public final static int BIZ_COME_SOURCE_RECOMMEND = 22;
    public final static int BIZ_COME_SOURCE_SINGER_MATCH_CARD = 23;
    public final static int BIZ_COME_SOURCE_HOME_QUICK_ENTER_ROOM = 24;
    public final static int BIZ_COME_SOURCE_HALF_ACTIVITY_SCENE = 25;
    public final static int BIZ_COME_SOURCE_FULL_ACTIVITY_SCENE = 26;
    public final static int BIZ_COME_SOURCE_INVITE_ACTIVITY_SCENE = 27;
    public final static int BIZ_COME_SOURCE_LUCKY_BAG_SCENE = 28;
    public final static int BIZ_COME_SOURCE_PENDANT = 29;
    public final static int BIZ_COME_SOURCE_MUSICIAN_RECOMMEND = 30;
    public final static int BIZ_COME_SOURCE_MUSICIAN_H5_RECOMMEND = 31;
    public final static int BIZ_COME_SOURCE_MUSICIAN_CHAT_RECOMMEND = 32;
    public final static int BIZ_COME_SOURCE_SMALL_GAME_CARD = 33;
    public final static int BIZ_COME_SOURCE_SQUARE_TREND_FEED = 34;
    public final static int BIZ_COME_SOURCE_HONOR_LABEL_RANK = 35;
    public final static int BIZ_COME_SOURCE_ROOM_LABEL_RANK = 36;
    public final static int BIZ_COME_SOURCE_COLLECTION_MY_LABEL = 37;
    public final static int BIZ_COME_SOURCE_COLLECTION_LABEL_RANK = 38;
    public final static int BIZ_COME_SOURCE_LABEL_HOME_PAGE = 39;

    /**
     * String tags are compared as exact text, so case matters: "userCard", "FloatingScreen" and
     * "HeartbeatMatch" are mixed case while most are lower snake case. No mapping to the numeric
     * codes exists here; SOURCE_HOT_SPOT and BIZ_COME_SOURCE_HOT_SPOT are linked only by name.
     */
    public final static String SOURCE_SHARE_PAGE = "sharepage";
    public final static String SOURCE_SHARE_SEARCH = "search";
    public final static String SOURCE_SERVER = "server";
    public static final String SOURCE_ACTIVITY_SCENE_FULL_PAGE = "full_active_page";
    public static final String SOURCE_ACTIVITY_SCENE_HALF_PAGE = "half_active_page";
    public static final String SOURCE_ACTIVITY_SCENE_INVITE = "activity_reminder_banner";
    public static final String SOURCE_ACTIVITY_SCENE_MUSICIAN_RECOMMEND_BANNER = "musician_recommend_banner";

    // 用于指定某种来源
    public final static String SOURCE_HOMEPAGE = "homepage";
    public final static String SOURCE_LIVE_FLOW = "live_flow";
    public final static String SOURCE_IM = "im";
    public final static String SOURCE_PLAYING = "playing";
    public final static String SOURCE_MATCH_CARD = "match_card";
    public final static String SOURCE_GUESS_LIKE_CARD = "guess_like_card";
    public final static String SOURCE_GUESS_LIKE_FIND = "guess_like_find";
    public final static String SOURCE_HOME_FOLLOW = "home_follow";
    public final static String SOURCE_RANKING_LIST = "ranking_list";
    public final static String SOURCE_LIVE_PUSH = "live_push";
    public final static String SOURCE_USER_CARD = "userCard";
    public final static String SOURCE_INVITE = "invite";
    public final static String SOURCE_LIVE_FLOW_CARD = "live_flow_card";
    public final static String SOURCE_HOT_SPOT = "hotspot";
    public final static String SOURCE_FLOATING_SCREEN = "FloatingScreen";
    public final static String SOURCE_HEARTBEAT_MATCH = "HeartbeatMatch";
    public final static String SOURCE_MINIMIZE = "minimize";
    public final static String SOURCE_RECENTLY_VISITED_ROOM = "recently";
    public static final String SOURCE_HOME_QUICK_ENTER_ROOM = "quick_entry_card";
    public static final String SOURCE_ACTIVITY_RESOURCE = "activity_resource";
    public static final String SOURCE_FOLLOW_LIST = "follow_list";
    public final static String SOCIAL_IM_RECOMMEND = "im_recommend";
    public final static String SOCIAL_CONVERSATION_TOP_PLAYING = "top_playing";
    public final static String LIVE_RECOMMEND_CARD = "recommend_card";
    public static final String SOURCE_OFFICIAL_RECOMMEND = "official_recommend";
    public final static String SOURCE_SQUARE_TREND_FEED = "post_head";
    public static final String SOURCE_LIVE_CP_FREE = "CP_free";
    public static final String SOURCE_LIVE_CP = "CP";
    public static final String SOURCE_COLLECTION_LABEL_RANK = "collection_label_rank";
    public static final String SOURCE_COLLECTION_MY_LABEL = "collection_my_label";
    public static final String SOURCE_HONOR_LABEL_RANK = "honor_label_rank";
    public static final String SOURCE_ROOM_LABEL_RANK = "room_label_rank";
    public static final String SOURCE_LABEL_HOME_PAGE = "label_homepage";

    /**
     * Holds an int source code and, when built from a map, that map as JSON text. comeJson stays
     * null when the single-argument get is used or when the fields are set directly.
     */
    public static class ComeServerSource {
        public int comeSource;
        public String comeJson;

        /**
         * Sets only the code; comeJson is left null, not "{}", so readers must handle a null
         * string.
         */
        public static ComeServerSource get(int comeSource) {
            MethodTracer.i(48581);
            ComeServerSource comeSourceInfo = new ComeServerSource();
            comeSourceInfo.comeSource = comeSource;
            MethodTracer.o(48581);
            return comeSourceInfo;
        }

        /**
         * Copies each map entry into a JSONObject and keeps its text; an empty map yields "{}".
         * Example: comeSource 21 with {"roomId": 5} gives comeJson {"roomId":5}. params must not
         * be null, since entrySet is read without a check.
         */
        public static ComeServerSource get(int comeSource, Map<String, Object> params) {
            MethodTracer.i(48582);
            ComeServerSource comeSourceInfo = new ComeServerSource();
            comeSourceInfo.comeSource = comeSource;

            JSONObject jsonObject = new JSONObject();
            // Each put is tried on its own, so one rejected entry does not stop the rest from
            // being added.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    // With org.json, an entry whose value is null is dropped rather than written,
                    // and a non-finite Double such as NaN makes put throw.
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The text is fixed here, so later changes to params are not reflected in comeJson.
            comeSourceInfo.comeJson = jsonObject.toString();
            MethodTracer.o(48582);
            return comeSourceInfo;
        }
    }
}
