package callback;

import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;

import java.lang.ref.WeakReference;

/**
 * A data callback that holds its owner weakly: once the owner is gone, responses are dropped
 * instead of keeping it alive.
 */
public abstract class SendGiftCallback<T, V> implements LiveIDataCallback<V> {

    private final WeakReference<T> targetRef;

    public SendGiftCallback(T target) {
        this.targetRef = new WeakReference<>(target);
    }

    @Override
    public void onResponse(V response) {
        T target = targetRef.get();
        if (target != null) {
            onValueChanged(target, response);
        }
    }

    public abstract void onValueChanged(T target, V response);
}
