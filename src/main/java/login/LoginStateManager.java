package login;

import app.common.AppContextHolder;
import login.helper.LoginInfoStorage;

/**
 * The login type of the current login, as LoginInfoStorage stored it (0 when none was stored).
 */
public class LoginStateManager {

    private static final LoginStateManager INSTANCE = new LoginStateManager();

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public int getLoginType() {
        return LoginInfoStorage.getLoginType(AppContextHolder.getContext());
    }
}
