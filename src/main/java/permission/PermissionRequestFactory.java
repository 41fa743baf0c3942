/*
 * A Boot.InstallRequestFactory that wraps the given PermissionHelper in a new PermissionRequest2
 * on each call. Each install therefore gets its own permission-checking request.
 */
package permission;

import app.permission.PermissionHelper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.permission.Boot;
import com.dorvinia.cylavik.permission.install.InstallRequest;

public class PermissionRequestFactory implements Boot.InstallRequestFactory {

    @Override
    public InstallRequest create(PermissionHelper request) {
        MethodTracer.i(96792);
        PermissionRequest2 permissionRequest = new PermissionRequest2(request);
        MethodTracer.o(96792);
        return permissionRequest;
    }
}
