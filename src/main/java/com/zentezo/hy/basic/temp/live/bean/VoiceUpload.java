/*
 * Holds one voice recording waiting to be uploaded. It layers audio settings, descriptive
 * metadata, playlist fields and station fields on top of the upload state inherited from
 * BaseUpload. It hooks into the upload library in three places: it hands back the
 * VoiceUploadStorage singleton as its storage, it reports success to UploadNotifier before the
 * base success handling, and on delete it removes the local audio and side files on a background
 * thread while the base deletion runs at once. As a Parcelable it writes the inherited fields
 * first and then its own fields in a fixed order, which the Parcel constructor reads back in
 * exactly the same sequence.
 */
package com.zentezo.hy.basic.temp.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.hy.basic.bean.file.FileModel;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.notification.UploadNotifier;

import app.storage2.VoiceUploadStorage;

public class VoiceUpload extends BaseUpload implements Parcelable {

    public long radioId;// 直播间id
    public String name;// 文件名
    public int duration = 0; // 时长，单位秒
    public String format = "aac"; // 格式
    public int sampleRate = 44100;// 采样率
    public int bitRate = 128; // 比特率，单位kbps
    public boolean stereo = true;// 是否立体声
    public int currentSegCount = 0;
    public String md5;// 文件MD5
    public String imageUri;
    /**
     * Null by default. writeByteArray accepts null and createByteArray returns null in that case,
     * so a missing image comes back from a parcel as null.
     */
    public byte[] image = null;// 图片
    public String text;
    public String content;// 直播内容
    public int isContrution = 0;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createStringArrayList yields, which is null if a null list was written.
     */
    public List<String> tags = new ArrayList<>();// 标签
    public String label;// 自定义标签名
    public String sourceId;// 音频来源Id
    public String soundType;// 音频类型
    public long labelId;// 音频标签Id
    public boolean isSendTrend = false;// 同步到动态
    public long playListId;// 专辑id
    public String playListName;// 专辑name

    public int voiceRecordType;//电台类型
    public long stationId;//电台id
    public int channel;//电台频道

    /**
     * Stamps createTime in whole seconds truncated to int, so 1234567890123 ms becomes 1234567890.
     * The side files that deleteUpload removes are named from this value. The Parcel constructor
     * does not run any of these assignments.
     */
    public VoiceUpload() {
        this.createTime = (int) (System.currentTimeMillis() / 1000);
        this.format = "aac";
        this.sampleRate = 44100;
        this.bitRate = 128;
        this.stereo = true;
        this.currentSize = 0;
        this.uploadStatus = 0;
        this.timeout = 0;
        this.mediaType = 1;
    }

    /**
     * Returns the shared VoiceUploadStorage instance rather than creating one per upload.
     */
    @Override
    public AbsUploadStorage getUploadStorage() {
        return VoiceUploadStorage.getInstance();
    }

    /**
     * Registers this upload with UploadNotifier first, then returns whatever the base class
     * returns.
     */
    @Override
    public boolean successUpload() {
        UploadNotifier.addSuccessUpload(this);
        return super.successUpload();
    }

