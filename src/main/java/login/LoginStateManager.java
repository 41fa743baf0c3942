package login;

import android.content.Context;

import app.common.AppContextHolder;

/**
 * The login type of the current login: the one LoginInfoStorage stored under "loginType" in the
 * "login_information" preferences (0 when none was stored).
 */
public class LoginStateManager {

    private static final LoginStateManager INSTANCE = new LoginStateManager();

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public int getLoginType() {
        return AppContextHolder.getContext().getSharedPreferences("login_information", Context.MODE_PRIVATE)
                .getInt("loginType", 0);
    }
}
