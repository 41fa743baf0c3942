/*
 * Holds server-delivered app configuration, saving each value in its own SharedPreferences file
 * and mirroring part of it in public fields. Several setters write a key and then call loadConfig,
 * so the fields re-read what was just stored. Tab lists are saved as Gson JSON and decoded again
 * on every getter call. getInstance lazily builds one shared instance, loads the stored values and
 * then hands the stored tab lists to PageAppManager and PageNavIndexManager. Per-key action
 * strings live under an "action_group_" prefix and are filled from an extend JSON by
 * parseExtendJson.
 */
package com.zentezo.hy.common.manager;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.ABTestConfigEntity;
import com.zentezo.hy.basic.temp.live.bean.BusinessGroupEntity;
import com.zentezo.hy.basic.temp.live.bean.LiveSubscribeGuideEntity;
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData;
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData;
import com.zentezo.hy.common.common.home.manager.PageAppManager;
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import common.LogUtils;
import common.StringUtils;
import common.prefs.CommonPrefs;

public class ServerConfigManager {
    /**
     * The fields from configId through launchGotoLogin are overwritten from preferences by
     * loadConfig, getting 0 or "" when their key was never written.
     */
    public long configId;
    public int timeStamp;
    public String performanceId;
    public String gameroomWarnTips;
    public String launchGotoLogin;
    /**
     * These hold the last non-empty list passed to their setters; the getters decode from
     * preferences instead of reading these fields.
     */
    public List<PPMainPageTabData> mainDataTabs;
    public List<PPMainPageTabData> dateDataTabs;
    public String gameroomReportAction;
    /**
     * Zero means not yet loaded, which makes getRomePushType read CommonPrefs.
     */
    public int romePushType = 0;
    /**
     * Zero means unset, which makes getTrendReportTime fall back to CommonPrefs with a default of
     * 30.
     */
    public int trendReportTime = 0;

    /**
     * These defaults stay in place until a stored extend JSON carries a specialId for the matching
     * entry.
     */
    public long recommendPlayListId = 27844264389537934L;
    public long recommendSubscribeId = 27799981129298702L;
    /**
     * Starts empty, so the first non-empty tab set while logged in counts as a change and notifies
     * listeners.
     */
    public String defaultTab = "";
    public LiveSubscribeGuideEntity liveSubscribeGuide;
    public ABTestConfigEntity abTestConfig;
    public BusinessGroupEntity businessGroup;
    /**
     * Listeners are called in the order they were added.
     */
    public List<OnDefaultTabChangeListener> defaultTabListeners = new ArrayList<>();
    /**
     * In-memory cache of the top bands, filled lazily by getImTopBands and emptied by
     * setImTopBands.
     */
    public List<String> imTopBands = new ArrayList<>();
    /**
     * Replaced in the constructor by the host module's value; a value of 3 or -1 selects the "_v2"
     * key for the main tabs.
     */
    public int liveHomePageStrategy = -1;

    /**
     * Assigned only inside the synchronized getInstance.
     */
    public static ServerConfigManager instance;
    public SharedPreferences prefs;


    /**
     * Synchronized on the class, so concurrent first calls build a single instance. Construction
     * reads liveHomePageStrategy, which getMainDataTabs needs inside pushToManagers to choose its
     * preference key.
     */
    public static final synchronized ServerConfigManager getInstance() {
        MethodTracer.i(44795);
        if (instance == null) {
            instance = new ServerConfigManager();
            instance.loadConfig();
            instance.pushToManagers();
        }
        MethodTracer.o(44795);
        return instance;
    }


    /**
     * apply() updates the in-memory preferences at once while writing to disk later, so the
     * loadConfig right after already sees the new value.
     */
    public void setConfigId(long configId) {
        MethodTracer.i(44817);
        prefs.edit().putLong("config_id", configId).apply();
        loadConfig();
        MethodTracer.o(44817);
    }

