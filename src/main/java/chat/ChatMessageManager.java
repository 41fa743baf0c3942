package chat;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatReportPrefs;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;

import java.util.HashSet;
import java.util.Set;

import app.session2.RequestHeaderBuilder;
import io.reactivex.functions.Function;
import io.rong.imlib.model.Message;
import schedulers.IoSchedulers;

/**
 * Private-chat state of the current user as the private-chat status request returns it: the own
 * chat status (kept in ChatReportPrefs), which message types may be reported, the chat VIP right,
 * and the user whose chat screen is open. Also sends message reports (operation 12354).
 */
@SuppressLint("CheckResult")
public class ChatMessageManager {

    private static volatile ChatMessageManager instance;

    /** Message types that may be reported, from the comma-separated reportEnable string. */
    private final Set<Integer> reportableTypes = new HashSet<>();

    private String chatVipRight;

    /** The user whose chat screen is open; 0 when none is. */
    private long chatTargetId;

    public static ChatMessageManager getInstance() {
        if (instance == null) {
            synchronized (ChatMessageManager.class) {
                if (instance == null) {
                    instance = new ChatMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 0 is the normal status; any other value means the user may not send private messages.
     */
    public void setMyStatus(int myStatus) {
        ChatReportPrefs.setChatStatus(myStatus);
    }

    public boolean isSendEnabled() {
        return ChatReportPrefs.getChatStatus() == 0;
    }

    /**
     * reportEnable lists the reportable message types separated by commas; an empty string turns
     * reporting off. Entries that are not numbers are skipped.
     */
    public void setReportEnable(String reportEnable) {
        synchronized (reportableTypes) {
            reportableTypes.clear();
            if (!TextUtils.isEmpty(reportEnable)) {
                for (String type : reportEnable.split(",")) {
                    try {
                        reportableTypes.add(Integer.parseInt(type.trim()));
                    } catch (NumberFormatException e) {
                        Logz.e(e);
                    }
                }
            }
            ChatReportPrefs.setChatReportEnabled(!reportableTypes.isEmpty());
        }
    }

    public boolean isReportEnabled() {
        return ChatReportPrefs.isChatReportEnabled();
    }

    public boolean isReportableType(int messageType) {
        synchronized (reportableTypes) {
            return reportableTypes.contains(messageType);
        }
    }

    /**
     * Read receipts are shown only to users holding the chat VIP right; null clears it.
     */
    public void setChatVipRight(String chatVipRight) {
        this.chatVipRight = chatVipRight;
    }

    public boolean isReadReceiptEnabled() {
        return !TextUtils.isEmpty(chatVipRight);
    }

    public void setChatTargetId(long chatTargetId) {
        this.chatTargetId = chatTargetId;
    }

    public long getChatTargetId() {
        return chatTargetId;
    }

    /**
     * Reports one message of the user targetId. reportTime 0 takes the message's sent time.
     */
    public void reportMessage(long targetId, Message message, long reportTime, int reportSource) {
        ZalneRaBusiness.RequestLZPPPrivateMsgReport.Builder requestBuilder = ZalneRaBusiness.RequestLZPPPrivateMsgReport.newBuilder();
        requestBuilder.setHead(RequestHeaderBuilder.buildHead());
        if (message.getUId() != null) {
            requestBuilder.setReportKey(message.getUId());
        }
        requestBuilder.setReportType(RYMessageUtil.resolveMessageType(message));
        requestBuilder.setReportTime(reportTime != 0L ? reportTime : message.getSentTime());
        if (message.getContent() != null) {
            requestBuilder.setReportContent(new String(message.getContent().encode()));
        }
        requestBuilder.setReportUid(targetId);
        requestBuilder.setReportSource(reportSource);
        ZalneRaBusiness.ResponseLZPPPrivateMsgReport.Builder responseBuilder = ZalneRaBusiness.ResponseLZPPPrivateMsgReport.newBuilder();
        PBRxTask rxTask = new PBRxTask(requestBuilder, responseBuilder);
        rxTask.setOP(12354);
        rxTask.observe()
                .map((Function<ZalneRaBusiness.ResponseLZPPPrivateMsgReport.Builder, ZalneRaBusiness.ResponseLZPPPrivateMsgReport>) builder -> builder.build())
                .observeOn(IoSchedulers.io())
                .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponseLZPPPrivateMsgReport>() {
                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponseLZPPPrivateMsgReport response) {
                        Logz.i("reportMessage rcode=%d", response.getRcode());
                    }
                });
    }
}
