/*
 * Holds a root view in a public, non-final field that callers set directly; getRoot returns it
 * unchanged, and it is null until set.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 带有dt的编辑框
 */
public final class SocialViewChatMsgEditorWithDtBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
