package callback;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;

/**
 * A request's callback bound to the presenter that sent it: the response reaches onSuccess while
 * the presenter lives, a failure goes to onError.
 */
public abstract class PresenterCallback<T> extends BaseSubscriber<Object> implements ResponseCallback<T> {
    private final BasePresenter presenter;

    public PresenterCallback(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(T data) {
        if (!presenter.isLifeCycleDestroy()) {
            onSuccess(data);
        }
    }
}
