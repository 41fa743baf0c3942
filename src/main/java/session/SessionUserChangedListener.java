package session;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

/**
 * Keeps the IM connection in step with the logged-in user: a login connects (with the cached
 * token, or a fresh one), a logout drops the connection and resets the retry counters.
 */
public class SessionUserChangedListener implements SessionDBHelper.OnSessionUserChangedListener {

    @Override
    public void onSessionUserLogout(long uid) {
        RongYunManager.getInstance().logoutAndReset();
    }

    @Override
    public void onSessionUserLogin(long uid) {
        RongYunManager.getInstance().connect(null);
    }
}
