// Stand-in for the Flutter embedding's MethodChannel. There is no Dart side: a call to Dart
// (invokeMethod) is answered notImplemented on the main thread, and the handler set here is kept
// but never called.
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::notImplemented);
        }
    }
}
