package com.zentezo.hy.common.syncstate.network.wrapper;

import app.core.AppCore;
import app.manager.SessionCleaner;
import app.netbase.NetScene;
import app.sync.SyncSubscriberBus;
import app.sync.SyncTypeRegistry;
import order.ConversationUpdateEvent;
import syncstate.SyncStateRequest;
import syncstate.SyncTargetRequest;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.zentezo.hy.basic.temp.social.bean.PPInteractiveMessage;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.common.common.user.manager.UserVipManager;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;
import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.hy.common.syncstate.model.syncresult.Certification;
import com.zentezo.hy.common.syncstate.model.syncresult.GoodNightTimeBean;
import com.zentezo.hy.common.syncstate.model.syncresult.LuckyBean;
import com.zentezo.hy.common.syncstate.model.syncresult.SimpleSyncResult;
import com.zentezo.hy.common.syncstate.model.syncresult.UserLevels;
import com.zentezo.hy.common.syncstate.model.syncresult.UserVipIdenty;
import com.zentezo.hy.common.syncstate.model.syncresult.Wallet;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds sync scenes from the providers in SyncTypeRegistry and, as scene-end listener, parses
 * wallet and user sync responses, forwarding each result to notifyListener by target id.
 */
public class SyncStateBusNetwork implements ITNetSceneEnd {


    public static final String logTag = SyncSubscriberBus.class.getSimpleName();
    public boolean registered;
    public SyncStateBusNetworkNotifyListener notifyListener;

    public SyncStateBusNetwork() {
        registerSceneListeners();
    }

    private void registerSceneListeners() {
        MethodTracer.i(44986);

        // Runs at most once. If the service is not up yet, it is retried from getObreNor and
        // sendSyncScenes, so end() is attached before a scene is sent. The flag stops the listener
        // being added twice for a code.
        if (AppCore.getService() != null && !registered) {
            // Codes are read once; codes added to the registry after registration are not listened
            // for.
            List<Integer> listCode = SyncTypeRegistry.getCodes();
            for (int cmdId : listCode) {
                AppCore.getService().addListener(cmdId, this);
            }
            registered = true;
        }

        MethodTracer.o(44986);
    }

    /**
     * 获取同步联网场景, 注意，返回值可能为null, 使用时，一定要判断NPE
     *
     * @param syncParam sync param
     * @return net scene task
     */
    public NetScene getObreNor(ISyncParam syncParam) {
        MethodTracer.i(44988);
        // Registers first so end() receives the result of the scene built here.
        registerSceneListeners();
        NetScene netScene = null;
        if (syncParam != null) {
            // If several providers claim the target, the last match wins. A null param or no match
            // returns null.
            List<IObreNorProvider> providers = SyncTypeRegistry.getHandlers();
            for (IObreNorProvider provider : providers) {
                if (provider.getSyncTargetIds().contains(syncParam.belongToSyncTarget())) {
                    netScene = provider.getObreNor(syncParam);
                }
            }
        }
        MethodTracer.o(44988);
        return netScene;
    }

    /**
     * 获取同步联网场景，注意，
     * 1. 每次获取，将会形成独立的联网任务
     * 2. 返回的联网任务个数可能为0
     *
     * @param updateTypes sync id
     * @return net scene tasks
     */
    public List getSyncScenes(int... updateTypes) {
        MethodTracer.i(44987);
        List<NetScene> taskList = new ArrayList<>();
        NetScene netScene = null;
        // One scene per provider, grouping every requested id it claims. For example, types 1, 4
        // and 16, with one provider claiming 1 and 16 and another claiming 4, give two scenes. Ids
        // no provider claims are dropped, duplicate ids stay in the group, and an empty argument
        // returns an empty list.
        for (IObreNorProvider provider : (List<IObreNorProvider>) SyncTypeRegistry.getHandlers()) {
            List<Integer> ids = provider.getSyncTargetIds();
            List<Integer> targets = null;
            for (int i = 0; i < updateTypes.length; i++) {
                int type = updateTypes[i];
                if (ids.contains(type)) {
                    if (targets == null) {
                        targets = new ArrayList<>();
                    }
                    targets.add(type);
                }
            }
            if (targets != null && !targets.isEmpty()) {
                List<SyncTarget> syncTargets = new ArrayList<>(targets.size());
                for (Integer id : targets) {
                    syncTargets.add(SyncTarget.parser(id));
                }
                netScene = provider.getObreNor(syncTargets);
                taskList.add(netScene);
            }
        }
        MethodTracer.o(44987);
        return taskList;
    }

