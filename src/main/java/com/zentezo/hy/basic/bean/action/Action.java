/*
 * Models a navigation or display action described by JSON. parseJson reads known keys into public
 * fields and tolerates some malformed values, and toJson writes a subset of the fields back.
 * getNavSourceByTitle turns the caller's source title into a navigation-source code by comparing
 * it with localized strings from the app context, so that context must already be available. The
 * three JSON-typed fields are transient; the private writeObject and readObject carry them through
 * Java serialization as strings, in a fixed order that both methods share.
 */
package com.zentezo.hy.basic.bean.action;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import common.LogUtils;
import common.StringUtils;

/**
 * The action-type constants form two numeric blocks. The PP_ values lie above PP_ACTION_TYPE_BASE,
 * from 2667 to 2685, and the ACTION_TYPE_ values follow from 2686 to 2707.
 */
public class Action implements Serializable {
    public static final int ACTION_TYPE_HOME_FOLLOW_PAGE = 2705;
    public static final int ACTION_TYPE_HOT_HEAT = 2701;
    public static final int ACTION_TYPE_LUCKY_BAG_DETAIL_PAGE = 2706;
    public static final int ACTION_TYPE_MAIN_DISCOVER = 2686;
    public static final int ACTION_TYPE_MAIN_MINE = 2687;
    public static final int ACTION_TYPE_MINE_ELF_PAGE = 2699;
    public static final int ACTION_TYPE_MINE_NOBLE_SETTING_PAGE = 2707;
    public static final int ACTION_TYPE_MY_ACCOMPANYBUDDY_PAGE = 2698;
    public static final int ACTION_TYPE_OPEN_ANCHOR_LEVEL_DETAIL = 2693;
    public static final int ACTION_TYPE_OPEN_GIFTPANEL = 2690;
    public static final int ACTION_TYPE_OPEN_GROUP_INFO_PAGE = 2695;
    public static final int ACTION_TYPE_OPEN_LIVE = 2688;
    public static final int ACTION_TYPE_OPEN_LIVE_USER_CARD = 2694;
    public static final int ACTION_TYPE_OPEN_POP_RECHARGE = 2692;
    public static final int ACTION_TYPE_OPEN_WALLET = 2691;
    public static final int ACTION_TYPE_PARSE_PROMPT = 2700;
    public static final int ACTION_TYPE_RECENTLY_VISITED_ROOM_PAGE = 2697;
    public static final int ACTION_TYPE_REGISTER = 2689;
    public static final int ACTION_TYPE_START_ACCOMPANY_MARKET_PAGE = 2703;
    public static final int ACTION_TYPE_START_HEART_BEAT_MATCH_PAGE = 2702;
    public static final int ACTION_TYPE_START_MINE_GEM_DETAIL_PAGE = 2704;
    public static final int ACTION_TYPE_THIRD_ACCOUNT_PAGE = 2696;
    public static final String BUSINESS_LIVE = "live";
    /**
     * The NAV_SOURCE values are mutable statics, so getNavSourceByTitle returns whatever they hold
     * at call time.
     */
    public static int NAV_SOURCE_CLASSIFY = 3;
    public static int NAV_SOURCE_LIST = 1;
    public static int NAV_SOURCE_NEW_FINDER = 10;
    public static int NAV_SOURCE_OTHER = 100;
    private static final int PP_ACTION_TYPE_BASE = 2665;
    public static final int PP_ACTION_TYPE_COIN_RECORDPAGE = 2668;
    public static final int PP_ACTION_TYPE_COMMON_OPEN_EDIT_PAGE = 2672;
    public static final int PP_ACTION_TYPE_COMMON_OPEN_FIND_PLAYER = 2671;
    public static final int PP_ACTION_TYPE_COMMON_OPEN_PHONE_BIND = 2670;
    public static final int PP_ACTION_TYPE_FIND_PLAYER = 2684;
    public static final int PP_ACTION_TYPE_GIFT_REWARD_DETAIL_PAGE = 2681;
    public static final int PP_ACTION_TYPE_GIFT_REWARD_HISTORY_PAGE = 2680;
    public static final int PP_ACTION_TYPE_GIFT_REWARD_LIST_PAGE = 2679;
    public static final int PP_ACTION_TYPE_GOOD_NIGHT_HOME = 2685;
    public static final int PP_ACTION_TYPE_LIVE_CONTROL_MENU = 2682;
    public static final int PP_ACTION_TYPE_LIVE_CONTROL_MENU_EMOJI = 2683;
    public static final int PP_ACTION_TYPE_PLAYER_INFO_PAGE = 2673;
    public static final int PP_ACTION_TYPE_SOCIAL_MESSAGE = 2669;
    public static final int PP_ACTION_TYPE_TREND = 2667;
    public static final int PP_ACTION_TYPE_TREND_PIAZZA_PAGE = 2674;
    public static final int TYPE_BIND_PLATFORM = 48;
    public static final int TYPE_BOTTOM_TAB_FRIEND_ACTIVITY = 91;
    public static final int TYPE_DRAFT_LIST_ACTIVITY = 65;
    public static final int TYPE_FEED_BACK_ACTIVITY = 41;
    public static final int TYPE_FINISH_ACTIVITY = 35;
    public static final int TYPE_FM_CLASSIC_PLAYER_ACTIVITY = 63;
    public static final int TYPE_GAMEROOM_MATCH = 92;
    public static final int TYPE_GENERAL_COMMENT_ACTIVITY = 51;
    public static final int TYPE_GO_CONVERSATION_ACTIVITY = 72;
    public static final int TYPE_GO_HOME = 85;
    public static final int TYPE_GO_HOME_MAKE_FRINED = 86;
    public static final int TYPE_GO_MY_COIN_ACTIVITY = 70;
    public static final int TYPE_HOME = 47;
    public static final int TYPE_JOCKEY_INFO = 29;
    public static final int TYPE_JOCKEY_INFO_ACTIVITY = 56;
    public static final int TYPE_JOCKEY_LIST_ACTIVITY = 58;
    public static final int TYPE_LBS_PAGE = 22;
    public static final int TYPE_LIVE = 16;
    public static final int TYPE_LIVE_RED_PACKET = 20;
    public static final int TYPE_LIVE_WEB_ANIM = 21;
    public static final int TYPE_LOGIN_ACTIVITY = 42;
    public static final int TYPE_MAIN_VENUE_ACTIVITY = 45;
    public static final int TYPE_MESS_ACTIVITY = 62;
    public static final int TYPE_MY_ACTIVITY = 49;
    public static final int TYPE_MY_ATTENTION_ACTIVITY = 90;
    public static final int TYPE_MY_MESSAGE_LIST = 69;
    public static final int TYPE_MY_MESSAGE_SAYHI_LIST = 88;
    public static final int TYPE_NAV_BAR_ACTIVITY = -1;
    public static final int TYPE_NEW_USER_RECOMMEND = 31;
    public static final int TYPE_NEW_USER_RED_PACKET = 40;
    public static final int TYPE_NOTIFY_MSG_ACTIVITY = 52;
    public static final int TYPE_PAGE = 2;
    public static final int TYPE_PLAY_COLLECTION_ACTIVITY = 57;
    public static final int TYPE_POST_DETAIL_ACTIVITY = 44;
    public static final int TYPE_PROGRAM = 14;
    public static final int TYPE_RADIO = 3;
    public static final int TYPE_RECHARGE_ACTIVITY = 37;
    public static final int TYPE_RECORD_ACTIVITY = 66;
    public static final int TYPE_SEARCH = 8;
    public static final int TYPE_STAR_LIST_ACTIVITY = 60;
    public static final int TYPE_STATION_DETAIL_ACTIVITY = 43;
    public static final int TYPE_TEMPLATE_DETAIL = 33;
    public static final int TYPE_TEMPLATE_LIST = 32;
    public static final int TYPE_THEME_POST_DETAIL_ACTIVITY = 46;
    public static final int TYPE_TREND_MSG_ACTIVITY = 36;
    public static final int TYPE_URL_EXTERNAL = 6;
    public static final int TYPE_URL_INTERNAL = 7;
    public static final int TYPE_VOICE_MODULE_ACTIVITY = 61;
    public static final int TYPE_VOICE_STAR_RANK_ACTIVITY = 54;
    public static final int TYPE_WEEX = 53;
    public static final int TYPE_WEEX_ACTIVE_PAGE = 55;
    public int align;
    public String appareUrl;
    public String business;
    public String clickUrl;
    /**
     * transient keeps these JSON fields out of default serialization. writeObject and readObject
     * write and restore them as JSON text instead.
     */
    public transient JSONArray clickUrls;
    public int comeSource;
    public int countSDK;
    public transient JSONArray exposeUrls;
    public transient JSONObject extraData;
    public int groupType;
    public long id;
    public boolean isCount;
    public int keyId;
    public long liveUserId;
    public int msgType;
    public String packageName;
    public int pageSource;
    public String sign;
    public String source;
    public String title;
    public int type;
    public String url;
    public long userId = 0;
    public boolean urlShareable = true;
    public boolean closeButtonEnabled = false;
    public String mSourceTitle = "";
    /**
     * 100 equals the initial NAV_SOURCE_OTHER. parseJson overwrites this field from the source
     * title.
     */
    public int mNavSource = 100;
    public boolean isFull = false;
    public boolean isLight = false;
    /**
     * Zero means unset here: toJson omits width, aspect and styleFlag unless they are positive.
     */
    public double width = 0.0;
    public double aspect = 0.0;
    public boolean isLimitClose = false;
    public int styleFlag = 0;
    public boolean isHideMoreOptionBtn = false;
    public boolean isHideClose = false;
    public long giftGroupId = 0;
    public long productId = 0;

