package com.zalnera.login.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS provider for LoginSmsCodeHelper: on a change it reads the newest inbox message
 * and, when that holds a verification code (a run of 4 to 6 digits), hands the code to the handler
 * as message 1000.
 */
public class SmsContentObserver extends ContentObserver {

    private static final int MSG_SMS_CODE = 1000;
    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final Context context;
    private final Handler handler;

    public SmsContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                Matcher matcher = CODE_PATTERN.matcher(cursor.getString(0));
                if (matcher.find()) {
                    handler.obtainMessage(MSG_SMS_CODE, matcher.group()).sendToTarget();
                }
            }
        } finally {
            cursor.close();
        }
    }
}
