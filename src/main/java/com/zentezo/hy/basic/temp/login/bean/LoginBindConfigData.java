/*
 * Holds the texts and flags of a login-binding prompt and carries them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must use the same field order: three
 * strings, then three booleans, each stored as one byte. CREATOR rebuilds an instance through that
 * constructor.
 */
package com.zentezo.hy.basic.temp.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LoginBindConfigData implements Parcelable{
    public String title;
    public String okTitle;
    public String cancelTitle;
    /**
     * These defaults apply only to the no-argument constructor; the Parcel constructor overwrites
     * both from the stream.
     */
    public boolean showClose = false;
    public boolean isBackCancel = true;
    public boolean needLogout;


    public static final Creator<LoginBindConfigData> CREATOR = new Creator<LoginBindConfigData>() {
        @Override
        public LoginBindConfigData createFromParcel(Parcel source) {
            MethodTracer.i(48835);
            LoginBindConfigData data = new LoginBindConfigData(source);
            MethodTracer.o(48835);
            return data;
        }

        @Override
        public LoginBindConfigData[] newArray(int size) {
            return new LoginBindConfigData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(48838);
        dest.writeString(title);
        dest.writeString(okTitle);
        dest.writeString(cancelTitle);
        // Each flag is written as one byte, 1 or 0, and the constructor reads it back as true when
        // it is nonzero.
        dest.writeByte((byte) (showClose ? 1 : 0));
        dest.writeByte((byte) (isBackCancel ? 1 : 0));
        dest.writeByte((byte) (needLogout ? 1 : 0));
        MethodTracer.o(48838);
    }

    public LoginBindConfigData() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side shifts every later
     * field.
     */
    public LoginBindConfigData(Parcel in) {
        this.title = in.readString();
        this.okTitle = in.readString();
        this.cancelTitle = in.readString();
        this.showClose = in.readByte() != 0;
        this.isBackCancel = in.readByte() != 0;
        this.needLogout = in.readByte() != 0;
    }
}
