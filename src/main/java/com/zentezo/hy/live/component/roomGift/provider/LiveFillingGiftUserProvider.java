package com.zentezo.hy.live.component.roomGift.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftUserBean;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFillingGiftUserItemView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import ui.adapter.ViewHolderProvider;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001 B=\u00126\u0010\u0003\u001a2\u0012\u0013\u0012\u00110\u0002\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0004\u00a2\u0006\u0002\u0010\u000bJ.\u0010\u000e\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\bH\u0016J\u001e\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00020\u00122\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018H\u0016J\u0018\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\t\u001a\u00020\bH\u0016J\b\u0010\u001d\u001a\u00020\bH\u0016J.\u0010\u001e\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\bH\u0016J\b\u0010\u001f\u001a\u00020\bH\u0016RA\u0010\u0003\u001a2\u0012\u0013\u0012\u00110\u0002\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\r\u00a8\u0006!", d2 = {"Lcom/zentezo/hy/live/component/roomGift/provider/LiveFillingGiftUserProvider;", "Lcom/zentezo/hy/basic/ui/multiadapter/provider/LzItemProvider;", "Lcom/zentezo/hy/basic/ui/multiadapter/ItemBean;", "callBack", "Lkotlin/Function2;", "Lkotlin/ParameterName;", "name", "bean", "", "position", "", "(Lkotlin/jvm/functions/Function2;)V", "getCallBack", "()Lkotlin/jvm/functions/Function2;", "convert", "context", "Landroid/content/Context;", "helper", "Lcom/zentezo/hy/basic/ui/multiadapter/holder/LzViewHolder;", "data", "create", "view", "Landroid/view/View;", "parent", "Landroid/view/ViewGroup;", "isInstance", "", "item", "", "layout", "onClick", "viewType", "ItemViewHolder", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LiveFillingGiftUserProvider
  extends ViewHolderProvider
{
  @NotNull
  public final Function2<ItemBean, Integer, Unit> callBack;
  
  public LiveFillingGiftUserProvider(@NotNull Function2<? super ItemBean, ? super Integer, Unit> callBack)
  {
    this.callBack = (Function2<ItemBean, Integer, Unit>) callBack;
  }
  
  @NotNull
  public final Function2<ItemBean, Integer, Unit> getCallBack()
  {
    return this.callBack;
  }
  
  @Override
  public int getLayoutRes()
  {
    return R.layout.live_view_user_item_layout;
  }
  
  @Override
  public boolean matchesItem(@NotNull Object item, int position)
  {
    MethodTracer.enter(93821);
    boolean isInstance = item instanceof LiveFillingGiftUserBean;
    MethodTracer.exit(93821);
    return isInstance;
  }
  
  @Override
  public void convert(@NotNull Context context, @NotNull DevViewHolder helper, @NotNull ItemBean data, int position)
  {
    MethodTracer.enter(93822);
    View itemView = helper.itemView;
    if ((itemView instanceof LiveFillingGiftUserItemView)) {
      ((LiveFillingGiftUserItemView)itemView).setData((LiveFillingGiftUserBean)data);
    }
    MethodTracer.exit(93822);
  }
  
  @Override
  public void onItemClick(@NotNull Context context, @NotNull DevViewHolder helper, @NotNull ItemBean data, int position)
  {
    MethodTracer.enter(93823);
    super.onItemClick(context, helper, data, position);
    MethodTracer.exit(93823);
  }
  
  @Override
  @NotNull
  public LzViewHolder<ItemBean> create(@NotNull View view, @NotNull ViewGroup parent)
  {
    MethodTracer.enter(93820);
    ItemViewHolder holder = new ItemViewHolder(view);
    MethodTracer.exit(93820);
    return holder;
  }
  
  @Override
  public int getViewType()
  {
    return R.layout.live_item_all_gift_user_layout;
  }
  
  @Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\b\u0086\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b", d2 = {"Lcom/zentezo/hy/live/component/roomGift/provider/LiveFillingGiftUserProvider$ItemViewHolder;", "Lcom/zentezo/hy/basic/ui/multiadapter/holder/LzViewHolder;", "Lcom/zentezo/hy/basic/ui/multiadapter/ItemBean;", "view", "Landroid/view/View;", "(Lcom/zentezo/hy/live/component/roomGift/provider/LiveFillingGiftUserProvider;Landroid/view/View;)V", "onViewVisible", "", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
  public final class ItemViewHolder
    extends LzViewHolder<ItemBean>
  {
    public ItemViewHolder(@NotNull View view)
    {
      super(view);
    }
    
    // Reports the bound item and its adapter position once the item becomes visible.
    @Override
    public void onViewVisible()
    {
      MethodTracer.enter(104581);
      super.onViewVisible();
      ItemBean bean = this.data;
      if (bean != null) {
        LiveFillingGiftUserProvider.this.getCallBack().invoke(bean, Integer.valueOf(getAdapterPosition()));
      }
      MethodTracer.exit(104581);
    }
  }
}
