/*
 * Wraps a third-account item view as a ViewBinding whose root is the public, mutable itemView
 * field, which is set from outside this class.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.setting.privacy.ui.adapter.itemView.MineSettingPrivacyThirdAccountItemView;

public final class MineSettingPrivacyThirdAccountItemProviderBinding implements ViewBinding {

  public MineSettingPrivacyThirdAccountItemView itemView;

  public MineSettingPrivacyThirdAccountItemView getItemView() {
    return itemView;
  }

  /** 获取view绑定的layout对应的根View */
  @Override
  public View getRoot() {
    // Returns itemView as currently assigned, so it is null until something sets the field.
    MethodTracer.i(29277);
    MineSettingPrivacyThirdAccountItemView mineSettingPrivacyThirdAccountItemView = getItemView();
    MethodTracer.o(29277);
    return mineSettingPrivacyThirdAccountItemView;
  }
}
