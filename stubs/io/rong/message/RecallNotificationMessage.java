// Stand-in for the IM SDK's RecallNotificationMessage: the notice that replaces a recalled
// message (who recalled it, when, what it was).
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private boolean isAdmin;
    private boolean isDelete;
    private String recallContent;
    private long recallActionTime;
    private MessageContent originalMessageContent;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName,
                                     boolean isAdmin, boolean isDelete, String recallContent,
                                     long recallActionTime) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
        this.isAdmin = isAdmin;
        this.isDelete = isDelete;
        this.recallContent = recallContent;
        this.recallActionTime = recallActionTime;
    }

    public RecallNotificationMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = json.optString("operatorId", null);
            recallTime = json.optLong("recallTime");
            originalObjectName = json.optString("originalObjectName", null);
            isAdmin = json.optBoolean("isAdmin");
            isDelete = json.optBoolean("isDelete");
            recallContent = json.optString("recallContent", null);
            recallActionTime = json.optLong("recallActionTime");
        } catch (JSONException ignored) {
        }
    }

    protected RecallNotificationMessage(Parcel in) {
        operatorId = ParcelUtils.readFromParcel(in);
        recallTime = in.readLong();
        originalObjectName = ParcelUtils.readFromParcel(in);
        isAdmin = in.readInt() == 1;
        isDelete = in.readInt() == 1;
        recallContent = ParcelUtils.readFromParcel(in);
        recallActionTime = in.readLong();
    }

    public String getOperatorId() { return operatorId; }
    public long getRecallTime() { return recallTime; }
    public String getOriginalObjectName() { return originalObjectName; }
    public boolean isAdmin() { return isAdmin; }
    public boolean isDelete() { return isDelete; }
    public String getRecallContent() { return recallContent; }
    public long getRecallActionTime() { return recallActionTime; }
    public MessageContent getOriginalMessageContent() { return originalMessageContent; }
    public void setOriginalMessageContent(MessageContent content) { this.originalMessageContent = content; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.putOpt("originalObjectName", originalObjectName);
            json.put("isAdmin", isAdmin);
            json.put("isDelete", isDelete);
            json.putOpt("recallContent", recallContent);
            json.put("recallActionTime", recallActionTime);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, operatorId);
        dest.writeLong(recallTime);
        ParcelUtils.writeToParcel(dest, originalObjectName);
        dest.writeInt(isAdmin ? 1 : 0);
        dest.writeInt(isDelete ? 1 : 0);
        ParcelUtils.writeToParcel(dest, recallContent);
        dest.writeLong(recallActionTime);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel source) { return new RecallNotificationMessage(source); }

        @Override
        public RecallNotificationMessage[] newArray(int size) { return new RecallNotificationMessage[size]; }
    };
}
