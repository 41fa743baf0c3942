package com.zentezo.hy.basic.ui.fragment;

import com.zentezo.hy.basic.temp.trend.ui.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.common.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\u0018\0 \u00052\u00020\u0001:\u0001\u0005B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014\u00a8\u0006\u0006", d2 = {"Lcom/zentezo/hy/basic/ui/fragment/EmptyHomeFragment;",
        "Lcom/zentezo/hy/basic/temp/trend/ui/fragment/BaseWrapperFragment;", "()V", "getLayoutId", "", "Companion",
        "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EmptyHomeFragment extends BaseWrapperFragment {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final EmptyHomeFragment newInstance() {
            MethodTracer.enter(108744);
            EmptyHomeFragment emptyHomeFragment = new EmptyHomeFragment();
            MethodTracer.exit(108744);
            return emptyHomeFragment;
        }
    }

    @Override // com.zentezo.hy.basic.temp.trend.ui.fragment.BaseWrapperFragment
    public int getLayoutId() {
        return R.layout.base_fragment_empty_home;
    }

    public void _$_clearFindViewByIdCache() {
    }
}
