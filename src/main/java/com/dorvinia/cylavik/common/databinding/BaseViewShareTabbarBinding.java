/*
 * Binds a LinearLayout layout that must contain two TextViews, found by the ids tv_current_chat
 * and tv_fans. inflate builds the layout and passes its root to bind. bind looks up both children
 * in order and either returns a binding holding all three views or throws, naming the first id
 * that is missing. The fields are final and are set only in the constructor.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public final class BaseViewShareTabbarBinding implements ViewBinding {
  
  public final LinearLayout rootLayout;

  public final TextView currentChat;

  public final TextView fans;

  public BaseViewShareTabbarBinding(LinearLayout rootLayout, TextView currentChat,
      TextView fans) {
    this.rootLayout = rootLayout;
    this.currentChat = currentChat;
    this.fans = fans;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51927);
    LinearLayout layout = getRootLayout();
    MethodTracer.o(51927);
    return layout;
  }

  public static BaseViewShareTabbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(51925);
    // Passing parent with attachToRoot false lets the root's layout params resolve against parent
    // without attaching it. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_view_share_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    BaseViewShareTabbarBinding binding = bind(root);
    MethodTracer.o(51925);
    return binding;
  }

  public static BaseViewShareTabbarBinding bind(View rootView) {
    MethodTracer.i(51926);
    // Holds the id of the lookup in progress, so the code after the labeled block knows which one
    // failed.
    int id;
    missingId: {
      id = R.id.tv_current_chat;
      TextView currentChat = ViewBindings.findChildViewById(rootView, id);
      if (currentChat == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      BaseViewShareTabbarBinding binding = new BaseViewShareTabbarBinding((LinearLayout) rootView, currentChat,
          fans);
      MethodTracer.o(51926);
      return binding;
    }
    // Reached only by a break. For example, when tv_fans is absent, id is R.id.tv_fans and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(51926);
    throw exception;
  }

}
