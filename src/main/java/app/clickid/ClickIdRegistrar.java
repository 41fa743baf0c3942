/*
 * Listens for a dynamically registered broadcast that carries a click id for this app, passes the
 * first non-empty id to the callback and then stops listening. register creates and registers one
 * receiver while holding a lock on this registrar. The receiver's onReceive calls unregister after
 * delivering, which clears the field so a later register call can listen again.
 */
package app.clickid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ads.convert.IClickIdReceiver;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * <p>
 * ClickIdRegistrar 点击id注册器
 * 负责注册和初始化广播接收器
 * </p>
 */
public class ClickIdRegistrar {
    public final Context context;
    public final IClickIdReceiver callback;
    public ClickIdReceiver receiver;

    public ClickIdRegistrar(Context context, IClickIdReceiver callback) {
        // Keeps the application context, so the registration is not tied to the lifetime of
        // whichever component passed the context in.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public class ClickIdReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MethodTracer.i(121347);
            String data = intent.getStringExtra("data");
            new StringBuilder().append("onReceive: ").append(data);
            // A missing or empty extra is ignored, and the receiver stays registered for a later
            // broadcast.
            if (TextUtils.isEmpty(data)) {
                MethodTracer.o(121347);
                return;
            }
            callback.onReceive(IClickIdReceiver.ClickIdFrom.StickyBroadcast, data);
            // Unregistering right after delivery ends listening after the first non-empty id and
            // sets receiver back to null.
            unregister();
            MethodTracer.o(121347);
        }
    }

    /**
     * <p>
     * register  注册接收器  动态注册类型为StickyBroadcast(粘性广播)
     * </p>
     */
    public void register() {
        MethodTracer.i(121348);
        synchronized (this) {
            // While a receiver is held, repeated register calls do nothing, so at most one
            // receiver is registered per registrar.
            if (receiver == null) {
                try {
                    // If registration throws, the catch block resets receiver to null so a later
                    // register call retries from the start.
                    receiver = new ClickIdReceiver();

                    IntentFilter filter = new IntentFilter();
                    // The action is computed from this app's package name by EncryptionTools, so a
                    // sender must produce the same string for the filter to match.
                    filter.addAction(EncryptionTools.encryptionAction(context.getPackageName()));

                    // The overload with an export flag exists from API 33; RECEIVER_EXPORTED lets
                    // broadcasts sent by other apps reach this receiver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(receiver, filter,  Context.RECEIVER_EXPORTED);
                    } else {
                        context.registerReceiver(receiver, filter);
                    }
                } catch (Exception e) {
                    // 注册失败时忽略
                    receiver = null;
                }
            }
        }
        MethodTracer.o(121348);
    }

    /**
     * <p>
     * unregister  注销
     * </p>
     */
    public void unregister() {
        MethodTracer.i(121349);
        synchronized (this) {
            if (receiver != null) {
                // The null check stops a second call, for example after onReceive has already
                // unregistered, from passing an unknown receiver to unregisterReceiver, which
                // throws in that case.
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
        MethodTracer.o(121349);
    }
}
