/*
 * Fetches the app's main server configuration and fans the result out to many managers,
 * preferences and listeners. onDoScene sends an Op12288Task with an empty channel. On a zero error
 * type and a zero rcode, onResponse writes each present field into ServerConfigManager and the
 * page, tab, upload and settings managers, then posts AppConfigUpdateEvent and other
 * notifications. hasBothAiTabs is a helper used while choosing the default home tab. sceneEnd.end
 * is reached on every outcome, whether or not any data was applied.
 */
package app.network2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.bean.CommonTopAreaIconBean;
import com.zentezo.hy.common.bean.StoreTabData;
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData;
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData;
import com.zentezo.hy.common.common.home.manager.AppTabResCacheManager;
import com.zentezo.hy.common.common.home.manager.PageAppManager;
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager;
import com.zentezo.hy.common.appMarketScore.manager.AppMarketScoreGuideCache;
import com.zentezo.hy.common.itnet.ITNetConfManager;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.manager.AppFunStrategyManager;
import com.zentezo.hy.common.manager.StoreTabManager;
import com.zentezo.hy.common.manager.ThirdPartyConfigManager;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.hy.common.utils.AppSettings;
import com.zentezo.hy.rome.upload.provider.BasicRomeTrendSquareUploadProvider;
import com.zentezo.hy.rome.upload.provider.BasicRomeUploadProvider;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.common.Logger2;
import app.event.AppConfigUpdateEvent;
import app.netbase.NetScene;
import app.notification.NotificationCenter;
import app.protocol.Op12288Task;
import app.protocol.response.PPACDataResponse;
import app.text.JsonUtils2;
import protocol.request.PPACDataRequest;

public class PPACDataScene extends NetScene implements ResponseHandle {
    public String performanceId;
    public Op12288Task request;

    public PPACDataScene(String performanceId) {
        this.request = new Op12288Task();
        this.performanceId = performanceId;
        Logger2.verbose("ITRequestPPACDataScene performanceId=%s", performanceId);
    }


    @Override
    public int onDoScene() {
        MethodTracer.onMethodEnter(44912);
        // The channel is the only request field set before dispatch.
        PPACDataRequest t = (PPACDataRequest) request.getRequest();
        t.channel = "";
        int dispatch = dispatch(request, this);
        MethodTracer.onMethodExit(44912);
        return dispatch;
    }

    @Override
    public int getCmdId() {
        MethodTracer.onMethodEnter(44913);
        int dispatch = request.getOP();
        MethodTracer.onMethodExit(44913);
        return dispatch;
    }

