/*
 * Adapts a PermissionHelper to SettingRequest: each start(code) builds a new PermissionSetter
 * around the same helper and starts it with that code, between MethodTracer entry and exit marks.
 */
package permission2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.permission.runtime.setting.SettingRequest;

import app.permission.PermissionHelper;

public class PermissionSettingRequest implements SettingRequest {

    public PermissionHelper delegate;

    public PermissionSettingRequest(PermissionHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public void start(int code) {
        MethodTracer.i(96812);
        new PermissionSetter(delegate).start(code);
        MethodTracer.o(96812);
    }
}
