package com.zentezo.hy.accompany.ui.widgets.provider;

import android.content.Context;
import android.view.View;

import com.zentezo.hy.accompany.R;
import com.zentezo.hy.accompany.buried.contract.AccompanyILanvoTixContract;
import com.zentezo.hy.accompany.manager.AccompanyBuriedManager;
import com.zentezo.hy.accompany.ui.widgets.AccompanyShopItemView;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.dorvinia.cylavik.common.base.views.multiadapter.provider.LzItemProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.app.accompany.shop.bean.ShopItemBean;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0010\t\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0005\u0018\0 \u00192\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002\u0019\u001aB\u0005\u00a2\u0006\u0002\u0010\u0003J.\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00020\r2\u0006\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0016\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00020\r2\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u0018\u0010\u0014\u001a\u00020\u00072\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0017\u001a\u00020\u0010H\u0016J\b\u0010\u0018\u001a\u00020\u0010H\u0016R\u001a\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b"}, d2 = {"Lcom/zentezo/hy/accompany/ui/widgets/provider/AccompanyShopItemProvider;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/provider/LzItemProvider;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/ItemBean;", "()V", "map", "", "", "", "convert", "", "context", "Landroid/content/Context;", "helper", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/holder/LzViewHolder;", "data", "position", "", "create", "view", "Landroid/view/View;", "isInstance", "item", "", "layout", "viewType", "Companion", "ItemViewHolder", "accompany_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class AccompanyShopItemProvider extends LzItemProvider<ItemBean> {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final String TAG = "AccompanyShopItemProvider";
    // item ids whose exposure has already been reported
    @NotNull
    public Map<Long, Boolean> map = new LinkedHashMap();

    @Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\b\u0086\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b"}, d2 = {"Lcom/zentezo/hy/accompany/ui/widgets/provider/AccompanyShopItemProvider$ItemViewHolder;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/holder/LzViewHolder;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/ItemBean;", "view", "Landroid/view/View;", "(Lcom/zentezo/hy/accompany/ui/widgets/provider/AccompanyShopItemProvider;Landroid/view/View;)V", "onViewExposure", "", "accompany_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public final class ItemViewHolder extends LzViewHolder<ItemBean> {

        public ItemViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void onViewExposure() {
            long elementId;
            MethodTracer.enter(34581);
            super.onViewExposure();
            ItemBean itemBean = this.item;
            if (itemBean != null) {
                AccompanyShopItemProvider accompanyShopItemProvider = AccompanyShopItemProvider.this;
                if (itemBean instanceof ShopItemBean) {
                    ShopItemBean shopItemBean = (ShopItemBean) itemBean;
                    Map exposedMap = accompanyShopItemProvider.map;
                    boolean notExposed = true;
                    Boolean bool = (Boolean) exposedMap.get(Long.valueOf(shopItemBean.getId() != null ? shopItemBean.getId().longValue() : 0));
                    if (bool != null) {
                        notExposed = !bool.booleanValue();
                    }
                    if (notExposed) {
                        AccompanyILanvoTixContract accompanyBuriedService = AccompanyBuriedManager.Companion.getInstanceLazy().getAccompanyBuriedService();
                        Long reportId = shopItemBean.getId();
                        if (reportId != null) {
                            elementId = reportId.longValue();
                        } else {
                            elementId = 0;
                        }
                        accompanyBuriedService.accompanyShopElementExposure(elementId);
                        Map exposedMap2 = accompanyShopItemProvider.map;
                        Long putId = shopItemBean.getId();
                        exposedMap2.put(Long.valueOf(putId != null ? putId.longValue() : 0), true);
                    }
                }
            }
            MethodTracer.exit(34581);
        }
    }

    @Override
    public BaseViewHolder create(View view) {
        MethodTracer.enter(39339);
        LzViewHolder createViewHolder = createViewHolder(view);
        MethodTracer.exit(39339);
        return createViewHolder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.accompany_item_shop_card;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.accompany_item_shop_card;
    }

    @Override
    public void convert(Context context, DevViewHolder devViewHolder, ItemBean itemBean, int position) {
        MethodTracer.enter(39340);
        bindShopItem(context, (LzViewHolder) devViewHolder, itemBean, position);
        MethodTracer.exit(39340);
    }

    @Override
    @NotNull
    public LzViewHolder<ItemBean> createViewHolder(@NotNull View view) {
        MethodTracer.enter(39337);
        Intrinsics.checkNotNullParameter(view, "view");
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        MethodTracer.exit(39337);
        return itemViewHolder;
    }

    @Override
    public boolean isInstance(@NotNull Object obj, int position) {
        MethodTracer.enter(39336);
        Intrinsics.checkNotNullParameter(obj, "item");
        boolean isShopItem = obj instanceof ShopItemBean;
        MethodTracer.exit(39336);
        return isShopItem;
    }

    public void bindShopItem(@NotNull Context context, @NotNull LzViewHolder<ItemBean> lzViewHolder, @NotNull ItemBean itemBean, int position) {
        MethodTracer.enter(39338);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lzViewHolder, "helper");
        Intrinsics.checkNotNullParameter(itemBean, "data");
        View view = lzViewHolder.itemView;
        if (view instanceof AccompanyShopItemView) {
            ((AccompanyShopItemView) view).bindData((ShopItemBean) itemBean, position);
        }
        MethodTracer.exit(39338);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
