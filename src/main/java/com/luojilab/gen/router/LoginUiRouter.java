/*
 * Maps the login module's two paths to their activities under the host "login", adding them after
 * the base class's initMap has run.
 */
package com.luojilab.gen.router;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zalnera.login.mvp.ui.activitys.RegisterUserInfoActivity;

public class LoginUiRouter extends BaseCompRouter{
    @Override
    public void initMap() {
        MethodTracer.i(25131);
        super.initMap();
        // "/LoginAndRegisterActivity" opens LoginHomeActivity; this key does not follow the class
        // name.
        this.routeMapper.put("/LoginAndRegisterActivity", LoginHomeActivity.class);
        this.routeMapper.put("/RegisterUserInfoActivity", RegisterUserInfoActivity.class);
        MethodTracer.o(25131);
    }

    @Override
    public String getHost() {
        return "login";
    }
}
