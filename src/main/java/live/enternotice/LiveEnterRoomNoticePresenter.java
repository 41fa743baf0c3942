/*
 * Shows room-entry notices one at a time through a view, using a float-message manager as the
 * scheduler. receiveNotice filters each batch, sorts what is left and hands it to the manager. The
 * manager's push loop, registered in the constructor, passes tasks back through onNoticeTask,
 * which stores the task in currentNotice and tries showNextNotice. When the animation ends,
 * onAnimFinish reports the result and clears currentNotice. clear drops the batch and stops the
 * manager. currentNotice is the state shared by all of these methods.
 */
package live.enternotice;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.common.push.manager.EnterNoticeFloatMessageManager;
import com.zentezo.hy.common.push.manager.FloatMessageTask;
import com.zentezo.hy.common.push.manager.GlobalFloatViewManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveEnterRoomNoticeContract;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.session.SessionUserChecker;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class LiveEnterRoomNoticePresenter implements LiveEnterRoomNoticeContract.IPresenter {

    /**
     * May be null; showNextNotice then returns without showing anything.
     */
    public LiveEnterRoomNoticeContract.IView view;

    /**
     * The notice handed over by the push loop. It is set by onNoticeTask and nulled by
     * onAnimFinish and clear, and while it is null nothing is shown.
     */
    public EnterLiveRoomNotice currentNotice;
    public final String tag = "LiveEnterRoomNoticePresenter";

    /**
     * Rebuilt on every non-empty receiveNotice call and used only to sort a filtered batch before
     * it is forwarded to the manager.
     */
    public final LinkedList<EnterLiveRoomNotice> noticeQueue = new LinkedList<>();

    public LiveEnterRoomNoticePresenter(LiveEnterRoomNoticeContract.IView view) {
        this.view = view;
        // Every task the push loop delivers goes to onNoticeTask, so display is driven by the
        // manager rather than by receiveNotice.
        EnterNoticeFloatMessageManager.getInstance().onStartPushLoop(task -> {
            onNoticeTask(task);
        });
    }

    public final void onNoticeTask(FloatMessageTask task) {
        MethodTracer.i(16941);
        // Tasks of any other type are ignored and leave currentNotice as it was.
        if (task instanceof EnterLiveRoomNotice) {
            currentNotice = (EnterLiveRoomNotice) task;
            showNextNotice();
        }
        MethodTracer.o(16941);
    }

    /**
     * Returns true only when the notice is not isFromMainData, a user is logged in, and the
     * notice's non-zero userId equals that user's uid. For example, with uid 500 a notice for user
     * 500 returns true, while a notice with userId 0 never matches.
     */
    public final boolean isOwnNotice(EnterLiveRoomNotice notice) {
        MethodTracer.i(16936);

        if (notice.isFromMainData) {
            MethodTracer.o(16936);
            return false;
        }

        if (SessionManager.getSessionHelper().isLoggedIn()) {
            long userId = SessionManager.getSessionHelper().getUid();
            if (notice.userId != 0 && notice.userId == userId) {
                MethodTracer.o(16936);
                return true;
            }
        }
        MethodTracer.o(16936);
        return false;
    }

    @Override
    public void clear() {
        MethodTracer.i(16939);
        noticeQueue.clear();
        // The manager is told to stop before currentNotice is nulled; the value passed may already
        // be null.
        EnterNoticeFloatMessageManager.getInstance().onStop(currentNotice);
        currentNotice = null;
        MethodTracer.o(16939);
    }

    /**
     * Shows currentNotice only if there is a view, it is not already showing, its luck-bag status
     * is not 2, no global float view is animating, and a notice is pending. If any check fails,
     * currentNotice is kept, so onResume can try again later.
     */
    public void showNextNotice() {
        MethodTracer.i(16940);
        if (view == null) {
            MethodTracer.o(16940);
            return;
        }

        if (view.isShow()) {
            MethodTracer.o(16940);
            return;
        }

        if (view.getLuckBagMsgStatus() == 2) {
            MethodTracer.o(16940);
            return;
        }

        if (GlobalFloatViewManager.getInstance().isAnimating()) {
            MethodTracer.o(16940);
            return;
        }

        if (currentNotice == null) {
            MethodTracer.o(16940);
            return;
        }
        // The position is reset before each animation starts, so a new notice does not begin where
        // the last one ended.
        view.resetViewPosition();
        view.startAnim(currentNotice);
        MethodTracer.o(16940);
    }


    @Override
    public void onAnimFinish() {
        MethodTracer.i(16937);
        // The finished notice is reported as successful before the field is cleared; clearing it
        // first would report null.
        EnterNoticeFloatMessageManager.getInstance().pushFloatMessageResult(currentNotice, true, "进房公告结束");
        currentNotice = null;
        MethodTracer.o(16937);
    }

    @Override
    public void onResume() {
        MethodTracer.i(16938);
        // Retries a notice that an earlier showNextNotice call held back.
        showNextNotice();
        MethodTracer.o(16938);
    }

    @Override
    public void receiveNotice(List<EnterLiveRoomNotice> notices) {
        MethodTracer.i(16935);
        LiveRoomGiftSmallEffectLogUtil.INSTANCE.getMountLog().logInfoWithArgs(
                tag,
                "receiveNotice",
                "notices size = %d",
                notices != null ? notices.size() : 0
        );

        // A null or empty batch leaves the previous queue and currentNotice untouched.
        if (notices == null || notices.isEmpty()) {
            MethodTracer.o(16935);
            return;
        }
        // Cleared so that notices from the previous batch are not forwarded a second time.
        noticeQueue.clear();
        for (EnterLiveRoomNotice notice : notices) {
            if (isOwnNotice(notice)) {
                continue;
            }
            // A true result means the manager merged this notice into one it already holds, so it
            // is not queued again.
            if (EnterNoticeFloatMessageManager.getInstance().mergeEnterNotice(notice)) {
                continue;
            }

            // Mounted notices are dropped while the game or round singing is active. Levels 0 and
            // 1 are queued, level 2 is animated at once without the queue, and any other level is
            // dropped.
            if (notice.mount != null) {
                boolean isFenvaNiaActive = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active()
                        && HYFenvaNiaManager.Companion.get().isInnerManagerReady();

                //小游戏或轮唱进行中时不展示坐骑进场通知
                if (isFenvaNiaActive) {
                    continue;
                }

                // The round-singing check uses the current user's id, not the id of the notice's
                // sender.
                long userId = SessionUserChecker.INSTANCE.currentUserId();
                boolean isRoundSinging = LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(userId);

                if (isRoundSinging) {
                    continue;
                }

                int level = notice.mount.level;
                if (level == 0 || level == 1) {
                    noticeQueue.add(notice);
                } else if (level == 2) {
                    view.startAnim(notice);
                }
            } else {
                noticeQueue.add(notice);
            }
        }

        // Forwarded in sorted order, so the manager receives the tasks already ordered by
        // NoticeComparator.
        Collections.sort(noticeQueue, new NoticeComparator());
        for (int index = 0; index < noticeQueue.size(); index++) {
            EnterNoticeFloatMessageManager.getInstance().addFloatMessageTask(noticeQueue.get(index));
        }
        MethodTracer.o(16935);
    }


    public static class NoticeComparator implements Comparator<EnterLiveRoomNotice> {

        @Override
        public int compare(EnterLiveRoomNotice notice1, EnterLiveRoomNotice notice2) {
            MethodTracer.i(16934);
            int result = compareNotices(notice1, notice2);
            MethodTracer.o(16934);
            return result;
        }

        /**
         * When both notices have a mount, the higher level comes first: levels 2 and 1 give
         * 1-2=-1, so the level-2 notice sorts earlier. Equal levels, or no mounts on either, fall
         * back to higher weight first: weights 10 and 30 give Long.compare(30,10)=1, so the
         * weight-30 notice leads. When only one has a mount, it sorts after the one without.
         */
        public int compareNotices(EnterLiveRoomNotice notice1, EnterLiveRoomNotice notice2) {
            MethodTracer.i(16933);
            long first = notice1.weight;
            long second = notice2.weight;

            if (notice1.mount != null && notice2.mount != null) {
                if (notice2.mount.level - notice1.mount.level != 0) {
                    int sub = notice2.mount.level - notice1.mount.level;
                    MethodTracer.o(16933);
                    return sub;
                } else {
                    int compare = Long.compare(second, first);
                    MethodTracer.o(16933);
                    return compare;
                }
            } else if (notice1.mount == null && notice2.mount == null) {
                int compare = Long.compare(second, first);
                MethodTracer.o(16933);
                return compare;
            } else {
                int sign = (notice1.mount != null) ? 1 : -1;
                MethodTracer.o(16933);
                return sign;
            }
        }
    }
}