    /**
     * Returns true only when the prefer-tab list holds both a "19@tab" entry and a "20@tab" entry
     * whose tab data is non-null and whose function switch is on. Each raw entry is wrapped in
     * PPMainPreferTabData to read its id and data. For example, 19@tab on with 20@tab off gives
     * false, and both on gives true. An empty list skips the loop and gives false.
     */
    public final boolean hasBothAiTabs(ZalneRaBusiness.ResponsePPACData data) {
        MethodTracer.onMethodEnter(44915);

        if (data.getPreferTabDataCount() > 0) {

            boolean hasAiTab19 = false;
            boolean hasAiTab20 = false;
            for (int i = 0; i < data.getPreferTabDataList().size(); i++) {
                PPMainPreferTabData tab = new PPMainPreferTabData(data.getPreferTabData(i));
                // Entries without tab data are skipped and cannot count toward either flag.
                if (tab.getTabData() != null) {
                    if ("19@tab".equals(tab.getTabId()) && tab.getTabData().getFuncSwitch()) {
                        hasAiTab19 = true;
                    }
                    if ("20@tab".equals(tab.getTabId()) && tab.getTabData().getFuncSwitch()) {
                        hasAiTab20 = true;
                    }
                }
            }
            // The tracer exit is recorded on both return paths, so enter and exit stay paired.
            if (hasAiTab19 && hasAiTab20) {
                MethodTracer.onMethodExit(44915);
                return true;
            }
        }
        MethodTracer.onMethodExit(44915);
        return false;
    }


    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.onMethodEnter(44914);
        Logger2.info("ITRequestPPACDataScene onResponse errType=%s,errCode=%s", errType, errCode);
        // All config work below is skipped on a transport error, a missing response or a non-zero
        // rcode; nothing is cleared in those cases.
        if (errType == 0 && reqResp != null) {
            PPACDataResponse responseC = ((PPACDataResponse) reqResp.getResponse());
            ZalneRaBusiness.ResponsePPACData pPACData = responseC.response;
            if (pPACData != null && pPACData.getRcode() == 0) {
                ServerConfigManager appConfigManager = ServerConfigManager.getInstance();
                AppFunStrategyManager.getInstance().updateStrategies(pPACData.getAppFunStrategysList());
                appConfigManager.refreshLiveHomePageStrategy();
                // The default tab is set only when the server sends one; without it, the stored
                // default stays as it was even if both tabs are on.
                if (pPACData.hasDefHomeTab()) {
                    String homeTab = pPACData.getDefHomeTab();
                    new StringBuilder().append("homeTab: ").append(homeTab);
                    // 两个AI tab都开启时，默认进入19@tab
                    if (hasBothAiTabs(pPACData)) {
                        new StringBuilder().append("defaultAiTab: ").append("19@tab");
                        // Overrides whatever tab the server named: a server value of "3@tab" is
                        // stored as "19@tab" when both tabs are switched on.
                        homeTab = "19@tab";
                    }
                    appConfigManager.setDefaultTab(homeTab);
                }
                if (pPACData.hasPerformanceId()) {
                    appConfigManager.setPerformanceId(pPACData.getPerformanceId());
                }

                // The official contact goes to AppPreferences rather than to ServerConfigManager,
                // unlike its neighbours.
                if (pPACData.hasOfficialContact()) AppPreferences.setPpOfficialContact(pPACData.getOfficialContact());

                if (pPACData.hasPlayGameRoomWarnTips()) appConfigManager.setGameroomWarnTips(pPACData.getPlayGameRoomWarnTips());

                if (pPACData.hasReportAction()) appConfigManager.setGameroomReportAction(pPACData.getReportAction());
                // Observers of "pp_action_group_update" are notified only after parseExtendJson
                // has taken in the new action group data.
                if (pPACData.hasActionGroupData()) {
                    appConfigManager.parseExtendJson(pPACData.getActionGroupData());
                    NotificationCenter.getInstance().post("pp_action_group_update");
                }

                if (pPACData.hasThirdPartyData()) {
                    // Third-party data is passed whole to ThirdPartyConfigManager.saveConfig,
                    // without parsing here.
                    ThirdPartyConfigManager.getInstance().saveConfig(pPACData.getThirdPartyData());

                }

                // Stored as the strings "true" or "false", not as a boolean; if the field is
                // absent, the previous setting stays.
                if (pPACData.hasMustLogin()) {
                    if (pPACData.getMustLogin()) {//需要登录
                        appConfigManager.setLaunchGotoLogin("true");
                    } else {
                        appConfigManager.setLaunchGotoLogin("false");
                    }
                }

                // Each tab group (main, friend, date, trend, good-night) follows one pattern: wrap
                // every raw entry in PPMainPageTabData, store the list in ServerConfigManager,
                // then push it to PageAppManager. An empty group skips both steps, so the
                // previously held tabs remain.
                if (pPACData.getMainPageTabDatasCount() > 0) {//主页tab

                    List<PPMainPageTabData> tabs = new ArrayList<>();
                    for (int i = 0; i < pPACData.getMainPageTabDatasCount(); i++) {
                        tabs.add(new PPMainPageTabData(pPACData.getMainPageTabDatas(i)));
                    }
                    appConfigManager.setMainDataTabs(tabs);
                    PageAppManager.Companion.get().updateMainPageTabs(tabs);
                }

                if (pPACData.getFriendPageTabDatasCount() > 0) {//交友页tab
                    List<PPMainPageTabData> tabs = new ArrayList<>();
                    for (int i = 0; i < pPACData.getFriendPageTabDatasCount(); i++) {
                        tabs.add(new PPMainPageTabData(pPACData.getFriendPageTabDatas(i)));
                    }
                    appConfigManager.setFriendDataTabs(tabs);
                    PageAppManager.Companion.get().updateMakeFriendTabs(tabs);
                }

                // The jump index and float tip are saved on PageAppManager before the date tabs
                // themselves are updated.
                if(pPACData.hasDatePlayCardJumpIndex()){
                    PageAppManager.Companion.get().saveJumpType(pPACData.getDatePlayCardJumpIndex());
                }
                if(pPACData.hasDatePlayPageFloatTip()){
                    PageAppManager.Companion.get().saveDateTips(pPACData.getDatePlayPageFloatTip());
                }

                if (pPACData.getDatePlayPageTabDatasList().size() > 0) {//约会页tab
                    List<PPMainPageTabData> tabs = new ArrayList<>();
                    for (int i = 0; i < pPACData.getDatePlayPageTabDatasList().size(); i++) {
                        tabs.add(new PPMainPageTabData(pPACData.getDatePlayPageTabDatas(i)));
                    }
                    appConfigManager.setDateDataTabs(tabs);
                    PageAppManager.Companion.get().updateDatingTabs(tabs);
                }

                if (pPACData.getTrendSquarePageTabDatasCount() > 0) {//动态页tab
                    List<PPMainPageTabData> tabs = new ArrayList<>();
                    for (int i = 0; i < pPACData.getTrendSquarePageTabDatasList().size(); i++) {
                        tabs.add(new PPMainPageTabData(pPACData.getTrendSquarePageTabDatas(i)));
                    }
                    appConfigManager.setTrendDataTabs(tabs);
                    PageAppManager.Companion.get().updateTrendTabs(tabs);
                }

                if (pPACData.getGoodNightPlanPageTabDatasCount() > 0) {//睡前攻略页面tab
                    List<PPMainPageTabData> tabs = new ArrayList<>();
                    for (int i = 0; i < pPACData.getGoodNightPlanPageTabDatasList().size(); i++) {
                        tabs.add(new PPMainPageTabData(pPACData.getGoodNightPlanPageTabDatas(i)));
                    }
                    appConfigManager.setGoodnightDataTabs(tabs);
                    // Good-night tabs go to PageAppManager.updateOtherTabs, not to a dedicated
                    // update method.
                    PageAppManager.Companion.get().updateOtherTabs(tabs);
                }


                // Top users are copied in server order; an empty list leaves the stored list
                // unchanged.
                if (pPACData.getImTopUsersCount() > 0) {//IM聊天置顶
                    List<String> tops = new ArrayList<>();
                    for (int i = 0; i < pPACData.getImTopUsersCount(); i++) {
                        tops.add(pPACData.getImTopUsers(i));
                    }
                    appConfigManager.setImTopBands(tops);
                }

                if (pPACData.hasAuditVersion()) {
                    appConfigManager.setAuditVersion(pPACData.getAuditVersion());
                }

                if (pPACData.hasLiveCommentLimit()) {
                    // Live chat limits are handed to the live module service through
                    // ModuleServiceUtil.
                    ModuleServiceUtil.LiveService.liveModuleService.initLiveChatLimitConfig(pPACData.getLiveCommentLimit());
                }

                // For each prefer tab, the tab PageAppManager holds under the same id is looked
                // up, so removeStaleSvga can compare old and new before updateCachedSvgaPath runs
                // for the new tab.
                if (pPACData.getPreferTabDataCount() > 0) {
                    List<PPMainPreferTabData> tabPreferDatas = new ArrayList<>();
                    for (int i = 0; i < pPACData.getPreferTabDataList().size(); i++) {
                        PPMainPreferTabData tabPrefer = new PPMainPreferTabData(pPACData.getPreferTabData(i));
                        PPMainPreferTabData oldTabPrefer = PageAppManager.Companion.get().getPreferTabs().get(tabPrefer.getTabId());
                        AppTabResCacheManager.INSTANCE.removeStaleSvga(tabPrefer, oldTabPrefer);
                        AppTabResCacheManager.INSTANCE.updateCachedSvgaPath(tabPrefer);
                        tabPreferDatas.add(tabPrefer);
                        Logz.tag("AppPageResourceManager").d("tab title=" + (tabPrefer.getTabData() != null ? tabPrefer.getTabData().getName() : null));
                    }

                    // The caching work above runs regardless of login, but rendering happens only
                    // when the session helper is non-null and reports a login.
                    if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                        //有效登录时才更新
                        PageNavIndexManager.Companion.get().renderPreferTabData(tabPreferDatas);
                    }
                } else {
                    // Passes an empty list to renderPreferTabData without any login check, unlike
                    // the non-empty branch.
                    PageNavIndexManager.Companion.get().renderPreferTabData(new ArrayList<>());
                }

                // Store tabs are built from every entry but applied only when logged in; an empty
                // server list leaves the current tabs alone.
                if (pPACData.getAccompanyTabDataListCount() > 0) {
                    List<StoreTabData> tabPreferDatas = new ArrayList<>();
                    for (int i = 0; i < pPACData.getAccompanyTabDataListCount(); i++) {
                        StoreTabData tabPrefer = StoreTabData.Companion.from(pPACData.getAccompanyTabDataList(i));
                        tabPreferDatas.add(tabPrefer);
                    }
                    if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                        StoreTabManager.Companion.get().setTabs(tabPreferDatas);
                    }
                }

