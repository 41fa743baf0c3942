package com.zalnera.login.fragments;

import android.os.Bundle;
import android.view.View;

import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.AbstractZalneRaFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.NotImplementedError;

@Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\u0012\u0010\u000b\u001a\u00020\b2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0014\u00a8\u0006\u000e", d2 = {"Lcom/zalnera/login/fragments/OneLoginBindFragment;", "Lcom/dorvinia/cylavik/commonbusiness/base/views/fragment/AbstractZalneRaFragment;", "()V", "bindPresenter", "Lcom/dorvinia/cylavik/commonbusiness/base/component/AbstractComponent$IPresenter;", "getLayoutId", "", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "initView", "view", "Landroid/view/View;", "login_release"}, k = 1, mv = {1, 1, 16})
public final class OneLoginBindFragment extends AbstractZalneRaFragment {
  private HashMap _$_findViewCache;
  
  @Override
  public int getLayoutId() {
    throw new NotImplementedError(new StringBuilder().append("An operation is not implemented: ").append("Not yet implemented").toString());
  }
  
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    throw new NotImplementedError(new StringBuilder().append("An operation is not implemented: ").append("Not yet implemented").toString());
  }
  
  @Override
  @NotNull
  public AbstractComponent.IPresenter createPresenter() {
    throw new NotImplementedError(new StringBuilder().append("An operation is not implemented: ").append("Not yet implemented").toString());
  }
  
  @Override
  public void initView(@Nullable View view) {
    throw new NotImplementedError(new StringBuilder().append("An operation is not implemented: ").append("Not yet implemented").toString());
  }
  
  public View getCachedView(int id) {
    if (this._$_findViewCache == null)
      this._$_findViewCache = new HashMap(); 
    View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = getView();
      if (view == null)
        return null; 
      view = view.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    } 
    return view;
  }
  
  public void clearViewCache() {
    HashMap hashMap = this._$_findViewCache;
    if (hashMap != null)
      hashMap.clear(); 
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
}