    /**
     * An empty title gives NAV_SOURCE_OTHER (100). An exact, case-sensitive match with the fmlist
     * title string gives NEW_FINDER (10), and a match with the rank-list string gives LIST (1).
     * Any other non-empty title, such as a category name, gives CLASSIFY (3). Each check after the
     * first loads a string through the application context.
     */
    public static int getNavSourceByTitle(String title) {
        MethodTracer.i(47963);
        if (StringUtils.isEmpty(title)) {
            int navSource = NAV_SOURCE_OTHER;
            MethodTracer.o(47963);
            return navSource;
        } else if (title.equals(AppContextHolder.getContext().getString(R.string.fmlist_title))) {
            int navSource = NAV_SOURCE_NEW_FINDER;
            MethodTracer.o(47963);
            return navSource;
        } else if (title.equals(AppContextHolder.getContext().getString(R.string.finder_nav_rank_list_txt))) {
            int navSource = NAV_SOURCE_LIST;
            MethodTracer.o(47963);
            return navSource;
        } else {
            int navSource = NAV_SOURCE_CLASSIFY;
            MethodTracer.o(47963);
            return navSource;
        }
    }

    /**
     * Fields are read only when their keys are present, so missing keys keep the declared
     * defaults. Values parsed from strings, or read inside try blocks, log failures and keep their
     * defaults. Unguarded reads such as type, width or extraData throw JSONException to the caller
     * when the value has the wrong type.
     */
    public static Action parseJson(JSONObject object, String sourceTitle) throws JSONException {
        MethodTracer.i(47962);
        Action action = new Action();
        // The whole input is logged at debug level before parsing starts.
        Logz.d("Action parseJson =%s", object.toString());
        try {
            // id is read as text and trimmed, so " 42 " becomes 42. Non-numeric text is logged and
            // id stays 0.
            String id = "";
            if (object.has("id")) {
                id = object.getString("id");
                if (!StringUtils.isEmpty(id)) {
                    action.id = Long.parseLong(id.trim());
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        // This read is unguarded, so a non-integer type aborts the whole parse with JSONException.
        if (object.has("type")) {
            action.type = object.getInt("type");
        }
        try {
            // Uses the same text-to-long parsing as id. On failure only the message is logged,
            // under the Action tag, and userId stays 0.
            String userIdStr = "";
            if (object.has("userId")) {
                userIdStr = object.getString("userId");
                if (!StringUtils.isEmpty(userIdStr)) {
                    action.userId = Long.parseLong(userIdStr.trim());
                }
            }
        } catch (Exception e) {
            Logz.tag("Action").e("" + e.getMessage());
        }
        try {
            // giftGroupId and productId share one try block, so a bad giftGroupId skips productId,
            // which then stays 0.
            String giftId = "";
            if (object.has("giftGroupId")) {
                giftId = object.getString("giftGroupId");
                if (!StringUtils.isEmpty(giftId)) {
                    action.giftGroupId = Long.parseLong(giftId.trim());
                }
            }
            String productId = "";
            if (object.has("productId")) {
                productId = object.getString("productId");
                if (!StringUtils.isEmpty(productId)) {
                    action.productId = Long.parseLong(productId.trim());
                }
            }
        } catch (Exception e) {
            Logz.tag("Action").e("" + e.getMessage());
        }
        // source is never null after parsing; a missing key gives "0".
        if (object.has("source")) {
            action.source = object.getString("source");
        } else {
            action.source = "0";
        }
        if (object.has("url")) {
            action.url = object.getString("url");
        }
        if (object.has("width")) {
            action.width = object.getDouble("width");
        }
        if (object.has("aspect")) {
            action.aspect = object.getDouble("aspect");
        }
        if (object.has("align")) {
            action.align = object.getInt("align");
        }
        if (object.has("styleFlag")) {
            action.styleFlag = object.getInt("styleFlag");
        }
        if (object.has("isLimitClose")) {
            action.isLimitClose = object.getBoolean("isLimitClose");
        }
        if (object.has("urlShareable")) {
            action.urlShareable = object.getBoolean("urlShareable");
        }
        if (object.has("closeButtonEnabled")) {
            action.closeButtonEnabled = object.getBoolean("closeButtonEnabled");
        }
        // Sharing is always turned off, whatever the parsed value was
        action.urlShareable = false;
        if (object.has("groupType")) {
            action.groupType = object.getInt("groupType");
        }
        // extraData must be a JSON object; any other value throws out of parseJson.
        if (object.has("extraData")) {
            action.extraData = object.getJSONObject("extraData");
        }
        if (object.has("isCount")) {
            action.isCount = object.getBoolean("isCount");
        }
        if (object.has("clickUrl")) {
            action.clickUrl = object.getString("clickUrl");
        }
        if (object.has("appareUrl")) {
            action.appareUrl = object.getString("appareUrl");
        }
        if (object.has("countSDK")) {
            action.countSDK = object.getInt("countSDK");
        }
        if (object.has("isFull")) {
            action.isFull = object.getBoolean("isFull");
        }
        if (object.has("isLight")) {
            action.isLight = object.getBoolean("isLight");
        }
        if (object.has("comeSource")) {
            action.comeSource = object.getInt("comeSource");
        }
        // Each list and each message field below has its own try block. A single malformed value
        // is logged and left at its default without stopping the rest of the parse.
        try {
            if (object.has("clickUrls")) {
                action.clickUrls = object.getJSONArray("clickUrls");
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        try {
            if (object.has("exposeUrls")) {
                action.exposeUrls = object.getJSONArray("exposeUrls");
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        try {
            if (object.has("msgType")) {
                action.msgType = object.getInt("msgType");
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        try {
            if (object.has("title")) {
                action.title = object.getString("title");
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        // The opt getters return "" or 0 for missing keys instead of throwing, so these strings
        // are never left null.
        action.packageName = object.optString("packageName");
        action.sign = object.optString("sign");
        action.keyId = object.optInt("keyId");
        action.business = object.optString("business");
        // The source title comes from the caller, not from the JSON, and it decides the navigation
        // source.
        action.mSourceTitle = sourceTitle;
        action.mNavSource = getNavSourceByTitle(sourceTitle);
        // Unlike isHideClose just below, this read is unguarded, so a non-boolean value throws.
        if (object.has("isHideMoreOptionBtn")) {
            action.isHideMoreOptionBtn = object.getBoolean("isHideMoreOptionBtn");
        }
        try {
            if (object.has("isHideClose")) {
                action.isHideClose = object.getBoolean("isHideClose");
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(47962);
        return action;
    }

    /**
     * Writes only part of the state. Fields such as userId, source, title, packageName and
     * business are left out, so parsing the result back gives their defaults, for example source
     * "0". Null strings and arrays are skipped rather than written as null. A failed put is logged
     * and the partly filled object is returned.
     */
    public JSONObject toJson() {
        MethodTracer.i(47964);
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.id);
            json.put("type", this.type);
            String url = this.url;
            if (url != null) {
                json.put("url", url);
            }
            // Writes the current value, although parseJson forces it to false when the JSON is
            // read back.
            json.put("urlShareable", this.urlShareable);
            json.put("isFull", this.isFull);
            json.put("isLight", this.isLight);
            json.put("groupType", this.groupType);
            json.put("isLimitClose", this.isLimitClose);
            // A zero or negative width, aspect or styleFlag is omitted, and on reparse it comes
            // back as 0.
            if (this.width > 0.0d) {
                json.put("width", this.width);
            }
            if (this.aspect > 0.0d) {
                json.put("aspect", this.aspect);
            }
            if (this.styleFlag > 0) {
                json.put("styleFlag", this.styleFlag);
            }
            JSONObject extraData = this.extraData;
            if (extraData != null) {
                json.put("extraData", extraData);
            }
            json.put("isCount", this.isCount);
            String clickUrl = this.clickUrl;
            if (clickUrl != null) {
                json.put("clickUrl", clickUrl);
            }
            String appareUrl = this.appareUrl;
            if (appareUrl != null) {
                json.put("appareUrl", appareUrl);
            }
            json.put("countSDK", this.countSDK);
            JSONArray clickUrls = this.clickUrls;
            if (clickUrls != null) {
                json.put("clickUrls", clickUrls);
            }
            JSONArray exposeUrls = this.exposeUrls;
            if (exposeUrls != null) {
                json.put("exposeUrls", exposeUrls);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        MethodTracer.o(47964);
        return json;
    }

    /**
     * Compact string form of toJson, so keys left out there are missing here too.
     */
    public String toJsonString() {
        MethodTracer.i(47965);
        String object = toJson().toString();
        MethodTracer.o(47965);
        return object;
    }

    /**
     * Default serialization skips the transient JSON fields, so they follow as strings in the
     * order extraData, clickUrls, exposeUrls. readObject reads them in that same order. A null
     * field is written as null so the positions stay aligned.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(extraData != null ? extraData.toString() : null);
        out.writeObject(clickUrls != null ? clickUrls.toString() : null);
        out.writeObject(exposeUrls != null ? exposeUrls.toString() : null);
    }

    /**
     * Reverses writeObject: it reads the three strings in the same order and rebuilds each JSON
     * value, keeping null as null. Text that no longer parses as JSON surfaces as
     * InvalidObjectException, the serialization error for invalid object data.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            String extra = (String) in.readObject();
            extraData = extra != null ? new JSONObject(extra) : null;
            String clicks = (String) in.readObject();
            clickUrls = clicks != null ? new JSONArray(clicks) : null;
            String exposes = (String) in.readObject();
            exposeUrls = exposes != null ? new JSONArray(exposes) : null;
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
