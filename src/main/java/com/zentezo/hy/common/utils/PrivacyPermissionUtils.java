package com.zentezo.hy.common.utils;

import com.zentezo.hy.basic.utils.PrivacyPreferences;

/**
 * Whether the user agreed to the privacy policy and the permissions it asks for; kept under the
 * key PrivacyPreferences reads, so both answer alike.
 */
public class PrivacyPermissionUtils {

    public static final String KEY_IS_PERMISSION_AGREE_NEW = "key_is_permission_agree_new";

    public static boolean isPermissionAgreed() {
        return PrivacyPreferences.INSTANCE.isPermissionAgreed();
    }

    public static boolean isPrivacyAgreed() {
        return isPermissionAgreed();
    }

    public static void setPermissionAgreed() {
        PrivacyPreferences.INSTANCE.getPreferences().edit().putBoolean(KEY_IS_PERMISSION_AGREE_NEW, true).apply();
    }

    public static void clearPermissionAgreed() {
        PrivacyPreferences.INSTANCE.getPreferences().edit().remove(KEY_IS_PERMISSION_AGREE_NEW).apply();
    }
}
