/*
 * Default placeholder setup: it inflates base_view_default_load and maps the loading, error and
 * empty states to the same view_placeholder view, so each state handled in applyState acts on that
 * one view.
 */
package ui.placeholder;

import com.dorvinia.cylavik.common.R;

public final class DefaultLoadingState extends LoadingStateController {
    public DefaultLoadingState() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_view_default_load;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.view_placeholder;
    }

    @Override
    public int getErrorViewId() {
        return R.id.view_placeholder;
    }

    @Override
    public int getEmptyViewId() {
        return R.id.view_placeholder;
    }
}
