/*
 * Binds the views of the live_view_chat_interact_layout layout, whose root must be a LinearLayout.
 * inflate builds the layout against parent without attaching it, adds it to parent only when
 * asked, and hands the new root to bind. bind finds four children by id in order. It either
 * returns the binding or throws a NullPointerException naming the first child that is absent.
 * getRoot and getRootLayout return the same root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewChatInteractLayoutBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout interact;

  public final TextView interactText;

  public final TextView replayText;

  public final LinearLayout reply;

  public LiveViewChatInteractLayoutBinding(LinearLayout root,
      LinearLayout interact, TextView interactText,
      TextView replayText, LinearLayout reply) {
    this.root = root;
    this.interact = interact;
    this.interactText = interactText;
    this.replayText = replayText;
    this.reply = reply;
  }

  @Override
  public View getRoot() {
    // The tracer pair brackets the delegation to getRootLayout, so both methods return the same
    // LinearLayout object.
    MethodTracer.i(19105);
    LinearLayout rootLayout = getRootLayout();
    MethodTracer.o(19105);
    return rootLayout;
  }

  public LinearLayout getRootLayout() {
    return root;
  }

  public static LiveViewChatInteractLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19103);
    // Inflating with attachToRoot false lets parent supply layout params while leaving attachment
    // to attachToParent. parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.live_view_chat_interact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewChatInteractLayoutBinding binding = LiveViewChatInteractLayoutBinding.bind(root);
    MethodTracer.o(19103);
    return binding;
  }

  public static LiveViewChatInteractLayoutBinding bind(View rootView) {
    MethodTracer.i(19104);
    // On the first missing child view, break out with its id.
    int id;
    // Example: with interact and interactText present but replayText absent, id holds
    // R.id.replayText at the break, and reply is never looked up.
    missingId: {
      id = R.id.interact;
      LinearLayout interact = ViewBindings.findChildViewById(rootView, id);
      if (interact == null) {
        break missingId;
      }

      id = R.id.interactText;
      TextView interactText = ViewBindings.findChildViewById(rootView, id);
      if (interactText == null) {
        break missingId;
      }

      id = R.id.replayText;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four children are found, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      LiveViewChatInteractLayoutBinding binding = new LiveViewChatInteractLayoutBinding((LinearLayout) rootView,
          interact, interactText, replayText, reply);
      MethodTracer.o(19104);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19104);
    throw exception;
  }
}