    @Override
    public boolean deleteUpload() {
        // File removal runs on a new thread that is never joined, so the caller does not wait for
        // disk work and the files may still exist when this method returns. The results of
        // File.delete are not checked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 先取一次路径，避免删除过程中字段被修改
                String uploadPath = VoiceUpload.this.uploadPath;
                // A null path skips only the path-derived deletions; the createTime-named files
                // below are still removed.
                if (uploadPath != null) {
                    File localFile = new File(uploadPath);
                    if (localFile.exists()) {
                        localFile.delete();
                    }
                }
                // Side-file names join the upload directory and createTime directly, with no
                // separator added. For example, createTime 1234567890 gives
                // <uploadDir>1234567890.prop, plus the .aac.teleprompter, .aac.bglist and
                // _speech.aac files built the same way below.
                File propFile = new File(FileModel.getInstance().getUploadPath() + createTime + ".prop");
                if (propFile.exists()) {
                    propFile.delete();
                }
                File teleFile = new File(FileModel.getInstance().getUploadPath() + createTime + ".aac.teleprompter");
                if (teleFile.exists()) {
                    teleFile.delete();
                }
                File bglistFile = new File(FileModel.getInstance().getUploadPath() + createTime + ".aac.bglist");
                if (bglistFile.exists()) {
                    bglistFile.delete();
                }
                File speechFile = new File(FileModel.getInstance().getUploadPath() + createTime + "_speech.aac");
                if (speechFile.exists()) {
                    speechFile.delete();
                }
                // Example: uploadPath /a/b/rec.aac leads to deleting /a/b/rec and /a/b/rec.cfg.
                // replace strips every occurrence of the text, not just a trailing suffix.
                if (uploadPath != null) {
                    File orgFile = new File(uploadPath.replace(".aac", ""));
                    if (orgFile.exists()) {
                        orgFile.delete();
                    }
                    // Strips every .cfg from the path, so /a/b/rec.cfg targets /a/b/rec.
                    File srcFile = new File(uploadPath.replace(".cfg", ""));
                    if (srcFile.exists()) {
                        srcFile.delete();
                    }
                    File posFile = new File(uploadPath.replace(".aac", "") + ".cfg");
                    if (posFile.exists()) {
                        posFile.delete();
                    }
                }

            }
        }).start();

        // Runs at once on the calling thread, alongside the file deletion above, and its result is
        // what the caller receives.
        return super.deleteUpload();
    }

    @Override
    public boolean resetUpload(boolean freeId) {
        return super.resetUpload(freeId);
    }

    @Override
    public String toString() {
        // Prints this class's fields first, then the inherited upload fields, then the station
        // fields. Arrays.toString expands image byte by byte, and a null image prints as null.
        return "VoiceUpload{" +
                "radioId=" + radioId +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", format='" + format + '\'' +
                ", sampleRate=" + sampleRate +
                ", bitRate=" + bitRate +
                ", stereo=" + stereo +
                ", currentSegCount=" + currentSegCount +
                ", md5='" + md5 + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", image=" + Arrays.toString(image) +
                ", text='" + text + '\'' +
                ", content='" + content + '\'' +
                ", isContrution=" + isContrution +
                ", tags=" + tags +
                ", label='" + label + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", soundType='" + soundType + '\'' +
                ", labelId=" + labelId +
                ", isSendTrend=" + isSendTrend +
                ", playListId=" + playListId +
                ", playListName='" + playListName + '\'' +
                ", localId=" + localId +
                ", uploadId=" + uploadId +
                ", jockey=" + jockey +
                ", size=" + size +
                ", currentSize=" + currentSize +
                ", createTime=" + createTime +
                ", lastModifyTime=" + lastModifyTime +
                ", timeout=" + timeout +
                ", uploadStatus=" + uploadStatus +
                ", uploadPath='" + uploadPath + '\'' +
                ", type=" + type +
                ", mediaType=" + mediaType +
                ", platform=" + platform +
                ", key='" + key + '\'' +
                ", token='" + token + '\'' +
                ", voiceRecordType=" + voiceRecordType +
                ", stationId='" + stationId + '\'' +
                ", channel='" + channel +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the inherited state first, then each field in a fixed order, with booleans sent as
     * one byte, 1 or 0. Parcel data carries no field names, so any field added here must be read
     * at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.radioId);
        dest.writeString(this.name);
        dest.writeInt(this.duration);
        dest.writeString(this.format);
        dest.writeInt(this.sampleRate);
        dest.writeInt(this.bitRate);
        dest.writeByte(this.stereo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentSegCount);
        dest.writeString(this.md5);
        dest.writeString(this.imageUri);
        dest.writeByteArray(this.image);
        dest.writeString(this.text);
        dest.writeString(this.content);
        dest.writeInt(this.isContrution);
        dest.writeStringList(this.tags);
        dest.writeString(this.label);
        dest.writeString(this.sourceId);
        dest.writeString(this.soundType);
        dest.writeLong(this.labelId);
        dest.writeByte(this.isSendTrend ? (byte) 1 : (byte) 0);
        // playListName comes before playListId here, reversing their declaration order; the Parcel
        // constructor reads them in this same order.
        dest.writeString(this.playListName);
        dest.writeLong(this.playListId);
        dest.writeInt(this.voiceRecordType);
        dest.writeLong(this.stationId);
        dest.writeInt(this.channel);
    }

    /**
     * Mirrors writeToParcel step for step: super(in) consumes the inherited block first, then
     * every field declared here is overwritten from the parcel. Any nonzero byte reads back as
     * true.
     */
    public VoiceUpload(Parcel in) {
        super(in);
        this.radioId = in.readLong();
        this.name = in.readString();
        this.duration = in.readInt();
        this.format = in.readString();
        this.sampleRate = in.readInt();
        this.bitRate = in.readInt();
        this.stereo = in.readByte() != 0;
        this.currentSegCount = in.readInt();
        this.md5 = in.readString();
        this.imageUri = in.readString();
        this.image = in.createByteArray();
        this.text = in.readString();
        this.content = in.readString();
        this.isContrution = in.readInt();
        this.tags = in.createStringArrayList();
        this.label = in.readString();
        this.sourceId = in.readString();
        this.soundType = in.readString();
        this.labelId = in.readLong();
        this.isSendTrend = in.readByte() != 0;
        this.playListName = in.readString();
        this.playListId = in.readLong();
        this.voiceRecordType = in.readInt();
        this.stationId = in.readLong();
        this.channel = in.readInt();
    }


    /**
     * Required by Parcelable to rebuild instances. createFromParcel goes through the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<VoiceUpload> CREATOR = new Creator<VoiceUpload>() {
        @Override
        public VoiceUpload createFromParcel(Parcel source) {
            return new VoiceUpload(source);
        }

        @Override
        public VoiceUpload[] newArray(int size) {
            return new VoiceUpload[size];
        }
    };
}
