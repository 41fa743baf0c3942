/*
 * Holds a CodeEditText root in a public non-final field. getRoot returns it as a View, or null
 * before anything assigns it, with a matched MethodTracer.i/o pair around the read.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.CodeEditText;

/**
 *  输入密码框的单个输入框
 */
public final class CommonLayoutPasswordInputBoxItemBinding implements ViewBinding {
  public CodeEditText rootView;

  public CodeEditText getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45832);
    CodeEditText codeEditText = getRootView();
    MethodTracer.o(45832);
    return codeEditText;
  }
}
