package com.dorvinia.cylavik.authentication.utils;

import java.util.regex.Pattern;

/**
 * Checks and masks the real name and ID number of an identity verification. A real name on a
 * resident ID card (idType 1) is Chinese characters, parts of a minority name joined by a middle
 * dot ("·"). Masking keeps only the first character of a name and the first and last characters of
 * an ID number, so the pages never show the whole values.
 */
public final class NameValidator {

    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");

    private NameValidator() {
    }

    /**
     * Null or blank names are not valid.
     */
    public static boolean isValidName(String name) {
        return name != null && REAL_NAME.matcher(name.trim()).matches();
    }

    public static boolean isValid(String name) {
        return isValidName(name);
    }

    /**
     * "张三丰" gives "张**"; null gives "".
     */
    public static String maskName(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        StringBuilder masked = new StringBuilder(name.length());
        masked.append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    /**
     * "110101199003071234" gives "1****************4"; a number of two characters or fewer is all
     * stars; null gives "".
     */
    public static String maskIdNumber(String idNumber) {
        if (idNumber == null || idNumber.isEmpty()) {
            return "";
        }
        int length = idNumber.length();
        StringBuilder masked = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            boolean shown = length > 2 && (i == 0 || i == length - 1);
            masked.append(shown ? idNumber.charAt(i) : '*');
        }
        return masked.toString();
    }
}
