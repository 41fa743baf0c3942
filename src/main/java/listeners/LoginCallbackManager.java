package listeners;

import com.zentezo.hy.login.thirdLogin.contract.OnOthersLoginListener;

/**
 * Holds the listener of the third-party sign-in that is under way, so that the activity started
 * for it can reach the caller: set before the activity starts, cleared once it has dispatched.
 */
public final class LoginCallbackManager {

    private static final LoginCallbackManager INSTANCE = new LoginCallbackManager();

    private OnOthersLoginListener listener;

    private LoginCallbackManager() {
    }

    public static LoginCallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new sign-in replaces the listener of an earlier one.
     */
    public void setListener(OnOthersLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Null when no sign-in is under way.
     */
    public OnOthersLoginListener getListener() {
        return listener;
    }

    public void clearListener() {
        listener = null;
    }
}
