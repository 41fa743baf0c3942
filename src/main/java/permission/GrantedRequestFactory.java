/*
 * A Boot.InstallRequestFactory that creates a new GrantedRequest around the given PermissionHelper
 * on each call, so every install built by it is treated as already granted.
 */
package permission;

import app.permission.PermissionHelper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.permission.Boot;
import com.dorvinia.cylavik.permission.install.InstallRequest;

public class GrantedRequestFactory implements Boot.InstallRequestFactory {

    @Override
    public InstallRequest create(PermissionHelper request) {
        MethodTracer.i(96790);
        GrantedRequest permissionRequest = new GrantedRequest(request);
        MethodTracer.o(96790);
        return permissionRequest;
    }
}
