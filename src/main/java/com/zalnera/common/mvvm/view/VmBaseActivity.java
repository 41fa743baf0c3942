/*
 * Base activity that builds its layout and then attaches a view model, turning the view model's
 * message events into loading dialogs and toasts. onCreate runs onPreInit, then the superclass
 * setup, then setContentView with getLayoutId and showPlayerView, and finally onBindLiveData.
 * onBindLiveData fetches the view model for the class from bindViewModel, observes its event
 * stream and then calls onMounted, so mViewModel is already set when onMounted runs.
 */
package com.zalnera.common.mvvm.view;

import android.os.Bundle;

import com.zalnera.common.mvvm.viewmodel.BaseViewModel;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.core.common.mvvm.ViewModelHelper;
import com.zalnera.common.mvvm.event.ModelMessageEvent;
import com.zalnera.common.mvvm.event.EventType;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * @Description: viewModel与activity的中间类，如果不必要，都可使用VmBaseActivity来替换BaseActivity
 */
public abstract class VmBaseActivity<T extends BaseViewModel<?>> extends BaseActivity {
    /**
     * Set in onBindLiveData; it stays null before then and whenever ViewModelHelper returns null.
     */
    @Nullable
    public T mViewModel;
    

    @NotNull
    public abstract Class<T> bindViewModel();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodTracer.enter(93924);
        // Runs before super.onCreate, so overrides can act ahead of any setup the superclass does.
        onPreInit();
        super.onCreate(bundle);

        setContentView(getLayoutId(), showPlayerView());
        onBindLiveData();
        MethodTracer.exit(93924);
    }

    public void onPreInit() {
        //在设置ContentView之前调用
    }

    public boolean showPlayerView() {
        return true;
    }

    public abstract int getLayoutId();

    public void onBindLiveData() {
        MethodTracer.enter(93925);
        mViewModel = ViewModelHelper.INSTANCE.getViewModel(this, bindViewModel());
        if (mViewModel != null){
            // The activity is the lifecycle owner, so events are delivered only while it is active
            // and the observer is dropped with it.
            mViewModel.getMModelMessageEvent().observe(this,event-> handleUiEvent(this, event));
        }
        onMounted();
        MethodTracer.exit(93925);
    }

    public void onMounted() {

    }


    /**
     * 获取ViewModel
     * @return mViewModel
     */
    @Nullable
    public final T getMViewModel() {
        return mViewModel;
    }

    public final void setMViewModel(@Nullable T t) {
        mViewModel = t;
    }

    /**
     * ViewModel 与 View 业务处理回调
     * @param activity activity
     * @param event event
     */
    public static final void handleUiEvent(VmBaseActivity activity, ModelMessageEvent event) {
        MethodTracer.enter(93926);
        if (event != null) {
            int eventType = event.getType();
            // The type is compared against the EventType constants; any other type, like a null
            // event, leaves the UI unchanged.
            if (eventType == EventType.INSTANCE.getShowLoading()) {
                //展示加载弹窗
                activity.showProgressDialog(event.getMessage(), true, null);
            } else if (eventType == EventType.INSTANCE.getHideLoading()) {
                //关闭加载弹窗
                activity.dismissProgressDialog();
            } else if (eventType == EventType.INSTANCE.getShowToast()) {
                //展示toast提示
                ToastUtils.showToast(activity, event.getMessage());
            }
        }
        MethodTracer.exit(93926);
    }
}
