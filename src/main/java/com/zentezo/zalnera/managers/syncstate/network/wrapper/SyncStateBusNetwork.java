/*
 * Sends state-sync requests and routes their results to one listener. postSendSene turns target
 * ids or a sync param into NetScenes, using the providers from SyncScenProvider, and pushes them
 * to the AppCore service. The instance registers itself as end-listener for the provider ops, so
 * end receives finished wallet and user scenes, reads their protobuf responses, notifies the
 * listener per target id and writes some values to the session database through RxDB tasks.
 * Registration is lazy: init is retried on each send until the service exists.
 */
package com.zentezo.zalnera.managers.syncstate.network.wrapper;

import android.util.Log;

import com.zentezo.hy.live.component.common.bean.UserStatus;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.managers.vip.VipManager;
import com.zentezo.zalnera.managers.syncstate.SyncScenProvider;
import com.zentezo.zalnera.managers.syncstate.SyncStateBus;
import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.Certification;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.GoodNightTimeBean;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.LuckyBean;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.SimpleSyncResult;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.UserLevels;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.UserVipIdenty;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.Wallet;
import com.zentezo.zalnera.managers.syncstate.network.scene.ITUserObreNor;
import com.zentezo.zalnera.managers.syncstate.network.scene.ITWalletObreNor;
import com.dorvinia.cylavik.common.base.events.conversation.ConversationEvent;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.models.bean.Conversation;
import com.zentezo.hy.basic.temp.social.bean.PPInteractiveMessage;
import com.dorvinia.cylavik.common.managers.GoodNightTimeManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.core.AppCore;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SyncStateBusNetwork implements ITNetSceneEnd {
    /**
     * The tag is the SyncStateBus class name, so log lines from here appear under that name.
     */
    private static final String TAG = SyncStateBus.class.getSimpleName();
    /**
     * Set once listeners have been registered, so repeated init calls do not add this instance to
     * the service twice.
     */
    private boolean isInit = false;
    /**
     * Only one listener is held. While it is null, results are still parsed, but no notifications
     * are sent and the wallet coin and lucky-bean writes are skipped, because those calls sit
     * inside the null checks.
     */
    private SyncStateBusNetworkNotifyListenter mSyncStateBusNetworkNotifyListenter;


    /**
     * If the service does not exist yet, registration is deferred to the next findScene or
     * postSendSene(int...) call, which both call init.
     */
    public SyncStateBusNetwork() {
        //注册场景监听者
        init();
    }

    private void init() {
        if (AppCore.getService() != null) {
            if (!isInit) {
                // Registers this instance once per provider op, so end is called for every scene
                // of those ops.
                List<Integer> opList = SyncScenProvider.getObreNorOps();
                for (Integer op : opList) {
                    AppCore.getService().addListener(op, this);
                }
                isInit = true;
            }
        }
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // Cases are chosen by the op of the finished scene; any other op is ignored.
        switch (scene.getOp()) {
            // 钱包同步
            case 12289:
                // Only errType 0 or 4 with errCode below 246 is handled: errType 0 with errCode 0
                // passes, while errType 3, or errCode 246, drops the result.
                if ((errType == 0 || errType == 4) &&
                        errCode < 246) {
                    ITWalletObreNor cScene = (ITWalletObreNor) scene;

                    ZalneRaBusiness.ResponseWalletSync walletResp = cScene.reqResp.getResponse().pbResp;
                    // A non-zero rcode discards the whole response, so none of the three fields
                    // below is reported.
                    if (walletResp == null || walletResp.getRcode() != 0) {
                        return;
                    }
                    // Each field is checked on its own, so one response can notify targets 1, 4
                    // and 16 in turn.
                    if (walletResp.hasWallet()) {
                        LZModelsPtlbuf.wallet w = walletResp.getWallet();
                        if (null != mSyncStateBusNetworkNotifyListenter) {
                            mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(1, new Wallet(w));
                            // The coin is written to the session only after the listener has been
                            // notified.
                            onSyncMyWalleCofin(w);
                        }
                    }
                    if (walletResp.hasLuckeyBean()) {
                        int bean = walletResp.getLuckeyBean();
                        if (null != mSyncStateBusNetworkNotifyListenter) {
                            mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(4, new LuckyBean(bean));
                            onSyncMyLuckyWalleCoin(bean);
                        }
                    }
                    if (walletResp.hasUserTime()) {
                        int time = walletResp.getUserTime();
                        if (null != mSyncStateBusNetworkNotifyListenter) {
                            mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(16, new GoodNightTimeBean(time));
                            // The time goes to GoodNightTimeManager as well as to the listener.
                            onSyncMyGoodNightWalleCoin(time);
                        }
                    }
                }
                break;
            // 用户同步
            case 12291:
                if ((errType == 0 || errType == 4)
                        && errCode < 246) {
                    ITUserObreNor cScene = (ITUserObreNor) scene;
                    ZalneRaBusiness.ResponseUserSync pbResp = cScene.reqResp.getResponse().pbResp;
                    // Unlike the wallet case, a non-zero rcode is still processed; targets 2 and 7
                    // then report a failed SimpleSyncResult.
                    if (pbResp == null || !pbResp.hasRcode()) return;

                    // Walks the targets the scene was built with, not the fields present in the
                    // response; id 6 has no branch here, so it is never reported.
                    for (SyncTarget target : cScene.syncTargets) {
                        if (target.id == 2) {
                            if (null != mSyncStateBusNetworkNotifyListenter) {
                                mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(2,
                                        new SimpleSyncResult(pbResp.getRcode() == 0));
                            }
                        }
                        // Without a level field, target 3 sends no notification at all.
                        if (target.id == 3 && pbResp.hasLevel()) {
                            if (null != mSyncStateBusNetworkNotifyListenter) {
                                mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(3,
                                        UserLevels.createUserLevelList(pbResp.getLevel(), 0));
                            }
                        }


                        /**
                         * 同步vip用户标识
                         */
                        if (target.id == 5) {
                            if (pbResp.hasMyVip()) {
                                UserVipIdenty userVipIdenty = UserVipIdenty.createUserVipIdenty(pbResp.getMyVip());
                                // VipManager is updated even when no listener is set.
                                VipManager.getInstance().setUserVipIdenty(userVipIdenty);
                                if (null != mSyncStateBusNetworkNotifyListenter) {
                                    mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(5, userVipIdenty);
                                }
                            }
                        }
                        /**
                         * last conversation 同步
                         */
                        if (7 == target.id) {
                            if (pbResp.hasLastActiveMessage()) {
                                PPInteractiveMessage pPInteractiveMessage = new PPInteractiveMessage(pbResp.getLastActiveMessage());
                                Logz.tag(TAG).d("收到动态消息：%s", pPInteractiveMessage.toString());
                                // Counts and conversations are stored through RxDB before the
                                // listener hears of it, and the trend_message_update post comes
                                // last.
                                onSyncLastConversation(pPInteractiveMessage);
                                if (null != mSyncStateBusNetworkNotifyListenter) {
                                    mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(7,
                                            new SimpleSyncResult(pbResp.getRcode() == 0));
                                }
                                AppCore.getConnectionSettings().post("trend_message_update");
                            }
                        }
                        /**
                         * 手机绑定状态
                         */
                        if (8 == target.id) {
                            if (pbResp.hasIsPhoneBound()) {
                                Logz.tag(TAG).i("收到手机绑定状态同步：%s", pbResp.getIsPhoneBound());
                                // Each flag is stored only when present, so an absent field leaves
                                // the earlier UserStatus value in place.
                                UserStatus.Companion.getInstance().setPhoneBound(pbResp.getIsPhoneBound());
                            }
                            if (pbResp.hasIsOverseaIP()) {
                                Logz.tag(TAG).i("是否是海外用户：%s", pbResp.getIsOverseaIP());
                                UserStatus.Companion.getInstance().setOverseaIP(pbResp.getIsOverseaIP());
                            }
                            // Reports success even when neither flag was present in the response.
                            if (null != mSyncStateBusNetworkNotifyListenter) {
                                mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(8,
                                        new SimpleSyncResult(true));
                            }
                        }

                        /**
                         * 用户认证角色
                         */
                        if (9 == target.id) {
                            if (null != mSyncStateBusNetworkNotifyListenter) {
                                mSyncStateBusNetworkNotifyListenter.onSyncStateNotify(9,
                                        new Certification(pbResp.hasPlayerAuthRole() ? pbResp.getPlayerAuthRole() : 0));
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Calls init first. Every provider is checked, and a later match replaces an earlier one, so
     * the result comes from the last provider whose ids contain the param's target. A null param,
     * or no match, yields null.
     */
    public NetScene findScene(ISyncParam param) {
        init();
        NetScene scene = null;
        if (param != null) {
            List<IObreNorProvider> list = SyncScenProvider.getObreNorProviders();
            for (IObreNorProvider provider : list) {
                if (provider.getSyncTargetIds().contains(param.belongToSyncTarget())) {
                    scene = provider.getObreNor(param);
                }
            }
        }
        return scene;
    }

    /**
     * Builds at most one scene per provider, holding the requested ids that the provider supports.
     * With the two wrappers in this package as providers, findScenes(1, 2, 4, 8) gives a wallet
     * scene for [1, 4] and a user scene for [2, 8]. Unknown ids are ignored, and a repeated id is
     * added twice.
     */
    public List<NetScene> findScenes(int... syncTargetInts) {
        List<NetScene> scenes = new ArrayList<>();
        List<IObreNorProvider> list = SyncScenProvider.getObreNorProviders();
        for (IObreNorProvider provider : list) {
            List<Integer> supportIds = provider.getSyncTargetIds();
            // Created lazily, so a provider that matches no requested id allocates nothing and
            // gets no scene.
            List<Integer> validIds = null; //用户储存得以命中的所有有效的synctarget
            // Keeps the order in which ids were requested.
            for (int i = 0; i < syncTargetInts.length; i++) {
                int op = syncTargetInts[i];
                if (supportIds.contains(op)) {
                    if (validIds == null) {
                        validIds = new ArrayList<>();
                    }
                    validIds.add(op);
                }
            }
            if (validIds != null && !validIds.isEmpty()) {
                List<SyncTarget> targets = new ArrayList<>(validIds.size());
                for (Integer id : validIds) {
                    // Each id is turned into a SyncTarget, which the scene later exposes as
                    // syncTargets for end to walk.
                    targets.add(SyncTarget.parser(id));
                }
                scenes.add(provider.getObreNor(targets));
            }
        }

        return scenes;
    }


    /**
     * Runs two independent RxDB tasks: one stores the unread counts when logged in, and the other
     * replaces the latest-active and visitor conversations and then posts a ConversationEvent.
     */
    public void onSyncLastConversation(PPInteractiveMessage interactiveMessage) {
        Conversation lateActiveConversation = interactiveMessage.getLateActiveConversation();
        Conversation visitorConversation = interactiveMessage.getVisitorConversation();
        RxDB.execute((new RxDB.RxDBTask<Boolean>() {
            @Override
            public Boolean setData() {
                SessionDBHelper session = AppCore.getAccountStorage().getSessionDbHelper();
                // With no session or no login, the counts are not stored, but the task still
                // returns true.
                if (session != null && session.isLoggedIn()) {
                    session.setValue(2001, interactiveMessage.unReadComment);
                    session.setValue(2004, interactiveMessage.unReadFan);
                    session.setValue(2003, interactiveMessage.unReadLike);
                    session.setValue(2005, interactiveMessage.unReadLatelyVisitors);
                }
                return true;
            }
        }));
        RxDB.execute((new RxDB.RxDBTask<Boolean>() {
            @Override
            public void onSucceed(Boolean result) {
                super.onSucceed(result);
                if (result) {
                    // setData returns true even after a caught exception, so the event is posted
                    // whenever the task succeeds.
                    EventBus.getDefault().post(new ConversationEvent());
                }
            }

            @Override
            public Boolean setData() {
                try {
                    // Each conversation is replaced only when the social service and its storage
                    // exist and the conversation is non-null.
                    if (AppRouter.ModuleService.socialService != null && AppRouter.ModuleService.socialService.getConversationStorage() != null) {
                        if (lateActiveConversation != null) {
                            AppRouter.ModuleService.socialService.getConversationStorage().replaceConversation(lateActiveConversation);
                        }
                    }
                    if (AppRouter.ModuleService.socialService != null && AppRouter.ModuleService.socialService.getConversationStorage() != null) {
                        if (visitorConversation != null) {
                            AppRouter.ModuleService.socialService.getConversationStorage().replaceConversation(visitorConversation);
                        }
                    }
                } catch (Exception e) {
                    Logz.e(e);
                }

                return true;
            }
        }));
    }


    public void onSyncMyGoodNightWalleCoin(int mGoodNightTime) {
        GoodNightTimeManager.updateUserTime(mGoodNightTime);
    }


    /**
     * 同步幸运豆数
     */
    public void onSyncMyLuckyWalleCoin(int bean) {
        // Stores the lucky-bean count only while logged in; any exception thrown while reading the
        // session is logged, and the task still returns true.
        RxDB.execute(new RxDB.RxDBTask<Boolean>() {
            @Override
            public Boolean setData() {
                try {
                    SessionDBHelper session = SessionManager.getSessionHelper();
                    if (session.isLoggedIn()) {
                        session.storeValue(57333014, Integer.valueOf(bean));
                    }
                } catch (Exception e) {
                    Logz.e(e);
                }
                return true;
            }
        });
    }


    /**
     * 同步我的余额数
     */
    public void onSyncMyWalleCofin(LZModelsPtlbuf.wallet wallet) {
        // No task is queued when the wallet is null or has no coin field.
        if (wallet != null && wallet.hasCoin()) {
            RxDB.execute(new RxDB.RxDBTask<Boolean>() {
                @Override
                public Boolean setData() {
                    try {
                        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
                        if (sessionDBHelper.isLoggedIn()) {
                            sessionDBHelper.setWalletCoin(wallet.getCoin());
                        }
                    } catch (Exception e) {
                        Logz.e(e);
                    }
                    return true;
                }
            });
        }

    }

    /**
     * Calls init, pushes every scene built from the ids, and returns true even when no scene was
     * built.
     */
    public boolean postSendSene(int... syncTargetInts) {
        init();

        List<NetScene> scene = findScenes(syncTargetInts);
        Log.i(TAG, "postSendScene size : " + scene.size());
        if (!scene.isEmpty()) {
            for (NetScene netScene : scene) {
                AppCore.getService().pushScene(netScene);
            }
        }
        return true;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setSyncStateBusNetworkNotifyListenter(SyncStateBusNetworkNotifyListenter listenter) {
        mSyncStateBusNetworkNotifyListenter = listenter;

    }

    public interface SyncStateBusNetworkNotifyListenter {
        /**
         * syncTarget is the id the result belongs to, such as 1 for Wallet or 9 for Certification.
         */
        void onSyncStateNotify(int syncTarget, ISyncStateResult iSyncStateResult);
    }

    /**
     * Unlike the varargs overload, this returns false when no provider builds a scene for the
     * param.
     */
    public boolean postSendSene(ISyncParam param) {
        NetScene scene = findScene(param);
        if (scene != null) {
            AppCore.getService().pushScene(scene);
        } else {
            return false;
        }
        return true;
    }
}
