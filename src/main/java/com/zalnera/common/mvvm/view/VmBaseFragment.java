/*
 * Base fragment that attaches a view model once its view exists and maps the view model's message
 * events to dialogs and toasts. onViewCreated runs the superclass step and then onMounted.
 * onMounted fetches the view model for the class from bindViewModel, observes its event stream
 * against the view's lifecycle and then calls the empty onBindLiveData hook. Subclasses that
 * override onMounted should call super first, so that mViewModel is set before they use it.
 */
package com.zalnera.common.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnera.common.mvvm.viewmodel.BaseViewModel;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.core.common.mvvm.ViewModelHelper;
import com.zalnera.common.mvvm.event.ModelMessageEvent;
import com.zalnera.common.mvvm.event.EventType;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/***
 * @Description : viewModel与fragment的中间类，如果不必要，都可使用VmBaseFragment来替换BaseWrapperFragment
 */
public abstract class VmBaseFragment<T extends BaseViewModel<?>> extends BaseWrapperFragment {

    @Nullable
    public T mViewModel;

    @NotNull
    public abstract Class<T> bindViewModel();

    @Nullable
    public final T getMViewModel() {
        return mViewModel;
    }

    public final void setMViewModel(@Nullable T t) {
        mViewModel =t;
    }
    public void onMounted(@NotNull View view) {
        MethodTracer.enter(51062);
        mViewModel = ViewModelHelper.INSTANCE.getViewModel(this, bindViewModel());
        if (mViewModel != null){
            // Using the view lifecycle owner rather than the fragment ties the observer to this
            // view, so when the view is destroyed and recreated the old observer is dropped and
            // only the new one receives events.
            mViewModel.getMModelMessageEvent().observe(getViewLifecycleOwner(),event-> handleUiEvent(this, event));
        }
        onBindLiveData();
        MethodTracer.exit(51062);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(51060);
        View view =super.onCreateView(inflater, container, savedInstanceState);
        MethodTracer.exit(51060);
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(51061);
        super.onViewCreated(view, savedInstanceState);
        onMounted(view);
        MethodTracer.exit(51061);
    }

    /**
     * ViewModel 与 View 业务处理回调
     * @param fragment fragment
     * @param event event
     */
    public static final void handleUiEvent(VmBaseFragment fragment, ModelMessageEvent event) {
        MethodTracer.enter(51063);
        if (event != null) {
            int eventType =  event.getType();
            // Loading uses showMessageDialog and dismissDialog from the fragment superclass;
            // unmatched types and null events do nothing.
            if (eventType == EventType.INSTANCE.getShowLoading()) {
                //展示加载弹窗
                fragment.showMessageDialog(event.getMessage(), true, null);
            } else if (eventType == EventType.INSTANCE.getHideLoading()) {
                //关闭加载弹窗
                fragment.dismissDialog();
            } else if (eventType == EventType.INSTANCE.getShowToast()) {
                //展示toast提示
                 ToastUtils.showToast(fragment.getContext(), event.getMessage());
            }
        }
        MethodTracer.exit(51063);
    }




    /**
     * Runs after the view model has been fetched and observed, so overrides can observe further
     * LiveData from mViewModel.
     */
    public void onBindLiveData() {

    }




}
