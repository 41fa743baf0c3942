/*
 * An install request that checks the install permission first. start installs at once when
 * PermissionHelper reports that permission, and otherwise shows a rationale with this object as
 * its executor. execute queues a type-3 BridgeRequest on PermissionDispatcher. When the bridge
 * calls back, onCallback checks the permission again and either installs or denies. cancel denies
 * directly.
 */
package permission;

import app.permission.PermissionHelper;

import bridge.PermissionDispatcher;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.permission.RequestExecutor;
import com.dorvinia.cylavik.permission.bridge.BridgeRequest;

public class PermissionRequest2 extends BaseInstallRequest implements RequestExecutor, BridgeRequest.Callback {
    public PermissionHelper request;

    public PermissionRequest2(PermissionHelper request) {
        super(request);
        this.request = request;
    }

    @Override
    public void cancel() {
        MethodTracer.i(96782);
        onDenied();
        MethodTracer.o(96782);
    }

    @Override
    public void execute() {
        MethodTracer.i(96781);
        BridgeRequest mBridgeRequest = new BridgeRequest(request);
        mBridgeRequest.setType(3);
        // Registering this object as the callback is what routes the bridge's completion into
        // onCallback.
        mBridgeRequest.setCallback(this);
        PermissionDispatcher.getInstance().add(mBridgeRequest);
        MethodTracer.o(96781);
    }

    @Override
    public void start() {
        MethodTracer.i(96780);
        if (request.hasInstallPermission()) {
            onGranted();
            install();
        } else {
            showRationale(this);
        }
        MethodTracer.o(96780);
    }

    @Override
    public void onCallback() {
        MethodTracer.i(96783);
        // onCallback carries no result, so the permission is read again to decide between
        // installing and denying.
        if (request.hasInstallPermission()) {
            onGranted();
            install();
        } else {
            onDenied();
        }
        MethodTracer.o(96783);
    }
}
