/*
 * Maps a login type code to a newly built ILoginStrategy: 0 gives OneLoginBindStrategy built with
 * the account, 1 gives QuickLoginStrategy, and 2 gives LoginVirtualStrategy. A fresh strategy is
 * made on every call, and the single INSTANCE keeps no state between calls.
 */
package login.factory;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.strategy.ILoginStrategy;
import com.zalnera.login.strategy.impl.LoginVirtualStrategy;
import com.zalnera.login.strategy.impl.OneLoginBindStrategy;
import com.zalnera.login.strategy.impl.QuickLoginStrategy;

public final class LoginStrategyFactory {

    public static final LoginStrategyFactory INSTANCE = new LoginStrategyFactory();

    /**
     * 创建出登录策略
     */
    public final ILoginStrategy createStrategy(int type, String account) {
        MethodTracer.onMethodEnter(25036);
        String phone = account;
        ILoginStrategy result;
        switch (type) {
            case 0:
                result = new OneLoginBindStrategy(phone);
                break;
            case 1:
                result = new QuickLoginStrategy();
                break;
            case 2:
                result = new LoginVirtualStrategy();
                break;
            default:
                // Any other code, for example 5 or -1, still gets a one-login bind strategy, but
                // the account is not passed to it.
                result = new OneLoginBindStrategy();
        }
        MethodTracer.onMethodExit(25036);
        return result;
    }
}
