/*
 * Holds a permission helper and a process-wide factory for write requests. The factory is picked
 * once, when the class is first loaded, by comparing the device API level with Marshmallow (API
 * 23).
 */
package com.dorvinia.cylavik.permission.setting;

import android.os.Build;

import com.dorvinia.cylavik.permission.setting.write.WriteRequest;

import app.permission.PermissionHelper;

import settingfactory.LegacySettingRequestFactory;
import settingfactory.MarshmallowSettingRequestFactory;

public class Setting {
    public static SettingRequestFactory factory;
    public PermissionHelper request;

    // Pick the request factory that matches the running API level.
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            factory = new MarshmallowSettingRequestFactory();
        }else{
            factory = new LegacySettingRequestFactory();
        }
    }

    public Setting(PermissionHelper request){
        this.request = request;

    }

    public interface SettingRequestFactory {

        /**
         * Builds a write request bound to the given helper. The concrete request returned depends
         * on which factory the static block installed.
         */
        WriteRequest create(PermissionHelper request);

    }


}