    /**
     * 发送私信互动消息更新会话
     *
     * @param message
     */
    public void postInteractiveMessage(final PPInteractiveMessage message) {
        MethodTracer.i(44994);
        final Conversation lateActiveConversation = message.getLateActiveConversation();
        final Conversation visitorConversation = message.getVisitorConversation();
        RxDB.query(new RxDB.DbQuery() {
            @Override
            public Object queryData() {
                MethodTracer.i(44981);
                Boolean saved = saveUnreadCounts();
                MethodTracer.o(44981);
                return saved;
            }

            public Boolean saveUnreadCounts() {
                MethodTracer.i(44980);
                SessionDBHelper sessionHelper = AppCore.getAccountStorage().getSessionDbHelper();
                // Counts are written only while an account session exists; otherwise the write is
                // skipped and true is still returned.
                if (sessionHelper != null && sessionHelper.isLoggedIn()) {
                    sessionHelper.storeValue(2001, message.unReadComment); //评论
                    sessionHelper.storeValue(2004, message.unReadFan); //粉丝
                    sessionHelper.storeValue(2003, message.unReadLike); //谁赞过我
                    sessionHelper.storeValue(2005, message.unReadLatelyVisitors); //最近访客
                }
                MethodTracer.o(44980);
                return true;
            }
        });

        RxDB.query(new RxDB.DbQuery() {
            @Override
            public Object queryData() {
                MethodTracer.i(44985);
                Boolean replaced = replaceConversations();
                MethodTracer.o(44985);
                return replaced;
            }

            public Boolean replaceConversations() {
                MethodTracer.i(44982);
                // Each conversation is replaced on its own. An exception is logged and true is
                // still returned, so the update event below is posted anyway.
                try {
                    ISocialModuleDBService socialDb = ModuleServiceUtil.SocialService.dbService;
                    if (socialDb != null && socialDb.getConversationStorage() != null) {
                        if (lateActiveConversation != null) {
                            socialDb.getConversationStorage().replaceConversation(lateActiveConversation);
                        }
                    }
                    if (socialDb != null && socialDb.getConversationStorage() != null) {
                        if (visitorConversation != null) {
                            socialDb.getConversationStorage().replaceConversation(visitorConversation);
                        }
                    }
                } catch (Exception e) {
                    Logz.e(e);
                }
                MethodTracer.o(44982);
                return true;
            }

            @Override
            public void onSucceed2(Object result) {
                MethodTracer.i(44984);
                onConversationsReplaced((Boolean) result);
                MethodTracer.o(44984);
            }

            public void onConversationsReplaced(Boolean replaced) {
                MethodTracer.i(44983);
                // Base handling runs before the event. replaceConversations always returns true,
                // so the event is always posted.
                super.onSucceed2(replaced);
                if (replaced) {
                    EventBus.getDefault().post(new ConversationUpdateEvent());
                }
                MethodTracer.o(44983);
            }
        });
        MethodTracer.o(44994);
    }