                // Absent ac or sc sources are written as empty strings, so a missing field
                // replaces the old value instead of keeping it. Any exception here is logged, and
                // the remaining steps still run.
                try {
                    String acSource = "";
                    if (pPACData.hasAcSource()) {
                        acSource = pPACData.getAcSource();
                    }
                    // This writes the same AppConfig extend value that AppConfigScene sets from
                    // its own response, so whichever response is handled last wins.
                    AppConfig.getInstance().setExtend(acSource);
                    String scSource = "";
                    if (pPACData.hasScSource()) {
                        scSource = pPACData.getScSource();
                    }
                    ServerConfigManager.getInstance().setExtendJson(scSource);
                    new StringBuilder().append("scSource: ").append(scSource);
                } catch (Exception ex) {
                    Logz.e(ex);
                }

                // The home bottom url is likewise reset to an empty string when the field is
                // absent.
                String url = "";
                if (pPACData.hasHomeBottemUrl()) {
                    url = pPACData.getHomeBottemUrl();
                }
                AppSettings.setHomeBottomUrl(url);
                // Posted after the extend sources and home bottom url are stored, but before the
                // rank icon, upload hosts and later settings are applied.
                EventBus.getDefault().post(new AppConfigUpdateEvent());
                if (pPACData.hasRankJson()) {
                    String rankJson = pPACData.getRankJson();
                    // The rank JSON is parsed into CommonTopAreaIconBean and posted on the same
                    // EventBus for its subscribers.
                    CommonTopAreaIconBean bean = JsonUtils2.fromJson(rankJson, CommonTopAreaIconBean.class);
                    EventBus.getDefault().post(bean);
                }
                // Rome upload hosts always get exactly one entry: the server domain when present,
                // otherwise a fallback chosen by ITNetConfManager.isTowerEnv.
                List<String> uploadHosts = new ArrayList<>();
                if (pPACData.hasRomeUploadDomain()) {
                    String uploadHost = pPACData.getRomeUploadDomain();
                    uploadHosts.add(uploadHost);
                    BasicRomeUploadProvider.get().updateHosts(uploadHosts, true);
                } else if (ITNetConfManager.INSTANCE.isTowerEnv()) {
                    // 未下发上传域名时使用默认域名
                    uploadHosts.add("http://files-staging.example");
                } else {
                    uploadHosts.add("upload-host.example");
                }
                BasicRomeUploadProvider.get().updateHosts(uploadHosts, true);
                List<String> trendSquareUploadHosts = new ArrayList<>();
                // Trend-square hosts change only when the server sends a domain; otherwise
                // updateHosts is not called for that provider.
                if (pPACData.hasTrendSquareRomaUploadDomain()) {
                    String trendRoomUploadDomain = pPACData.getTrendSquareRomaUploadDomain();
                    trendSquareUploadHosts.add(trendRoomUploadDomain);
                    BasicRomeTrendSquareUploadProvider.get().updateHosts(trendSquareUploadHosts, true);
                }
                // Each remaining setting is applied only when its field is present.
                if(pPACData.hasRomePushType()){
                    Logz.tag("ITRequestPPACDataScene").i("getRomePushType:"+pPACData.getRomePushType());
                    appConfigManager.setRomePushType(pPACData.getRomePushType());
                }
                // 保存是否设置应用市场评分开关
                if (pPACData.hasIsOpenScoreSetting()){
                    AppMarketScoreGuideCache.instance.setScoreSettingOpen(pPACData.getIsOpenScoreSetting());
                }
                //保存Zego AppKey
                if (pPACData.hasZegoAppKey()){
                    AppSettings.INSTANCE.setZegoRtcAppKey(pPACData.getZegoAppKey());
                }
                // 动态语音上报时间
                if (pPACData.hasSquareConfig()) {
                    // Only the voice report time is taken from the square config.
                    appConfigManager.setTrendReportTime(pPACData.getSquareConfig().getVoiceReportTime());
                }
            }
        }
        // Runs on every path, including errors and a non-zero rcode, so the caller's end callback
        // always fires.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.onMethodExit(44914);
    }

}
