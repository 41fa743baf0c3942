/*
 * Connects the host to the push layer and hands out host component classes. Push-token re-upload,
 * deferred push clicks and logout are passed to LZPushManager. Incoming push messages of types 2
 * and 4 are repackaged as explicit broadcasts to NotifyReceiver. The class getters return fixed
 * activity, service and receiver classes, and tinkerPatchStart forwards a patch path to
 * TinkerManager.
 */
package app.host;

import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.host.IConnectBridgeService;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.boot.NotifyReceiver;
import com.dorvinia.cylavik.peltevo.TinkerManager;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.modelstat.RDSEventService;
import com.dorvinia.cylavik.sdk.LZPushManager;

public class ConnectBridgeServiceImpl implements IConnectBridgeService {
    @Override
    public void againPushTokenToServer() {
        MethodTracer.i(146214);
        LZPushManager.getInstance().reuploadPushToken();
        MethodTracer.o(146214);
    }

    @Override
    public void pushHandleNotifyAction(Context context) {
        MethodTracer.i(146215);
        LZPushManager.getInstance().handleDeferredPushClick(context);
        MethodTracer.o(146215);
    }

    @Override
    public boolean isCloudTest() {
        // Always reports false, with no check made.
        return false;
    }

    @Override
    public void onNotifyPushType2(Context context, PushMessage2 message) {
        MethodTracer.i(146216);
        // The Intent names NotifyReceiver explicitly. notify_option_type 2 marks this payload, the
        // message's command id plus its raw buffer, apart from the text-only type-4 payload below.
        Intent intent = new Intent(context, NotifyReceiver.class);
        intent.putExtra("notify_option_type", 2);
        intent.putExtra("notify_respType", message.getCmdId());
        intent.putExtra("notify_respBuf", message.getBuffer());
        context.sendBroadcast(intent);
        MethodTracer.o(146216);
    }

    @Override
    public void onNotifyPushType4(Context context, String msg) {
        MethodTracer.i(146217);
        // Targets the same receiver as the type-2 path, but the payload is a single string under
        // notify_msg, tagged with option type 4.
        Intent intent = new Intent(context, NotifyReceiver.class);
        intent.putExtra("notify_option_type", 4);
        intent.putExtra("notify_msg", msg);
        context.sendBroadcast(intent);
        MethodTracer.o(146217);
    }

    @Override
    public void pushLogout() {
        MethodTracer.i(146218);
        LZPushManager.getInstance().onLogout();
        MethodTracer.o(146218);
    }

    @Override
    public Class getEntryPointActivityClass() {
        return EntryPointActivity.class;
    }

    @Override
    public Class getWebViewActivityClass() {
        return WebViewActivity.class;
    }

    @Override
    public Class getRDSEventServiceClass() {
        return RDSEventService.class;
    }

    @Override
    public Class getNotifyServiceClass() {
        // Returns the nested NotifyService class of NotifyReceiver, not the receiver class itself.
        return NotifyReceiver.NotifyService.class;
    }

    @Override
    public void tinkerPatchStart(String patchPath) {
        MethodTracer.i(146219);
        // The patch path is passed unchanged to the singleton obtained from TinkerManager's
        // companion.
        TinkerManager.Companion.get().applyPatch(patchPath);
        MethodTracer.o(146219);
    }
}
