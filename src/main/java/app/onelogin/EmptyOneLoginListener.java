/*
 * Gives the view built in PreGetTokenListener's fallback a listener that ignores both login
 * events. The outer listener is only stored.
 */
package app.onelogin;

import com.zentezo.hy.common.common.login.utils.IOneLogin;
import com.zentezo.hy.common.common.login.utils.OnOneLoginListener;

public class EmptyOneLoginListener implements OnOneLoginListener {

    public final PreGetTokenListener outer;

    public EmptyOneLoginListener(PreGetTokenListener preGetTokenListener) {
        outer = preGetTokenListener;
    }

    @Override
    public void onLoginReady(IOneLogin iOneLogin) {

    }

    @Override
    public void onLoginFail() {

    }
}
