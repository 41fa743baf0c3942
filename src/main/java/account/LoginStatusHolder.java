package account;

/**
 * The login state as a status code, as pages that refresh after a login ask for it: 2 while the
 * session holds a logged-in user, 0 otherwise.
 */
public final class LoginStatusHolder {

    private static final LoginStatusHolder INSTANCE = new LoginStatusHolder();

    private LoginStatusHolder() {
    }

    public static LoginStatusHolder getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return AccountHelper.isLoggedIn() ? 2 : 0;
    }
}
