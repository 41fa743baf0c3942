/*
 * Base for view models that own a repository of type T and report UI messages through one
 * LiveData. showLoading, showToast and stopLoading each wrap an event type and text in a
 * ModelMessageEvent and set it on mModelMessageEvent, which the view observes. onCleared clears
 * the repository when the view model is discarded.
 */
package com.zalnera.common.mvvm.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalnera.common.mvvm.event.EventType;
import com.zalnera.common.mvvm.event.ModelMessageEvent;
import com.zalnera.common.mvvm.repository.BaseRespository;
import com.zentezo.hy.common.mvvm.viewmodel.IBaseViewModel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class BaseViewModel<T extends BaseRespository> extends ViewModel implements IBaseViewModel {


    public MutableLiveData<ModelMessageEvent> mModelMessageEvent=new MutableLiveData<>();


    /**
     * 数据仓库
     *
     */
    public T mRespository = getRespository();

    public final MutableLiveData<ModelMessageEvent> getMModelMessageEvent() {
        return mModelMessageEvent;
    }

    /**
     * Later messages go to the new instance, so observers of the previous LiveData receive nothing
     * further.
     */
    public final void setMModelMessageEvent(MutableLiveData<ModelMessageEvent> modelMessageEvent) {
        MethodTracer.begin(73171);
        this.mModelMessageEvent = modelMessageEvent;
        MethodTracer.end(73171);
    }

    /**
     * Called from the field initializer of mRespository while this base class is still being
     * constructed, so implementations cannot rely on the subclass's own fields being set yet.
     */
    public abstract T getRespository();

    public final void setLifecycleOwner(LifecycleOwner owner) {
        MethodTracer.begin(73176);
        // 默认不做生命周期关联
        MethodTracer.end(73176);
    }

    @Override
    public void onCleared() {
        MethodTracer.begin(73175);
        // The repository is cleared before super.onCleared runs; a null result from getRespository
        // is skipped.
        T respository = this.mRespository;
        if (respository != null) {
            respository.clear();//清空数据
        }
        super.onCleared();
        MethodTracer.end(73175);
    }

    @Override
    public void showLoading(String message) {
        MethodTracer.begin(73172);
        ModelMessageEvent messageEvent=new ModelMessageEvent(EventType.INSTANCE.getShowLoading(), message);
        // LiveData.setValue must be called on the main thread, and an inactive observer only sees
        // the latest value, so an earlier event can be replaced before delivery.
        mModelMessageEvent.setValue(messageEvent);
        MethodTracer.end(73172);
    }

    @Override
    public void showToast(String message) {
        MethodTracer.begin(73174);
        ModelMessageEvent messageEvent=new ModelMessageEvent(EventType.INSTANCE.getShowToast(), message);
        mModelMessageEvent.setValue(messageEvent);
        MethodTracer.end(73174);
    }


    @Override
    public void stopLoading() {
        MethodTracer.begin(73173);
        // Hide events carry an empty string as their message.
        ModelMessageEvent messageEvent=new ModelMessageEvent(EventType.INSTANCE.getHideLoading(), "");
        mModelMessageEvent.setValue(messageEvent);
        MethodTracer.end(73173);
    }


}
