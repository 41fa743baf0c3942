/*
 * An install request that makes no permission check: start reports the grant through onGranted,
 * then installs.
 */
package permission;

import app.permission.PermissionHelper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class GrantedRequest extends BaseInstallRequest {


    public GrantedRequest(PermissionHelper helper) {
        super(helper);
    }


    @Override
    public void start() {
        MethodTracer.i(96791);
        onGranted();
        install();
        MethodTracer.o(96791);
    }
}
