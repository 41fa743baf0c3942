package callback;

import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Avatar widget listener that holds its target weakly. An update is handed to onResult with the
 * target as the first argument; once the target is collected, updates are dropped.
 */
public abstract class AbstractCallback implements LiveAvatarWidgetPresenter.AvatarLisenter {
    private final WeakReference<Object> target;

    public AbstractCallback(Object target) {
        this.target = new WeakReference<>(target);
    }

    @Override
    public void onUpdate(List<Long> userIds) {
        Object current = target.get();
        if (current != null) {
            onResult(current, userIds);
        }
    }

    public abstract void onResult(Object target, List userIdList);
}
