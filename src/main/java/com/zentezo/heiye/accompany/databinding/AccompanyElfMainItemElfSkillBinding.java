/*
 * Wraps an ImageView root for a skill item, with no inflate or bind. rootView is public, non-final
 * and never set in this class, so getRoot returns whatever outside code stores there.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyElfMainItemElfSkillBinding implements ViewBinding {
  public ImageView rootView;

  public ImageView getRootImage() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35663);
    ImageView tReturn = getRootImage();
    MethodTracer.o(35663);
    return tReturn;
  }
}
