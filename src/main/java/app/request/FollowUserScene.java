/*
 * Sends a follow or unfollow request for one user and, on a successful reply, updates local state
 * to match. onDoScene copies the fields into the packet body and dispatches it. onResponse then
 * runs in this order: it updates the cached relation and the fans count, posts a notification and
 * an EventBus event, and saves the count. It also adjusts a session-stored total in the
 * background, may start a live follow-guide timer, and always ends the scene.
 */
package app.request;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import org.greenrobot.eventbus.EventBus;

import app.common.Logger2;
import app.event.FollowEvent;
import app.netbase.NetScene;
import app.netpacket.Op12340Packet;
import app.notification.NotificationCenter;
import app.protocol.zalnera.FollowUserRequest;
import app.storage2.RelatedUsersStore;
import app.storage2.UserPlusExStorage;

public class FollowUserScene extends NetScene implements ResponseHandle {

    public Op12340Packet request = new Op12340Packet();

    /**
     * The value 1 means follow. Every other value is handled as unfollow in onResponse, including
     * the notification name, the relation flag and the direction of the counters.
     */
    public int operation;

    public long userId;

    /**
     * Sent as lastId. Nothing here assigns it, so it stays 0 unless a caller sets it before
     * onDoScene runs.
     */
    public long seq;

    public FollowUserScene(int operation, long user) {
        this.operation = operation;
        this.userId = user;
    }


    @Override
    public int getCmdId() {
        return request.getOP();
    }

    @Override
    public int onDoScene() {
        // The body is filled at dispatch time, so field changes made after construction but before
        // onDoScene are still sent.
        FollowUserRequest body = (FollowUserRequest) request.getRequest();
        body.targetId = userId;
        body.type = operation;
        body.lastId = seq;
        return dispatch(request, this);
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String body,
                           ITReqResp resp) {
        // Local state changes only when errCode is 0 and a logged-in uid greater than 0 exists;
        // otherwise the code goes straight to the response check and ends the scene.
        if (errCode == 0) {
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            long uid = sessionDBHelper.getUid();
            if (uid > 0) {
                // This may be null when no cached record exists for the user; the relation,
                // notification and event below still happen, and only the count changes are
                // skipped.
                UserPlusExProperty property = UserPlusExStorage.getInstance().findByUserId(userId); //更新fans count
                if (operation == 1) {
                    NotificationCenter.getInstance().post("follow_user", userId);
                    // This is the same call as in the unfollow branch except that the third
                    // argument is 1 here and 0 there.
                    RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(uid, userId, 1, 1));
                    if (property != null) {
                        // The count is changed in memory here and written back by the save after
                        // the event is posted.
                        property.fansCount++;
                    }
                } else {
                    NotificationCenter.getInstance().post("cancel_follow_user", userId);
                    RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(uid, userId, 0, 1));
                    if (property != null) {
                        property.fansCount--;
                    }
                }

                Logger2.info("VoiceInfo hasSub operation == OPERATION_FOLLOW " + (operation == 1));
                EventBus.getDefault().post(new FollowEvent(userId, operation == 1));
                if (null != property) {
                    UserPlusExStorage.getInstance().save(property);
                }
                // Read-modify-write of session key 69 inside RxDB.query: a stored 10 becomes 11
                // after a follow or 9 after an unfollow. The Integer cast expects the key to hold
                // an int.
                RxDB.query(new RxDB.DbQuery() {
                    @Override
                    public Object queryData() {
                        return updateFanCount();
                    }

                    public Boolean updateFanCount() {
                        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
                        int totalCount = (Integer) sessionDBHelper.getValue(69);
                        // 同步关注总数
                        if (operation == 1) {
                            ++totalCount;
                        } else {
                            --totalCount;
                        }
                        sessionDBHelper.storeValue(69, totalCount);
                        return true;
                    }
                });
            }
        }
        // This check is independent of errCode: the timer starts only when the decoded reply
        // carries an rcode equal to 0.
        if (resp != null) {
            app.protocol.zalnera.FollowUserScene scene = (app.protocol.zalnera.FollowUserScene) resp.getResponse();
            ZalneRaBusiness.ResponsePPFollowUser pPFollowUser = scene.response;
            if (pPFollowUser != null && pPFollowUser.hasRcode() && pPFollowUser.getRcode() == 0) {
                ModuleServiceUtil.LiveService.liveCommonModuleService.liveFollowGuideStartTimer();
            }
        }
        // Reached on every path, passing the original network result on to the end callback.
        sceneEnd.end(errType, errCode, body, this);
    }

}
