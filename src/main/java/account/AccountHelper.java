package account;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

/**
 * The signed-in account, as the send-gift chain asks about it.
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    /**
     * Whether the session holds a logged-in user.
     */
    public static boolean isLoggedIn() {
        return SessionManager.getSessionHelper().isLoggedIn();
    }
}
