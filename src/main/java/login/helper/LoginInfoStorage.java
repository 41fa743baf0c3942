/*
 * Persists the last login's type, avatar, name and account in the private "login_information"
 * SharedPreferences file, and reads the type back. saveLoginInfo is the entry point. Each field
 * setter opens its own editor and applies one key, so the four writes are separate from each
 * other.
 */
package login.helper;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;
import common.StringUtils;

/**
 * Description:记录登录信息辅助类
 */

public class LoginInfoStorage {

    /**
     * 存储登录信息
     *
     * @param context context
     * @param type    登录类型
     * @param avatar  头像
     * @param name    用户名
     * @param account 账号
     */
    public static void saveLoginInfo(Context context, int type, String avatar, String name, String account) {
        MethodTracer.i(25669);
        Logger2.log("LoginSPUtil saveLoginInfo type=%s , url=%s , name=%s , account=%s ", type, avatar, name, account);
        // The type is written on every call, but an empty avatar, name or account is skipped, so
        // any value previously saved under that key stays.
        saveLoginType(context, type);
        if (!StringUtils.isEmpty(avatar)) {
            saveLoginAvatar(context, avatar);
        }
        if (!StringUtils.isEmpty(name)) {
            saveLoginName(context, name);
        }
        if (!StringUtils.isEmpty(account)) {
            saveLoginAccount(context, account);
        }
        MethodTracer.o(25669);
    }

    public static void saveLoginAccount(Context context, String account) {
        MethodTracer.i(25668);
        try {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. Any exception here is logged and swallowed, so the caller cannot tell
            // whether the write happened.
            context.getSharedPreferences("login_information", Context.MODE_PRIVATE)
                    .edit().putString("loginAccount", account).apply();
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(25668);
    }

    public static void saveLoginAvatar(Context context, String avatar) {
        MethodTracer.i(25666);
        try {
            context.getSharedPreferences("login_information", Context.MODE_PRIVATE)
                    .edit().putString("loginAvatar", avatar).apply();
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(25666);
    }

    public static void saveLoginName(Context context, String name) {
        MethodTracer.i(25667);
        try {
            context.getSharedPreferences("login_information", Context.MODE_PRIVATE)
                    .edit().putString("loginName", name).apply();
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(25667);
    }

    /**
     * Stored under "loginType", the same key getLoginType reads.
     */
    public static void saveLoginType(Context context, int loginType) {
        MethodTracer.i(25665);
        try {
            context.getSharedPreferences("login_information", Context.MODE_PRIVATE)
                    .edit().putInt("loginType", loginType).apply();
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(25665);
    }

    /** The login type saveLoginType stored, 0 when none was. */
    public static int getLoginType(Context context) {
        return context.getSharedPreferences("login_information", Context.MODE_PRIVATE).getInt("loginType", 0);
    }
}
