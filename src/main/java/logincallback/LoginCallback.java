package logincallback;

import com.zalnera.login.beans.AccountVirtualLoginInfo;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.zentezo.hy.login.thirdLogin.contract.OnOthersLoginListener;

import loginresult.LoginResult;

/**
 * An OnOthersLoginListener that does nothing for each outcome, so a caller overrides only the
 * outcomes it handles.
 */
public class LoginCallback implements OnOthersLoginListener {

    @Override
    public void onCancel() {
    }

    @Override
    public void onToRegisterPage(String registerToken, BindPlatformInfo bindPlatformInfo) {
    }

    @Override
    public void onToHomePage(LoginResult loginInfo) {
    }

    @Override
    public void onToPhoneBind(LoginResult loginInfo) {
    }

    @Override
    public void onAccountBan(AccountVirtualLoginInfo accountVirtualLoginInfo) {
    }
}
