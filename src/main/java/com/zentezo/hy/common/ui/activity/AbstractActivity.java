/*
 * Gives activities a presenter lifecycle. onCreate runs the base setup first and then asks the
 * subclass for its presenter through createPresenter. onDestroy runs the base teardown and then
 * destroys that presenter if one was created.
 */
package com.zentezo.hy.common.ui.activity;

import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.mvp.component.AbstractComponent;

/**
 *@name 统一的activity父类
 *主要用于初始化和销毁一些东西
 * 比如presenter （通过init方法创建一些对象），在销毁页面销毁presenter
 */
public abstract  class AbstractActivity extends BaseActivity {

    /**
     * 自行处理是创建对象，
     */
    public AbstractComponent.IPresenter presenter ;

    /**
     * Called from onCreate after the base onCreate; returning null is allowed, and onDestroy then
     * skips presenter cleanup.
     */
    public abstract AbstractComponent.IPresenter createPresenter();

    private void initPresenter(){
        MethodTracer.i(44998);
       //注意有依赖关系的时候，要注意初始化顺序
        presenter = createPresenter();
        MethodTracer.o(44998);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(44996);
        super.onCreate(savedInstanceState);
        initPresenter();
        MethodTracer.o(44996);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(44997);
        super.onDestroy();
        //同理销毁要一个一个销毁。具体问题具体分析
        if (null!=presenter){
            //presenter 销毁
            presenter.onDestroy();
        }
        MethodTracer.o(44997);
    }
}
