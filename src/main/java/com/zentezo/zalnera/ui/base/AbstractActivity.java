/*
 * Base activity that asks its subclass for a presenter once created and tells that presenter to
 * tear down when the activity is destroyed.
 */
package com.zentezo.zalnera.ui.base;

import android.os.Bundle;

import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

public abstract class AbstractActivity extends BaseActivity {

    protected AbstractComponent.IPresenter presenter;

    protected abstract AbstractComponent.IPresenter createPresenter();

    private void initPresenter() {
        presenter = createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Subclasses may return null from createPresenter, so teardown is skipped then.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