    /**
     * Null or empty input is stored as "". loadConfig then skips parsing, and values parsed from
     * an earlier JSON stay in their fields.
     */
    public void setExtendJson(String json) {
        MethodTracer.i(44822);
        prefs.edit().putString("extend_json", StringUtils.isEmpty(json) ? "" : json).apply();
        loadConfig();
        MethodTracer.o(44822);
    }

    public void setTimeStamp(int timeStamp) {
        MethodTracer.i(44818);
        prefs.edit().putInt("time_stamp", timeStamp).apply();
        loadConfig();
        MethodTracer.o(44818);
    }


    /**
     * The preferences file name is the package name plus "_ServerConfig". Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public ServerConfigManager() {
        prefs = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPackageName() + "_ServerConfig", 0);
        liveHomePageStrategy = ModuleServiceUtil.HostService.module.getLiveHomePageStrategy();
    }

    /**
     * Only written to preferences; no field or loadConfig step reads this key.
     */
    public void setAuditVersion(boolean isAuditVersion) {
        MethodTracer.i(44804);
        prefs.edit().putBoolean("SP_KEY_AUDIT_VERSION", isAuditVersion).apply();
        MethodTracer.o(44804);
    }

    /**
     * A null or empty list is ignored, so an empty server response keeps the stored tabs.
     */
    public void setDateDataTabs(List<PPMainPageTabData> tabs) {
        MethodTracer.i(44806);
        if (tabs == null || tabs.size() <= 0) {
            MethodTracer.o(44806);
            return;
        }
        dateDataTabs = tabs;
        Gson gson = new Gson();
        String datatabs = gson.toJson(tabs);
        prefs.edit().putString("pp_date_data_tab", datatabs).apply();
        MethodTracer.o(44806);
    }

    /**
     * Only preferences are updated here; getFriendDataTabs reads the list back from that key.
     */
    public void setFriendDataTabs(List<PPMainPageTabData> tabs) {
        MethodTracer.i(44802);
        if (tabs == null || tabs.size() <= 0) {
            MethodTracer.o(44802);
            return;
        }

        Gson gson = new Gson();
        String datatabs = gson.toJson(tabs);
        prefs.edit().putString("pp_friend_data_tabs", datatabs).apply();
        MethodTracer.o(44802);
    }

    public void setGameroomReportAction(String action) {
        MethodTracer.i(44820);
        prefs.edit().putString("pp_gameroom_report_action_string", action).apply();
        loadConfig();
        MethodTracer.o(44820);
    }

    public void setGameroomWarnTips(String tips) {
        MethodTracer.i(44819);
        prefs.edit().putString("pp_gameroom_warn_tips", tips).apply();
        loadConfig();
        MethodTracer.o(44819);
    }

    /**
     * After the new JSON is written, the cache is cleared so the next getImTopBands reloads it.
     * For example, a cache of ["a"] followed by a set of ["b","c"] makes the next read return
     * ["b","c"].
     */
    public void setImTopBands(List<String> bandList) {
        MethodTracer.i(44803);
        if (bandList == null || bandList.size() <= 0) {
            MethodTracer.o(44803);
            return;
        }
        Gson gson = new Gson();
        String bands = gson.toJson(bandList);
        prefs.edit().putString("pp_im_top_bands", bands).apply();
        imTopBands.clear();
        MethodTracer.o(44803);
    }

    /**
     * Sets the field directly instead of reloading everything.
     */
    public void setLaunchGotoLogin(String value) {
        MethodTracer.i(44824);
        prefs.edit().putString("pp_launch_goto_login", value).apply();
        this.launchGotoLogin = value;
        MethodTracer.o(44824);
    }