    public void clearSyncNotification(int type) {
        MethodTracer.i(44995);
        SessionCleaner.clearSessionRecords(type);
        MethodTracer.o(44995);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        MethodTracer.i(44991);
        // Dispatch is by command id. The casts below assume each id only ever ends a scene of that
        // request class.
        int cmdId = netScene.getCmdId();
        // 钱包同步
        if (cmdId == 12289) {
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                SyncTargetRequest request = (SyncTargetRequest) netScene;
                ZalneRaBusiness.ResponseWalletSync responseWalletSync = request.request.getTypedResponse().response;
                // Fields are applied only on rcode 0. Each optional field is checked with has*, so
                // an absent field sends no notification.
                if (responseWalletSync != null && responseWalletSync.getRcode() == 0) {

                    if (responseWalletSync.hasWallet()) {
                        LZModelsPtlbuf.wallet wallet = responseWalletSync.getWallet();
                        if (notifyListener != null) {
                            notifyListener.onSyncStateNotify(1, new Wallet(wallet));
                            saveWalletCoin(wallet);
                        }
                    }

                    if (responseWalletSync.hasLuckeyBean()) {
                        int count = responseWalletSync.getLuckeyBean();
                        if (notifyListener != null) {
                            notifyListener.onSyncStateNotify(4, new LuckyBean(count));
                            saveLuckyBean(count);
                        }
                    }

                    if (responseWalletSync.hasUserTime()) {
                        int userTime = responseWalletSync.getUserTime();
                        if (notifyListener != null) {
                            notifyListener.onSyncStateNotify(16, new GoodNightTimeBean(userTime));
                            clearSyncNotification(userTime);
                        }
                    }
                }
            }
        // 用户状态同步
        } else if (cmdId == 12291) {
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                SyncStateRequest request = (SyncStateRequest) netScene;
                ZalneRaBusiness.ResponseUserSync responseWalletSync = request.request.getTypedResponse().response;
                // Unlike the wallet branch, any present rcode goes on. Targets 2 and 7 report
                // success as rcode == 0, so a nonzero rcode still notifies them, with false.
                if (responseWalletSync != null && responseWalletSync.hasRcode()) {
                    // Only targets that were in the request are reported, even if the response
                    // carries other fields.
                    for (SyncTarget syncTarget : request.targets) {

                        if (syncTarget.id == 2) {
                            if (notifyListener != null) {
                                notifyListener.onSyncStateNotify(2, new SimpleSyncResult(responseWalletSync.getRcode() == 0));
                            }
                        }

                        if (syncTarget.id == 3) {
                            if (responseWalletSync.hasLevel()) {
                                if (notifyListener != null) {
                                    notifyListener.onSyncStateNotify(3, UserLevels.createUserLevelList(responseWalletSync.getLevel(), 0));
                                }
                            }
                        }

                        if (syncTarget.id == 5) {
                            if (responseWalletSync.hasMyVip()) {
                                UserVipIdenty userVipIdenty = UserVipIdenty.createUserVipIdenty(responseWalletSync.getMyVip());
                                // The VIP identity is stored in UserVipManager whether or not a
                                // listener is set.
                                UserVipManager.getInstance().setVipIdenty(userVipIdenty);
                                if (notifyListener != null) {
                                    notifyListener.onSyncStateNotify(5, userVipIdenty);
                                }
                            }
                        }
                        if(7 == syncTarget.id){
                            if(responseWalletSync.hasLastActiveMessage()){
                                PPInteractiveMessage interactiveMessage = new PPInteractiveMessage(responseWalletSync.getLastActiveMessage());
                                Logz.tag(logTag).d("收到动态消息：%s",interactiveMessage.toString());
                               // Counts and conversations are persisted, then the listener is told
                               // and trend_message_update is marked in the connection settings.
                               postInteractiveMessage(interactiveMessage);
                                if (notifyListener != null) {
                                    notifyListener.onSyncStateNotify(7, new SimpleSyncResult(responseWalletSync.getRcode() == 0));
                                }
                                AppCore.getConnectionSettings().post("trend_message_update");
                            }
                        }
                        if(8 == syncTarget.id){
                            if(responseWalletSync.hasIsPhoneBound()){
                                Logz.tag(logTag).i("收到手机绑定状态同步：%s", responseWalletSync.getIsPhoneBound());
                                UserAuthOperator.Companion.get().setCachedPhoneBound(responseWalletSync.getIsPhoneBound());
                            }
                            if(responseWalletSync.hasIsOverseaIP()){
                                Logz.tag(logTag).i("是否是海外用户：%s", responseWalletSync.getIsOverseaIP());
                                UserAuthOperator.Companion.get().setCachedBindSwitch(responseWalletSync.getIsOverseaIP());
                            }
                            // Target 8 always reports success, even when neither field is present.
                            if(notifyListener != null){
                                notifyListener.onSyncStateNotify(8,new SimpleSyncResult(true));
                            }
                        }
                        if (9 == syncTarget.id && notifyListener != null) {
                            // A missing role is reported as 0.
                            int role = responseWalletSync.hasPlayerAuthRole() ? responseWalletSync.getPlayerAuthRole() : 0;
                            notifyListener.onSyncStateNotify(9, new Certification(role));
                        }
                    }
                }
            }
        }
        MethodTracer.o(44991);
    }

    public void saveLuckyBean(final int count) {
        MethodTracer.i(44993);
        RxDB.query(new RxDB.DbQuery() {
            @Override
            public Object queryData() {
                MethodTracer.i(44979);
                Boolean saved = saveCount();
                MethodTracer.o(44979);
                return saved;
            }

            public Boolean saveCount() {
                MethodTracer.i(44978);
                // A failure to get the session helper is logged, and the query still returns true.
                try {
                    SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
                    if (sessionHelper.isLoggedIn()) {
                        sessionHelper.storeValue(57333014, count);
                    }
                } catch (Exception e) {
                    Logz.e(e);
                }
                MethodTracer.o(44978);
                return true;
            }
        });
        MethodTracer.o(44993);
    }

    public void saveWalletCoin(final LZModelsPtlbuf.wallet wallet) {
        MethodTracer.i(44992);
        // A null wallet or one with no coin skips the query entirely.
        if (wallet != null && wallet.hasCoin()) {
            RxDB.query(new RxDB.DbQuery() {
                @Override
                public Object queryData() {
                    MethodTracer.i(44977);
                    Boolean saved = saveCoin();
                    MethodTracer.o(44977);
                    return saved;
                }

                public Boolean saveCoin() {
                    MethodTracer.i(44976);
                    try {
                        SessionDBHelper sessionHelper = AppCore.getAccountStorage().getSessionDbHelper();
                        // The coin is written only while an account session exists.
                        if (sessionHelper.isLoggedIn()) {
                            sessionHelper.updateCoin(wallet.getCoin());
                        }
                    } catch (Exception e) {
                        Logz.e(e);
                    }
                    MethodTracer.o(44976);
                    return true;
                }
            });
        }
        MethodTracer.o(44992);
    }

    public boolean sendObreNor(ISyncParam request) {
        MethodTracer.i(44990);
        NetScene netScene = getObreNor(request);
        // Null when the param is null or no provider claims its target; nothing is sent.
        if (netScene == null) {
            MethodTracer.o(44990);
            return false;
        }
        AppCore.getService().pushScene(netScene);
        MethodTracer.o(44990);
        return true;
    }

    /**
     * 发送同步场景，会忽略不存在的同步id
     *
     * @param updateTypes sync id array
     * @return always true
     */
    public boolean sendSyncScenes(int... updateTypes) {
        MethodTracer.i(44989);
        registerSceneListeners();
        List taskList = getSyncScenes(updateTypes);
        new StringBuilder().append("postSendScene size : ").append(taskList.size());
        // Each scene is sent as a separate request; true is returned even when nothing was sent.
        if (!taskList.isEmpty()) {
            for (Object task : taskList) {
                AppCore.getService().pushScene((NetScene) task);
            }
        }
        MethodTracer.o(44989);
        return true;
    }

    public void setNotifyListener(SyncStateBusNetworkNotifyListener notifyListener) {
        // Holds a single listener; a new one replaces the old, and null turns off notifications.
        this.notifyListener = notifyListener;
    }

    public interface SyncStateBusNetworkNotifyListener {
        /**
         * SyncTargetType is the target id used in end(), for example 1 wallet, 4 lucky bean, 16
         * good-night time, 5 VIP identity, 9 certification.
         */
        void onSyncStateNotify(int SyncTargetType, ISyncStateResult result);
    }
}
