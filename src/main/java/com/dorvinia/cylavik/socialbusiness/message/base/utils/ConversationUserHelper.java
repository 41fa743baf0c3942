/*
 * Refreshes stored conversations from server data. For a user id it fetches that user's profile
 * and merges avatar, name and remark into the matching conversation; for a group id it fetches
 * group info and hands it to ConversationGroupInfoCallback. pendingUsers holds ids with a lookup
 * in flight, so repeat calls are skipped. The id is removed when the request errors, when the
 * response is not a success with a user, and when the database step fails or finishes.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils;

import android.text.TextUtils;

import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel;
import com.zentezo.heiye.hychat.manager.HYChatServiceManager;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import app.chat.db.ConversationStorage;
import app.storage2.UserStorage;
import app.session2.RequestHeaderBuilder;
import scheduler.SchedulerProvider;
import observers.PBResultObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public class ConversationUserHelper {
    private static final ConversationUserHelper instance = new ConversationUserHelper();
    /**
     * Copy-on-write because the caller's thread and the response and database callbacks all add
     * and remove ids.
     */
    private List<Long> pendingUsers = new CopyOnWriteArrayList<>();

    public static ConversationUserHelper getInstance() {
        return instance;
    }

    /**
     * Zero and negative ids are ignored.
     */
    public void findUserIfPositive(long id) {
        if (id > 0) {
            findUser(id);
        }
    }

    /**
     * 获取群资料
     */
    public void fetchGroupInfo(String groupId) {
        // The Kotlin callback must return Unit, so the lambda returns null after the update.
        HYChatServiceManager.getInstance().getGroupChatServiceContract().getGroupInfo(groupId, hyChatGroupChatInfoModel -> {
            updateGroupConversation(groupId, hyChatGroupChatInfoModel);
            return null;
        });
    }

    private Unit updateGroupConversation(String groupId, HYChatGroupChatInfoModel hyChatGroupChatInfoModel) {
        try {
            // A group id that is not numeric throws here; the exception is caught and printed, and
            // nothing is updated.
            long id = Long.parseLong(groupId);
            ConversationStorage.getInstance().getConversationAsync(id, new ConversationGroupInfoCallback(this, hyChatGroupChatInfoModel));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void findUser(long id) {
        // When not logged in the id is never marked, so a later call can still look it up.
        if (!SessionManager.getSessionHelper().isLoggedIn()) {
            return;
        }
        // repeat check
        if (pendingUsers.contains(id)) {
            return;
        }

        Logz.tag("ConverationUserHelper").i("findUser %s", id);
        // The id is marked before the request, so a second call for the same id returns early
        // until the lookup ends and removes it.
        pendingUsers.add(id);

        ZalneRaBusiness.RequestPPUserTargetInfo.Builder request = ZalneRaBusiness.RequestPPUserTargetInfo.newBuilder();
        ZalneRaBusiness.ResponsePPUserTargetInfo.Builder response = ZalneRaBusiness.ResponsePPUserTargetInfo.newBuilder();
        request.setHead(RequestHeaderBuilder.buildHead());
        // The request carries the current user's uid as well as the target id.
        request.setUserId(SessionManager.getSessionHelper().getUid());
        request.setTargetUserId(id);

        PBRxTask<ZalneRaBusiness.ResponsePPUserTargetInfo.Builder> pbRxTask = new PBRxTask<>(request, response);
        pbRxTask.setOP(12337);

        pbRxTask.observe().map(input -> {
            return input.build();
        }).doOnError(throwable -> pendingUsers.remove(id)).observeOn(SchedulerProvider.getScheduler())
                .subscribe(new PBResultObserver<ZalneRaBusiness.ResponsePPUserTargetInfo>() {
                    @Override
                    public void handleResponse(ZalneRaBusiness.ResponsePPUserTargetInfo responsePPUserTargetInfo) {
                        // Only a response with rcode 0 and a user payload leads to a database
                        // write. Anything else only frees the id.
                        if (null == responsePPUserTargetInfo || !responsePPUserTargetInfo.hasRcode()
                                || responsePPUserTargetInfo.getRcode() != 0 || !responsePPUserTargetInfo.hasUser()) {
                            pendingUsers.remove(id);
                        }
                        if (null != responsePPUserTargetInfo) {
                            if (responsePPUserTargetInfo.hasRcode()) {
                                int code = responsePPUserTargetInfo.getRcode();
                                if (code == 0 && responsePPUserTargetInfo.hasUser()) {
                                    Logz.tag("ConverationUserHelper").d("hasuser %s %s", id, Thread.currentThread().getName());

                                    RxDB.query(new RxDB.DbQuery<Boolean>() {
                                        @Override
                                        public Boolean queryData() {
                                            User user = new User();
                                            user.copyUserFromPbPPUserPlus(responsePPUserTargetInfo.getUser());
                                            UserStorage.getInstance().addUser(user);
                                            // The conversation is loaded by the requested id, not
                                            // by user.id; the check only gates the merge.
                                            if (user.id > 0) {
                                                Conversation conversation = ConversationStorage.getInstance().getConversation(id);
                                                boolean needUpdate = false;
                                                // An avatar fills only an empty conversation
                                                // portrait, so an existing one is kept. The title,
                                                // by contrast, follows any non-empty differing name:
                                                // title "A" with name "B" becomes "B", while an
                                                // empty name keeps "A".
                                                if (conversation != null && TextUtils.isEmpty(conversation.portrait) && user.portrait != null && user.portrait.thumb != null && user.portrait.thumb.file != null) {
                                                    conversation.portrait = user.portrait.thumb.file;
                                                    needUpdate = true;
                                                }

                                                if (conversation != null && !TextUtils.isEmpty(user.name) && !TextUtils.equals(conversation.title, user.name)) {
                                                    conversation.title = user.name;
                                                    needUpdate = true;
                                                }

                                                // The remark changes only when both sides are
                                                // non-null, so a null conversation remark is never
                                                // filled here and a null user remark never clears
                                                // one.
                                                if (conversation != null && user.remark != null && conversation.remark != null) {
                                                    if (!user.remark.equals(conversation.remark)) {
                                                        conversation.remark = user.remark;
                                                        needUpdate = true;
                                                    }
                                                }

                                                if (needUpdate) {
                                                    ConversationStorage.getInstance().replaceConversation(conversation);
                                                }
                                            }
                                            return true;
                                        }

                                        @Override
                                        public void onFail2() {
                                            pendingUsers.remove(id);
                                        }

                                        @Override
                                        public void onSucceed2(Boolean entries) {
                                            // The parent is always given true, whatever the query
                                            // returned.
                                            super.onSucceed2(true);
                                            Logz.tag("ConverationUserHelper").d("finish refresh %s %s", id, Thread.currentThread().getName());
                                            pendingUsers.remove(id);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }
}