    /**
     * The key includes the manifest version code, so tabs saved by another app version are not
     * found and the getter returns an empty list. For example, strategy 3 with version code 120
     * gives "pp_main_data_tabs_v2120". The key must match the one in getMainDataTabs.
     */
    public void setMainDataTabs(List<PPMainPageTabData> tabs) {
        MethodTracer.i(44801);
        if (tabs == null || tabs.size() <= 0) {
            MethodTracer.o(44801);
            return;
        }
        mainDataTabs = tabs;
        Gson gson = new Gson();
        String datatabs = gson.toJson(tabs);
        if (liveHomePageStrategy == 3
                || liveHomePageStrategy == -1) {
            prefs.edit().putString("pp_main_data_tabs_v2" + PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()), datatabs).apply();
        } else {
            prefs.edit().putString("pp_main_data_tabs" + PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()), datatabs).apply();
        }
        MethodTracer.o(44801);
    }

    /**
     * The performanceId field picks this value up only on the next loadConfig.
     */
    public void setPerformanceId(String performanceId) {
        MethodTracer.i(44821);
        prefs.edit().putString("pp_performanceid", performanceId).apply();
        MethodTracer.o(44821);
    }

    /**
     * Unlike the list setters, an empty collection is stored here, as "[]".
     */
    public void setPreferDataTabs(Collection<PPMainPreferTabData> tabData) {
        MethodTracer.i(44814);
        if (tabData != null) {
            Gson gson = new Gson();
            String preferTabs = gson.toJson(tabData);
            prefs.edit().putString("pp_prefer_data_tabs", preferTabs).apply();
        }
        MethodTracer.o(44814);
    }

    /**
     * Stored in the shared CommonPrefs rather than this file. A stored 0 is read by the getter as
     * unset.
     */
    public void setRomePushType(int type) {
        MethodTracer.i(44834);
        this.romePushType = type;
        CommonPrefs.INSTANCE.putInt("SP_KEY_ROME_PUSH_TYPE", type);
        MethodTracer.o(44834);

    }

    /**
     * Zero is ignored, so a previously stored time remains.
     */
    public void setTrendReportTime(int time) {
        MethodTracer.i(44835);
        if (time == 0) {
            MethodTracer.o(44835);
            return;
        }
        this.trendReportTime = time;
        CommonPrefs.INSTANCE.putInt("SP_KEY_TREND_REPORT_TIME", time);
        MethodTracer.o(44835);
    }

    public void setTrendDataTabs(List<PPMainPageTabData> tabs) {
        MethodTracer.i(44808);
        if (tabs == null || tabs.size() <= 0) {
            MethodTracer.o(44808);
            return;
        }
        Gson gson = new Gson();
        String datatabs = gson.toJson(tabs);
        prefs.edit().putString("pp_trend_data_tab", datatabs).apply();
        MethodTracer.o(44808);
    }

    /**
     * Uses the same guard as the other tab setters: null or empty leaves the stored list
     * untouched.
     */
    public void setGoodnightDataTabs(List<PPMainPageTabData> goodnightTabs) {
        MethodTracer.i(44810);
        if (goodnightTabs != null && !goodnightTabs.isEmpty()) {
            Gson gson = new Gson();
            String datatabs = gson.toJson(goodnightTabs);
            prefs.edit().putString("pp_goodnight_data_tabs", datatabs).apply();
        }
        MethodTracer.o(44810);
    }

    /**
     * Does nothing without a logged-in session. The tab must be non-null. Listeners fire only on
     * an actual change, so setting the same tab twice notifies once.
     */
    public void setDefaultTab(String tab) {
        MethodTracer.i(44792);
        if (SessionManager.getSession() == null || !SessionManager.getSession().isLoggedIn()) {
            Logz.tag("ServerConfig").i("is not login");
            MethodTracer.o(44792);
            return;
        }

        if (!tab.isEmpty() && !defaultTab.equals(tab)) {
            defaultTab = tab;
            for (int i = 0; i < defaultTabListeners.size(); ++i) {
                if (defaultTabListeners != null) {
                    defaultTabListeners.get(i).defaultTabChanged();
                }
            }
        }
        MethodTracer.o(44792);
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per change.
     */
    public void addDefaultTabChangeListener(OnDefaultTabChangeListener defaultTabChangeListener) {
        MethodTracer.i(44793);
        defaultTabListeners.add(defaultTabChangeListener);
        MethodTracer.o(44793);
    }

    /**
     * The key is formatted as, for example, "mycoin" to "action_group_mycoin". An empty key or
     * value is ignored, so passing an empty value does not erase the stored action.
     */
    public void setActionGroup(String key, String value) {
        MethodTracer.i(44830);
        if (!StringUtils.isEmpty(value) && !StringUtils.isEmpty(key)) {
            prefs.edit().putString(String.format("action_group_%s", key), value).apply();
        }
        MethodTracer.o(44830);
    }

    /**
     * commit() writes synchronously, unlike apply() used by the setters.
     */
    public final void removeActionGroup(String key) {
        MethodTracer.i(44832);
        if (!StringUtils.isEmpty(key)) {
            prefs.edit().remove(String.format("action_group_%s", key)).commit();
        }
        MethodTracer.o(44832);
    }

    /**
     * Returns "" when nothing is stored for the key.
     */
    public String getActionGroup(String key) {
        MethodTracer.i(44831);
        String action = prefs.getString(String.format("action_group_%s", key), "");
        MethodTracer.o(44831);
        return action;
    }


    public void clearDefaultTabListeners() {
        MethodTracer.i(44794);
        defaultTabListeners.clear();
        MethodTracer.o(44794);
    }

    /**
     * Fields from the extend JSON are overwritten only when their key is present. getJSONObject
     * throws when the value is not an object; the catch then skips the remaining keys and keeps
     * whatever was parsed before the error.
     */
    public final void loadConfig() {
        MethodTracer.i(44825);
        configId = prefs.getLong("config_id", 0);
        timeStamp = prefs.getInt("time_stamp", 0);
        performanceId = prefs.getString("pp_performanceid", "");
        gameroomWarnTips = prefs.getString("pp_gameroom_warn_tips", "");
        gameroomReportAction = prefs.getString("pp_gameroom_report_action_string", "");
        launchGotoLogin = prefs.getString("pp_launch_goto_login", "");
        String extendJson = prefs.getString("extend_json", "");
        if (!StringUtils.isBlank(extendJson)) {
            LogUtils.logFormat("effectFromLocal extendJson=%s", extendJson);
            try {
                JSONObject jsonObject = new JSONObject(extendJson);
                if (jsonObject.has("recommondPlayList")) {
                    JSONObject jsonObjectRecommandPlayList = jsonObject.getJSONObject("recommondPlayList");
                    if (jsonObjectRecommandPlayList.has("specialId")) {
                        recommendPlayListId = jsonObjectRecommandPlayList.getLong("specialId");
                    }
                }
                if (jsonObject.has("recommondSubscribe")) {
                    JSONObject jsonObjectRecommandSubscribe = jsonObject.getJSONObject("recommondSubscribe");
                    if (jsonObjectRecommandSubscribe.has("specialId")) {
                        recommendSubscribeId = jsonObjectRecommandSubscribe.getLong("specialId");
                    }
                }
                if (jsonObject.has("liveSubscribeGuide")) {
                    liveSubscribeGuide = new Gson().fromJson(jsonObject.getJSONObject("liveSubscribeGuide").toString(), LiveSubscribeGuideEntity.class);
                }
                if (jsonObject.has("ABTestConfig")) {
                    abTestConfig = new Gson().fromJson(jsonObject.getJSONObject("ABTestConfig").toString(), ABTestConfigEntity.class);
                }
                if (jsonObject.has("businessGroup")) {
                    LogUtils.log(jsonObject.getJSONObject("businessGroup").toString());
                    businessGroup = new Gson().fromJson(jsonObject.getJSONObject("businessGroup").toString(), BusinessGroupEntity.class);
                }
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
        }
        MethodTracer.o(44825);
    }

    /**
     * Each getter decodes from preferences and yields an empty list when its key is missing, so
     * managers receive empty lists on a fresh install.
     */
    public final void pushToManagers() {
        MethodTracer.i(44826);
        PageAppManager.Companion.get().updateMainPageTabs(
                getMainDataTabs());
        PageAppManager.Companion.get().updateMakeFriendTabs(
                getFriendDataTabs());
        PageAppManager.Companion.get().updateDatingTabs(
                getDateDataTabs());
        PageAppManager.Companion.get().updateTrendTabs(
                getTrendDataTabs());
        PageAppManager.Companion.get().updateOtherTabs(
                getGoodnightDataTabs());
        PageNavIndexManager.Companion.get().renderPreferTabData(
                getPreferDataTabs());
        MethodTracer.o(44826);
    }


    public ABTestConfigEntity getAbTestConfig() {
        return abTestConfig;
    }

    public BusinessGroupEntity getBusinessGroup() {
        return businessGroup;
    }

    /**
     * Returns a new list on each call. A missing key gives an empty list, and a parse failure is
     * logged and also leaves the empty list.
     */
    public List<PPMainPageTabData> getDateDataTabs() {
        MethodTracer.i(44807);
        List<PPMainPageTabData> tabList = new ArrayList<>();
        try {
            String tabsString = prefs.getString("pp_date_data_tab", null);
            if (tabsString == null) {
                MethodTracer.o(44807);
                return tabList;
            }

            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<PPMainPageTabData>>() {
            }.getType();
            tabList = gson.fromJson(tabsString, type);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44807);
        return tabList;
    }

    public String getDefaultTab() {
        return defaultTab;
    }

    public List<PPMainPageTabData> getFriendDataTabs() {
        MethodTracer.i(44799);
        List<PPMainPageTabData> tabList = new ArrayList<>();
        try {
            String tabsString = prefs.getString("pp_friend_data_tabs", null);
            if (tabsString == null) {
                MethodTracer.o(44799);
                return tabList;
            }

            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<PPMainPageTabData>>() {
            }.getType();
            tabList = gson.fromJson(tabsString, type);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44799);
        return tabList;
    }

    /**
     * Decodes the list stored by setGoodnightDataTabs in the same way as the other tab getters.
     */
    public List<PPMainPageTabData> getGoodnightDataTabs() {
        MethodTracer.i(44811);
        List<PPMainPageTabData> goodnightTabList = new ArrayList<>();
        try {
            String goodnightTabsString = prefs.getString("pp_goodnight_data_tabs", null);
            if (goodnightTabsString == null) {
                MethodTracer.o(44811);
                return goodnightTabList;
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<PPMainPageTabData>>() {
            }.getType();
            goodnightTabList = gson.fromJson(goodnightTabsString, type);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44811);
        return goodnightTabList;
    }

    /**
     * Changing the strategy here changes which main-tab key later setMainDataTabs and
     * getMainDataTabs use.
     */
    public void refreshLiveHomePageStrategy() {
        MethodTracer.i(44796);
        liveHomePageStrategy = ModuleServiceUtil.HostService.module.getLiveHomePageStrategy();
        MethodTracer.o(44796);
    }

    /**
     * When the cache is non-empty, the cache object itself is returned. Otherwise the stored JSON
     * is decoded, copied into the cache, and the decoded list is returned as a separate object.
     */
    public List<String> getImTopBands() {
        MethodTracer.i(44800);

        if (imTopBands != null && imTopBands.size() > 0) {
            List<String> topBands = imTopBands;
            MethodTracer.o(44800);
            return topBands;

        }

        List<String> bandList = new ArrayList<>();
        try {
            String bandsString = prefs.getString("pp_im_top_bands", null);
            if (bandsString == null) {
                MethodTracer.o(44800);
                return bandList;
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<String>>() {
            }.getType();
            bandList = gson.fromJson(bandsString, type);
        } catch (Exception e) {
            Logz.e(e);
        }
        imTopBands.addAll(bandList);
        MethodTracer.o(44800);
        return bandList;
    }

    /**
     * Empty until getImTopBands has loaded the cache.
     */
    public List<String> getCachedImTopBands() {
        return imTopBands;
    }

    public LiveSubscribeGuideEntity getLiveSubscribeGuide() {
        return liveSubscribeGuide;
    }

    /**
     * Chooses the key the same way as setMainDataTabs, from the current strategy and version code.
     */
    public List<PPMainPageTabData> getMainDataTabs() {
        MethodTracer.i(44798);
        List<PPMainPageTabData> tabList = new ArrayList<>();
        try {
            String tabsString = null;
            if (liveHomePageStrategy == 3
                    || liveHomePageStrategy == -1) {
                tabsString = prefs.getString("pp_main_data_tabs_v2" + PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()), null);
            } else {
                tabsString = prefs.getString("pp_main_data_tabs" + PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()), null);
            }
            if (tabsString == null) {
                MethodTracer.o(44798);
                return tabList;
            }

            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<PPMainPageTabData>>() {
            }.getType();
            tabList = gson.fromJson(tabsString, type);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44798);
        return tabList;
    }

    public List<PPMainPreferTabData> getPreferDataTabs() {
        MethodTracer.i(44815);
        List<PPMainPreferTabData> tabData = new ArrayList<>();
        try {
            String tabDataString = prefs.getString("pp_prefer_data_tabs", null);
            if (tabDataString == null) {
                MethodTracer.o(44815);
                return tabData;
            }

            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<PPMainPreferTabData>>() {
            }.getType();
            tabData = gson.fromJson(tabDataString, type);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44815);
        return tabData;
    }

    /**
     * If the stored value is also 0, CommonPrefs is read again on every call.
     */
    public int getRomePushType() {
        MethodTracer.i(44833);
        if (romePushType == 0) {
            romePushType = CommonPrefs.INSTANCE.getInt("SP_KEY_ROME_PUSH_TYPE", 0);
        }
        MethodTracer.o(44833);
        return romePushType;
    }

    /**
     * A positive field value wins. Otherwise CommonPrefs is read with a default of 30, and the
     * result is not cached in the field.
     */
    public int getTrendReportTime() {
        MethodTracer.i(44836);
        if (trendReportTime > 0) {
            MethodTracer.o(44836);
            return trendReportTime;
        }
        int reporTime = CommonPrefs.INSTANCE.getInt("SP_KEY_TREND_REPORT_TIME", 30);
        MethodTracer.o(44836);
        return reporTime;
    }

    public List<PPMainPageTabData> getTrendDataTabs() {
        MethodTracer.i(44809);
        List<PPMainPageTabData> tabList = new ArrayList<>();
        try {
            String tabsString = prefs.getString("pp_trend_data_tab", null);
            if (tabsString == null) {
                MethodTracer.o(44809);
                return tabList;
            }

            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<PPMainPageTabData>>() {
            }.getType();
            tabList = gson.fromJson(tabsString, type);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44809);
        return tabList;
    }


    /**
     * Delegates to ThirdPartyConfigManager's one-login setting.
     */
    public boolean isSwitchOn() {
        MethodTracer.i(44837);
        boolean beSwitchOn = ThirdPartyConfigManager.getInstance().isOneLoginEnabled();
        MethodTracer.o(44837);
        return beSwitchOn;
    }

    /**
     * When the key is present, the nested object's "action" string is stored; when it is absent,
     * the stored action is removed. A non-object value or a missing "action" throws, and the
     * exception is caught so the previous value stays.
     */
    public final void parseActionGroup(JSONObject jsonObject, String key) {
        MethodTracer.i(44828);
        if (StringUtils.isEmpty(key)) {
            MethodTracer.o(44828);
            return;
        }
        try {
            if (jsonObject.has(key)) {
                setActionGroup(key, jsonObject.getJSONObject(key).getString("action"));
            } else {
                removeActionGroup(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(44828);
    }

    /**
     * Stores the whole nested object as JSON text instead of its "action" field.
     */
    public final void parseActionGroupRaw(JSONObject jsonObject, String key) {
        MethodTracer.i(44829);
        if (StringUtils.isEmpty(key)) {
            MethodTracer.o(44829);
            return;
        }
        try {
            if (jsonObject.has(key)) {
                setActionGroup(key, jsonObject.getJSONObject(key).toString());
            } else {
                removeActionGroup(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(44829);
    }

    /**
     * Keys handled with setActionGroup directly are only added and never removed when absent,
     * while parseActionGroup keys are removed when absent. An exception stops processing of the
     * keys after it.
     */
    public void parseExtendJson(String extendJson) {
        MethodTracer.i(44827);
        try {
            JSONObject jsonObject = new JSONObject(extendJson);
            if (jsonObject.has("newmywallet")) {
                setActionGroup("newmywallet", jsonObject.getJSONObject("newmywallet").getString("action"));
            }
            if (jsonObject.has("newvippage")) {
                setActionGroup("newvippage", jsonObject.getJSONObject("newvippage").getString("action"));
            }
            if (jsonObject.has("newlotteryegg")) {
                setActionGroup("newlotteryegg", jsonObject.getJSONObject("newlotteryegg").getString("action"));
            }
            parseActionGroup(jsonObject, "gamecenter");
            if (jsonObject.has("advise")) {
                setActionGroup("advise", jsonObject.getJSONObject("advise").getString("action"));
            }
            parseActionGroup(jsonObject, "zchong");
            if (jsonObject.has("newluckybean")) {
                setActionGroup("newluckybean", jsonObject.getJSONObject("newluckybean").getString("action"));
            }
            //签约协议
            parseActionGroup(jsonObject, "signagreement");
            parseActionGroup(jsonObject, "mycoupon");
            parseActionGroup(jsonObject, "carnivalCharts");
            //主播身份认证
            parseActionGroup(jsonObject, "playerAuth");
            parseActionGroup(jsonObject, "playerOrder");
            parseActionGroup(jsonObject, "userDestory");
            parseActionGroup(jsonObject, "userrelation");
            parseActionGroup(jsonObject, "userrelationproduct");
            parseActionGroup(jsonObject, "arrangeMic");
            parseActionGroup(jsonObject, "giftRewardIntro");
            parseActionGroup(jsonObject, "packetRecord");
            parseActionGroup(jsonObject, "treasureBox");
            parseActionGroup(jsonObject, "treasureBoxSelectedGiftTip");
            parseActionGroup(jsonObject, "giftDimensionDoor");
            //举报
            parseActionGroup(jsonObject, "baseReport");
            parseActionGroup(jsonObject, "orderRepresent");
            parseActionGroup(jsonObject, "lantaRenAddTime");
            parseActionGroup(jsonObject, "downloadApp");
            parseActionGroup(jsonObject, "lantaRenHistory");
            // These three entries keep their full nested object rather than a single action
            // string.
            parseActionGroupRaw(jsonObject, "kfEntrance");
            parseActionGroupRaw(jsonObject, "giftResolveEntrance");
            parseActionGroupRaw(jsonObject, "ferrisWheelSynthesisEntrance");
            parseActionGroup(jsonObject, "mycoin");
            parseActionGroup(jsonObject, "myconch");
            parseActionGroup(jsonObject, "myincome");
            parseActionGroup(jsonObject, "zchongV3");
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44827);
    }
}
