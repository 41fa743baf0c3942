/*
 * Sets up fragments around a view and a presenter. onCreateView uses createCustomView, or inflates
 * getLayoutId when it returns null. onViewCreated then runs initViews, createPresenter and
 * setupData in that order, so data setup can use both the views and the presenter. onDestroyView
 * destroys the presenter when one exists.
 */
package com.zentezo.hy.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.common.mvp.component.AbstractComponent;

/**
 *   @name mvp封装的fragment封装类
 *主要用于初始化和销毁一些东西
 * 比如presenter （通过init方法创建一些对象），在销毁页面销毁presenter
 */
public  abstract class AbstractFragment extends BaseFragment {

    public View rootView ;
    //返回该Fragment的content布局
     public abstract int getLayoutId();
    //统一使用onCreateView,判断是使用自定义View 还是资源文件
    //自定义View，由具体各科实现or 布局资源文件id,这样更为分明。

    public abstract View createCustomView();

    /**
     * Runs after initViews, so the presenter may rely on views that are already bound.
     */
    public abstract AbstractComponent.IPresenter createPresenter();

    public AbstractComponent.IPresenter presenter ;

    private void initPresenter(){
        MethodTracer.i(45013);
       //注意有依赖关系的时候，要注意初始化顺序
        presenter = createPresenter();
        MethodTracer.o(45013);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(45010);
        //可能使用的继承的方式，可能只用到布局文件而已。
        rootView = (null==createCustomView())?inflater.inflate(getLayoutId(),  container,false):createCustomView();
        MethodTracer.o(45010);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(45012);
        super.onDestroyView();
        //同理销毁要一个一个销毁。具体问题具体分析
        if (null!=presenter){
            //presenter 销毁
            presenter.onDestroy();
        }
        MethodTracer.o(45012);
    }
    //初始化视图
    public abstract  void initViews(View rootView);
    //数据初始化
    public abstract  void setupData(Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(45011);
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initPresenter();
        setupData(savedInstanceState);
        MethodTracer.o(45011);
    }

}
