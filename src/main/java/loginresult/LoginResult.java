package loginresult;

import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.zalnera.ZalneRaBusiness;

/**
 * What a successful sign-in hands on: the session the server issued and, when the response
 * carried one, the signed-in user. AuthorizeDipatcher stores both before the login is dispatched.
 */
public class LoginResult {

    /**
     * The session key of the sign-in.
     */
    public String sessionData;

    /**
     * Null when the response carried no user.
     */
    public UserPlus userPlus;

    public LoginResult(String sessionData, UserPlus userPlus) {
        this.sessionData = sessionData;
        this.userPlus = userPlus;
    }

    /**
     * The user is copied from the response's message; it has no pretty band of its own here.
     */
    public static LoginResult fromPPUserPlus(String sessionKey, ZalneRaBusiness.ppUserPlus user) {
        return new LoginResult(sessionKey, user != null ? UserPlus.copyFrom(user, null) : null);
    }

    public static LoginResult create(String sessionKey, ZalneRaBusiness.ppUserPlus user) {
        return fromPPUserPlus(sessionKey, user);
    }

    @Override
    public String toString() {
        return "LoginResult{sessionData=" + sessionData + ", userPlus=" + userPlus + '}';
    }
}
