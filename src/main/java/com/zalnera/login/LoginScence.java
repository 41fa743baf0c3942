/*
 * Describes where to go after login as a type code plus a string value, travels between components
 * as a Parcelable, and is acted on by navigate. Type -2 finishes open LoginHomeActivity instances,
 * -1 starts the home login intent, and 1 opens a live studio for the id held in value; any other
 * type does nothing.
 */
package com.zalnera.login;

import app.manager.ActivityStack;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.AppContextHolder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

public class LoginScence implements Parcelable {
    /**
     * Rebuilds scenes through the Parcel constructor, which reads the fields in the order that
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<LoginScence> CREATOR = new Parcelable.Creator<LoginScence>() {
        public LoginScence fromParcel(Parcel parcel) {
            MethodTracer.i(25137);
            LoginScence loginScence = new LoginScence(parcel);
            MethodTracer.o(25137);
            return loginScence;
        }

        public LoginScence[] newSceneArray(int size) {
            return new LoginScence[size];
        }

        @Override
        public LoginScence createFromParcel(Parcel parcel) {
            MethodTracer.i(25139);
            LoginScence createFromParcel = fromParcel(parcel);
            MethodTracer.o(25139);
            return createFromParcel;
        }

        @Override
        public LoginScence[] newArray(int size) {
            MethodTracer.i(25138);
            LoginScence[] newArray = newSceneArray(size);
            MethodTracer.o(25138);
            return newArray;
        }
    };
    /**
     * Chooses the action in navigate (-1 home, -2 close login, 1 live studio); the two factories
     * below produce -1 and -2.
     */
    public int type;
    /**
     * For type 1 this must parse as a long, so "12345" gives live id 12345; both factories leave
     * it empty.
     */
    public String value;

    public int describeContents() {
        return 0;
    }

    public LoginScence(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public static LoginScence createHome() {
        MethodTracer.i(25141);
        LoginScence loginScence = new LoginScence(-1, "");
        MethodTracer.o(25141);
        return loginScence;
    }

    public static LoginScence createCloseLogin() {
        MethodTracer.i(25142);
        LoginScence loginScence = new LoginScence(-2, "");
        MethodTracer.o(25142);
        return loginScence;
    }

    public static void navigate(Context context, LoginScence loginScence) {
        MethodTracer.i(25140);
        // A null scene does nothing.
        if (loginScence == null) {
            MethodTracer.o(25140);
        } else if (context != null || (context = AppContextHolder.getContext()) != null) {
            int type = loginScence.type;
            if (type != -2) {
                if (type != -1) {
                    if (type == 1) {
                        try {
                            // A non-numeric or null value makes parseLong throw. The catch logs
                            // the exception and opens no screen, and it logs any failure from
                            // starting the studio the same way.
                            long liveId = Long.parseLong(loginScence.value);
                            ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(context, liveId);
                        } catch (Exception e) {
                            Logz.e(e);
                        }
                    }
                } else {
                    context.startActivity(ModuleServiceUtil.HostService.service.getHomeLoginIntent(context));
                }
            } else {
                // Finishes each tracked LoginHomeActivity; a null or empty list skips the loop.
                List activities = ActivityStack.getInstance().getActivities(LoginHomeActivity.class);
                if (activities != null && activities.size() > 0) {
                    for (int i = 0; i < activities.size(); i++) {
                        ((Activity) activities.get(i)).finish();
                    }
                }
            }
            MethodTracer.o(25140);
        } else {
            MethodTracer.o(25140);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        MethodTracer.i(25143);
        // Writes type before value. The Parcel constructor must read them in this same order, or
        // the fields come back mismatched.
        parcel.writeInt(this.type);
        parcel.writeString(this.value);
        MethodTracer.o(25143);
    }

    public LoginScence(Parcel parcel) {
        this.type = parcel.readInt();
        this.value = parcel.readString();
    }
}
