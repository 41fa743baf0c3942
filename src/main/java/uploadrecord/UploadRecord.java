package uploadrecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log file that the upload store keeps track of: where it is, what kind of upload it belongs
 * to (0 pending log, 1 feedback, 2 sync command, 4 walrus evidence), its state (0 waiting, 1 sent)
 * and how often it was tried.
 */
public class UploadRecord {

    private final String fileName;
    private final String filePath;
    private final int type;
    private final String syncId;
    private int state;
    private int retryCount;

    public UploadRecord(String fileName, String filePath, int type, String syncId) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.type = type;
        this.syncId = syncId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The file's location, as the filters read it. */
    public String getPath() {
        return filePath;
    }

    public int getType() {
        return type;
    }

    public String getSyncId() {
        return syncId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String fileName() {
        return fileName;
    }

    public String filePath() {
        return filePath;
    }

    public String syncId() {
        return syncId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fileName", fileName);
        json.put("filePath", filePath);
        json.put("type", type);
        json.put("syncId", syncId);
        json.put("state", state);
        json.put("retryCount", retryCount);
        return json;
    }

    public static UploadRecord fromJson(JSONObject json) {
        UploadRecord record = new UploadRecord(json.optString("fileName"), json.optString("filePath"),
                json.optInt("type"), json.isNull("syncId") ? null : json.optString("syncId"));
        record.state = json.optInt("state");
        record.retryCount = json.optInt("retryCount");
        return record;
    }

    @Override
    public String toString() {
        return "UploadRecord{" + fileName + ", " + filePath + ", type=" + type + ", state=" + state + "}";
    }
}
