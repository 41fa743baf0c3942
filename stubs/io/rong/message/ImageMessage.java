// Stand-in for the IM SDK's ImageMessage: a picture body (thumbnail, local file, remote URL,
// whether the original is sent uncompressed).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private String base64;
    private boolean isFull;

    protected ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            remoteUri = parse(json.optString("imageUri", null));
            base64 = json.optString("content", null);
            isFull = json.optBoolean("full");
            setName(json.optString("name", null));
            setExtra(json.optString("extra", null));
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    protected ImageMessage(Parcel in) {
        thumUri = parse(ParcelUtils.readFromParcel(in));
        localUri = parse(ParcelUtils.readFromParcel(in));
        remoteUri = parse(ParcelUtils.readFromParcel(in));
        base64 = ParcelUtils.readFromParcel(in);
        isFull = in.readInt() == 1;
        setName(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        message.setLocalPath(localUri);
        return message;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = obtain(thumUri, localUri);
        message.isFull = isFull;
        return message;
    }

    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        return obtain(null, localUri, isFull);
    }

    private static Uri parse(String value) {
        return value == null ? null : Uri.parse(value);
    }

    public Uri getThumUri() { return thumUri; }
    public void setThumUri(Uri thumUri) { this.thumUri = thumUri; }
    public Uri getLocalUri() { return localUri; }
    public void setLocalUri(Uri localUri) { this.localUri = localUri; }
    public Uri getRemoteUri() { return remoteUri; }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
        setMediaUrl(remoteUri);
    }

    public String getBase64() { return base64; }
    public void setBase64(String base64) { this.base64 = base64; }
    public boolean isFull() { return isFull; }
    public void setIsFull(boolean isFull) { this.isFull = isFull; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            Uri remote = remoteUri != null ? remoteUri : localUri;
            json.putOpt("imageUri", remote == null ? null : remote.toString());
            json.putOpt("content", base64);
            json.put("full", isFull);
            json.putOpt("name", getName());
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri == null ? null : thumUri.toString());
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
        ParcelUtils.writeToParcel(dest, remoteUri == null ? null : remoteUri.toString());
        ParcelUtils.writeToParcel(dest, base64);
        dest.writeInt(isFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) { return new ImageMessage(source); }

        @Override
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };
}
