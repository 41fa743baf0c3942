package com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.user_business.widget.SocialBuddyRecommendView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import platform.core.social.common.service.ModuleServices;
import platform.core.social.common.ui.list.provider.BaseItemProvider;
import platform.core.user.data.model.recommend.bean.RecommendUserBean;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001 B=\u00126\u0010\u0003\u001a2\u0012\u0013\u0012\u00110\u0002\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0004\u00a2\u0006\u0002\u0010\u000bJ.\u0010\u000e\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\bH\u0016J\u001e\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00020\u00122\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018H\u0016J\u0018\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\t\u001a\u00020\bH\u0016J\b\u0010\u001d\u001a\u00020\bH\u0016J.\u0010\u001e\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\bH\u0016J\b\u0010\u001f\u001a\u00020\bH\u0016RA\u0010\u0003\u001a2\u0012\u0013\u0012\u00110\u0002\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\r\u00a8\u0006!", d2 = {"Lcom/dorvinia/cylavik/socialbusiness/user_business/ui/adapter/SocialBuddyRecommendProvider;", "Lcom/zentezo/hy/basic/ui/multiadapter/provider/LzItemProvider;", "Lcom/zentezo/hy/basic/ui/multiadapter/ItemBean;", "callBack", "Lkotlin/Function2;", "Lkotlin/ParameterName;", "name", "bean", "", "position", "", "(Lkotlin/jvm/functions/Function2;)V", "getCallBack", "()Lkotlin/jvm/functions/Function2;", "convert", "context", "Landroid/content/Context;", "helper", "Lcom/zentezo/hy/basic/ui/multiadapter/holder/LzViewHolder;", "data", "create", "view", "Landroid/view/View;", "parent", "Landroid/view/ViewGroup;", "isInstance", "", "item", "", "layout", "onClick", "viewType", "ItemViewHolder", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class SocialBuddyRecommendProvider extends BaseItemProvider {

    @NotNull
    public final Function2<ItemBean, Integer, Unit> callBack;

    public SocialBuddyRecommendProvider(@NotNull Function2<? super ItemBean, ? super Integer, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "callBack");
        this.callBack = (Function2<ItemBean, Integer, Unit>) function2;
    }

    @NotNull
    public final Function2<ItemBean, Integer, Unit> getCallBack() {
        return this.callBack;
    }

    @Override
    public BaseViewHolder create(View view, ViewGroup viewGroup) {
        MethodTracer.enter(107957);
        LzViewHolder<ItemBean> createHolder = createHolder(view, viewGroup);
        MethodTracer.exit(107957);
        return createHolder;
    }

    // Forwards to the typed overload below.
    @Override
    public void convert(Context context, DevViewHolder devViewHolder, ItemBean itemBean, int i2) {
        MethodTracer.enter(107958);
        convert(context, (LzViewHolder) devViewHolder, itemBean, i2);
        MethodTracer.exit(107958);
    }

    // Forwards to the typed overload below.
    @Override
    public void onClick(Context context, DevViewHolder devViewHolder, ItemBean itemBean, int i2) {
        MethodTracer.enter(107959);
        onClick(context, (LzViewHolder) devViewHolder, itemBean, i2);
        MethodTracer.exit(107959);
    }

    @Override
    public int layout() {
        return R.layout.social_view_recommend;
    }

    @Override
    public int viewType() {
        return R.layout.social_view_recommend;
    }

    @Override
    public boolean isInstance(@NotNull Object obj, int i2) {
        MethodTracer.enter(107954);
        Intrinsics.checkNotNullParameter(obj, "item");
        boolean z = obj instanceof RecommendUserBean;
        MethodTracer.exit(107954);
        return z;
    }

    public void onClick(@NotNull Context context, @NotNull LzViewHolder<ItemBean> lzViewHolder, @NotNull ItemBean itemBean, int i2) {
        MethodTracer.enter(107956);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lzViewHolder, "helper");
        Intrinsics.checkNotNullParameter(itemBean, "data");
        super.onClick(context, lzViewHolder, itemBean, i2);
        if (itemBean instanceof RecommendUserBean) {
            Number userId = ((RecommendUserBean) itemBean).getUserId();
            if (userId != null) {
                ModuleServices.UserModule.userService.startUserPlusActivity(userId.longValue(), "");
            }
        }
        MethodTracer.exit(107956);
    }

    @Override
    @NotNull
    public LzViewHolder<ItemBean> createHolder(@NotNull View view, @NotNull ViewGroup viewGroup) {
        MethodTracer.enter(107953);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        MethodTracer.exit(107953);
        return itemViewHolder;
    }

    public void convert(@NotNull Context context, @NotNull LzViewHolder<ItemBean> lzViewHolder, @NotNull ItemBean itemBean, int i2) {
        MethodTracer.enter(107955);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lzViewHolder, "helper");
        Intrinsics.checkNotNullParameter(itemBean, "data");
        View view = lzViewHolder.itemView;
        if (view instanceof SocialBuddyRecommendView) {
            ((SocialBuddyRecommendView) view).setData((RecommendUserBean) itemBean);
        }
        MethodTracer.exit(107955);
    }

    @Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\b\u0086\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b", d2 = {"Lcom/dorvinia/cylavik/socialbusiness/user_business/ui/adapter/SocialBuddyRecommendProvider$ItemViewHolder;", "Lcom/zentezo/hy/basic/ui/multiadapter/holder/LzViewHolder;", "Lcom/zentezo/hy/basic/ui/multiadapter/ItemBean;", "view", "Landroid/view/View;", "(Lcom/dorvinia/cylavik/socialbusiness/user_business/ui/adapter/SocialBuddyRecommendProvider;Landroid/view/View;)V", "onViewVisible", "", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public final class ItemViewHolder extends LzViewHolder<ItemBean> {
        public ItemViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        // Reports the bound item and its position once the item becomes visible.
        @Override
        public void onViewVisible() {
            MethodTracer.enter(104688);
            super.onViewVisible();
            ItemBean itemBean = this.data;
            if (itemBean != null) {
                SocialBuddyRecommendProvider.this.getCallBack().invoke(itemBean, Integer.valueOf(getAdapterPosition()));
            }
            MethodTracer.exit(104688);
        }
    }
}
