/*
 * Placeholder fragment that only supplies a layout for its base class to show; instances come from
 * Companion.newInstance, which builds a new one with no arguments on each call.
 */
package com.dorvinia.cylavik.common.base.views.fragment;

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.temp.trend.ui.fragment.BaseWrapperFragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class EmptyHomeFragment extends BaseWrapperFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final EmptyHomeFragment newInstance() {
            MethodTracer.enter(95589);
            EmptyHomeFragment fragment = new EmptyHomeFragment();
            MethodTracer.exit(95589);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_empty_home;
    }



    /**
     * Empty; there is no view cache to clear.
     */
    public void _$_clearFindViewByIdCache() {
    }
}
