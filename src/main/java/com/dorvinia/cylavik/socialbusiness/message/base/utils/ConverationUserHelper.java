/*
 * Fetches another user's profile from the server with a PBRxTask request and stores the result as
 * a User in UserStorage; the findUser path also fills in a missing conversation portrait and
 * title. findUser, reached through findUserIfNeeded, uses the shared userIds list to drop
 * duplicate requests. An id is added before the request and removed on error, on an unsuccessful
 * reply, or after the database update finishes, so a later call can fetch it again.
 * getUserTargetInfo sends the same request without that bookkeeping and hands the user to a
 * callback. Both methods return without doing anything when there is no session.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils;

import android.text.TextUtils;

import com.zentezo.heiye.hychat.manager.HYChatServiceManager;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import com.dorvinia.cylavik.protocol.PbHeadHelper;
import app.chat.db.ConversationStorage;
import app.rx2.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.storage2.UserStorage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConverationUserHelper {
    /**
     * Shared singleton returned by getInstance; userIds and requestCount live on this instance.
     */
    public static final ConverationUserHelper INSTANCE = new ConverationUserHelper();
    public static final int MAX_USER_COUNT = 10;
    public static final String TAG = "ConverationUserHelper";
    /**
     * Incremented once for each request that findUser actually sends, and never decremented here.
     */
    public int requestCount;
    /**
     * Ids of users whose findUser request is still in flight; a copy-on-write list, so removals
     * from the observer and the database task are thread-safe.
     */
    public List<Long> userIds = new CopyOnWriteArrayList();

    /**
     * Static accessor that the anonymous observer and database task use to reach the outer
     * instance's list.
     */
    public static List getUserIds(ConverationUserHelper helper) {
        return helper.userIds;
    }

    /**
     * Receives the fetched user from getUserTargetInfo, and only on a successful reply with a user
     * id above zero.
     */
    public interface FetchTargetUserInfoCallback {
        void onSucceed(User user);
    }

    private void findUser(final long userId) {
        MethodTracer.enter(114796);
        if (!SessionManager.getInstance().hasSession()) {
            MethodTracer.exit(114796);
        } else if (this.userIds.contains(Long.valueOf(userId))) {
            MethodTracer.exit(114796);
        } else {
            Logz.tag(TAG).i("findUser %s", Long.valueOf(userId));
            this.requestCount++;
            // Added before sending, so overlapping calls for the same id see it at once.
            this.userIds.add(Long.valueOf(userId));
            ZalneRaBusiness.RequestPPUserTargetInfo.Builder requestBuilder = ZalneRaBusiness.RequestPPUserTargetInfo.newBuilder();
            ZalneRaBusiness.ResponsePPUserTargetInfo.Builder responseBuilder = ZalneRaBusiness.ResponsePPUserTargetInfo.newBuilder();
            requestBuilder.setHead(PbHeadHelper.getPbHead());
            // The request carries the caller's own session uid as well as the target id.
            requestBuilder.setUserId(SessionManager.getInstance().getSessionUid());
            requestBuilder.setTargetUserId(userId);
            PBRxTask task = new PBRxTask(requestBuilder, responseBuilder);
            task.setOP(12337);
            // The built response is delivered on the main thread; if the request fails, doOnError
            // removes the id so the user can be requested again.
            task.observe().map(builder -> {
                MethodTracer.enter(114801);
                ZalneRaBusiness.ResponsePPUserTargetInfo info = ((ZalneRaBusiness.ResponsePPUserTargetInfo.Builder) builder).build();
                MethodTracer.exit(114801);
                return info;
            }).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> this.userIds.remove(Long.valueOf(userId))).subscribe(new BaseObserver() {
                public void onResponse(ZalneRaBusiness.ResponsePPUserTargetInfo responsePPUserTargetInfo) {
                    MethodTracer.enter(112385);
                    // Success needs a non-null reply with rcode present and equal to zero, and a
                    // user present; any other reply releases the id in the else branch without
                    // storing anything.
                    if (responsePPUserTargetInfo != null && responsePPUserTargetInfo.hasRcode() && responsePPUserTargetInfo.getRcode() == 0 && responsePPUserTargetInfo.hasUser()) {
                        Logz.tag(TAG).d("hasuser %s %s", Long.valueOf(userId), Thread.currentThread().getName());
                        // The storage work runs as an RxDB task: setData calls loadData, and
                        // onSucceed passes its result to onResult, which releases the id.
                        RxDB.execute(new RxDB.RxDBTask() {
                            public Boolean loadData() {
                                MethodTracer.enter(114269);
                                User user = new User();
                                user.copyUserFromPbPPUserPlus(responsePPUserTargetInfo.getUser());
                                UserStorage.getInstance().addUser(user);
                                // Conversations are only touched for a user whose parsed id is
                                // above zero.
                                if (user.id > 0) {
                                    Conversation conversation = ConversationStorage.getInstance().getConversation(userId);
                                    // Only a conversation with an empty portrait is changed, and
                                    // only when the user has a thumbnail file path; a conversation
                                    // that already shows a portrait keeps both its portrait and
                                    // its title.
                                    if (conversation != null && TextUtils.isEmpty(conversation.portrait) && user.portrait != null && user.portrait.thumb != null && user.portrait.thumb.file != null) {
                                        conversation.portrait = user.portrait.thumb.file;
                                        conversation.title = user.name;
                                        ConversationStorage.getInstance().replaceConversation(conversation);
                                    }
                                }
                                MethodTracer.exit(114269);
                                return true;
                            }

                            @Override
                            public Object setData() {
                                MethodTracer.enter(114272);
                                Boolean result = loadData();
                                MethodTracer.exit(114272);
                                return result;
                            }

                            public void onResult(Boolean bool) {
                                MethodTracer.enter(114270);
                                super.onSucceed(Boolean.valueOf(true));
                                Logz.tag(TAG).d("finish refresh %s %s", Long.valueOf(userId), Thread.currentThread().getName());
                                // Removing the id only after storage finishes keeps repeat
                                // findUser calls blocked while the write is pending.
                                ConverationUserHelper.getUserIds(ConverationUserHelper.this).remove(Long.valueOf(userId));
                                MethodTracer.exit(114270);
                            }

                            @Override
                            public void onSucceed(Object obj) {
                                MethodTracer.enter(114271);
                                onResult((Boolean) obj);
                                MethodTracer.exit(114271);
                            }
                        });
                    } else {
                        ConverationUserHelper.getUserIds(ConverationUserHelper.this).remove(Long.valueOf(userId));
                    }
                    MethodTracer.exit(112385);
                }

                @Override
                public void onNext(Object obj) {
                    MethodTracer.enter(112386);
                    onResponse((ZalneRaBusiness.ResponsePPUserTargetInfo) obj);
                    MethodTracer.exit(112386);
                }
            });
            MethodTracer.exit(114796);
        }
    }

    public static ConverationUserHelper getInstance() {
        return INSTANCE;
    }

    public void findUserIfNeeded(long userId) {
        MethodTracer.enter(114795);
        // Ids of zero or below are ignored and no request is sent.
        if (userId > 0) {
            findUser(userId);
        }
        MethodTracer.exit(114795);
    }

    /**
     * No de-duplication: each call sends its own request, even for an id that findUser is already
     * fetching.
     */
    public void getUserTargetInfo(final long userId, final FetchTargetUserInfoCallback fetchTargetUserInfoCallback) {
        MethodTracer.enter(114797);
        if (!SessionManager.getInstance().hasSession()) {
            MethodTracer.exit(114797);
            return;
        }
        Logz.tag(TAG).i("getUserTargetInfo %s", Long.valueOf(userId));
        ZalneRaBusiness.RequestPPUserTargetInfo.Builder requestBuilder = ZalneRaBusiness.RequestPPUserTargetInfo.newBuilder();
        ZalneRaBusiness.ResponsePPUserTargetInfo.Builder responseBuilder = ZalneRaBusiness.ResponsePPUserTargetInfo.newBuilder();
        requestBuilder.setHead(PbHeadHelper.getPbHead());
        requestBuilder.setUserId(SessionManager.getInstance().getSessionUid());
        requestBuilder.setTargetUserId(userId);
        PBRxTask task = new PBRxTask(requestBuilder, responseBuilder);
        task.setOP(12337);
        task.observe().map(builder -> {
            MethodTracer.enter(114800);
            ZalneRaBusiness.ResponsePPUserTargetInfo info = ((ZalneRaBusiness.ResponsePPUserTargetInfo.Builder) builder).build();
            MethodTracer.exit(114800);
            return info;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            public void onResponse(ZalneRaBusiness.ResponsePPUserTargetInfo responsePPUserTargetInfo) {
                MethodTracer.enter(116937);
                // The callback runs only when the reply passes the same success test as in
                // findUser; on an unsuccessful reply this code never calls it.
                if (responsePPUserTargetInfo != null && responsePPUserTargetInfo.hasRcode() && responsePPUserTargetInfo.getRcode() == 0 && responsePPUserTargetInfo.hasUser()) {
                    Logz.tag(TAG).d("hasuser %s %s", Long.valueOf(userId), Thread.currentThread().getName());
                    User user = new User();
                    user.copyUserFromPbPPUserPlus(responsePPUserTargetInfo.getUser());
                    // Here the user is saved directly on the main thread rather than through RxDB,
                    // and no conversation record is updated.
                    UserStorage.getInstance().addUser(user);
                    if (user.id > 0) {
                        fetchTargetUserInfoCallback.onSucceed(user);
                    }
                }
                MethodTracer.exit(116937);
            }

            @Override
            public void onNext(Object obj) {
                MethodTracer.enter(116938);
                onResponse((ZalneRaBusiness.ResponsePPUserTargetInfo) obj);
                MethodTracer.exit(116938);
            }
        });
        MethodTracer.exit(114797);
    }

    public void loadConversationByGroup(final String groupId) {
        MethodTracer.enter(114798);
        // Group info arrives asynchronously; the conversation is then read using the group id
        // parsed as a long.
        HYChatServiceManager.getInstance().getGroupChatServiceContract().getGroupInfo(groupId, groupInfo -> {
            MethodTracer.enter(114799);
            // A group id that is not a decimal long makes parseLong throw NumberFormatException,
            // which is caught and printed, so no conversation load starts.
            try {
                ConversationStorage.getInstance().getConversationAsync(Long.parseLong(groupId), new ConversationGroupInfoCallback(ConversationUserHelper.getInstance(), groupInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodTracer.exit(114799);
            return null;
        });
        MethodTracer.exit(114798);
    }
}
