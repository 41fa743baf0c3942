/*
 * Common fragment base that adds only a traced onDestroyView, which delegates to the parent's
 * presenter teardown.
 */
package com.zentezo.hy.common.ui.fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 通用fragment的基类
 */
public abstract class AbstractZalneRaFragment extends  AbstractFragment{

  @Override
  public void onDestroyView() {
    MethodTracer.i(45014);
    super.onDestroyView();
    MethodTracer.o(45014);
  }

}
