// Stand-in for the IM SDK's MentionedInfo: who a message mentions (nobody, some users, all) and
// the mention text; Parcelable.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MentionedInfo implements Parcelable {

    public enum MentionedType {
        NONE(0),
        ALL(1),
        PART(2);

        private final int value;

        MentionedType(int value) { this.value = value; }

        public int getValue() { return value; }

        public static MentionedType valueOf(int code) {
            for (MentionedType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return NONE;
        }
    }

    private MentionedType type = MentionedType.NONE;
    private List<String> mentionedUserIdList;
    private String mentionedContent;

    public MentionedInfo() {
    }

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.mentionedUserIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    protected MentionedInfo(Parcel in) {
        type = MentionedType.valueOf(in.readInt());
        if (in.readInt() == 1) {
            mentionedUserIdList = new ArrayList<>();
            in.readStringList(mentionedUserIdList);
        }
        mentionedContent = in.readString();
    }

    public MentionedType getType() { return type; }
    public void setType(MentionedType type) { this.type = type; }
    public List<String> getMentionedUserIdList() { return mentionedUserIdList; }
    public void setMentionedUserIdList(List<String> list) { this.mentionedUserIdList = list; }
    public String getMentionedContent() { return mentionedContent; }
    public void setMentionedContent(String mentionedContent) { this.mentionedContent = mentionedContent; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? MentionedType.NONE.getValue() : type.getValue());
        dest.writeInt(mentionedUserIdList == null ? 0 : 1);
        if (mentionedUserIdList != null) {
            dest.writeStringList(mentionedUserIdList);
        }
        dest.writeString(mentionedContent);
    }

    public static final Creator<MentionedInfo> CREATOR = new Creator<MentionedInfo>() {
        @Override
        public MentionedInfo createFromParcel(Parcel source) { return new MentionedInfo(source); }

        @Override
        public MentionedInfo[] newArray(int size) { return new MentionedInfo[size]; }
    };
}
