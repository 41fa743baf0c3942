package com.zentezo.heiye.user.ui.provider;

import com.zentezo.heiye.user.R;
import com.zentezo.heiye.mine.bean.UserSongInfo;
import com.zentezo.heiye.mine.ui.view.UserSongItemView;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import ui.adapter.ViewHolderProvider;

/**
 * 展示用户的一首唱歌信息 item provider
 */
@kotlin.Metadata(d1 = {"\u0000@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0000\n\u0002\b\u0006\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0018B\u0005\u00a2\u0006\u0002\u0010\u0003J.\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0016\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00020\t2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0018\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\u0014\u001a\u00020\fH\u0016J.\u0010\u0015\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\fH\u0016J.\u0010\u0016\u001a\u00020\u00112\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\u0017\u001a\u00020\fH\u0016\u00a8\u0006\u0019"}, d2 = {"Lcom/zentezo/heiye/user/ui/provider/UserSongItemProvider;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/provider/LzItemProvider;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/ItemBean;", "()V", "convert", "", "context", "Landroid/content/Context;", "helper", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/holder/LzViewHolder;", "data", "position", "", "create", "view", "Landroid/view/View;", "isInstance", "", "item", "", "layout", "onClick", "onLongClick", "viewType", "ItemViewHolder", "user_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class UserSongItemProvider extends ViewHolderProvider {
    @java.lang.Override
    public int getLayoutRes() {
        return R.layout.user_item_song_list_card;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public LzViewHolder createViewHolder(@org.jetbrains.annotations.NotNull
            android.view.View view, android.view.ViewGroup parent) {
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.enter(18076);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        com.zentezo.heiye.user.ui.provider.UserSongItemProvider.ItemViewHolder holder = new com.zentezo.heiye.user.ui.provider.UserSongItemProvider.ItemViewHolder(view);
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.exit(18076);
        return holder;
    }

    @java.lang.Override
    public int getViewType() {
        return R.layout.user_item_song_list_card;
    }

    @java.lang.Override
    public boolean matchesItem(@org.jetbrains.annotations.NotNull
            java.lang.Object item, int position) {
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.enter(18077);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        boolean result = item instanceof UserSongInfo;
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.exit(18077);
        return result;
    }

    @java.lang.Override
    public void onItemClick(@org.jetbrains.annotations.NotNull
            android.content.Context context, @org.jetbrains.annotations.NotNull
            DevViewHolder helper, @org.jetbrains.annotations.NotNull
            ItemBean data, int position) {
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.enter(18079);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "helper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        super.onItemClick(context, helper, data, position);
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.exit(18079);
    }

    @java.lang.Override
    public boolean onItemLongClick(@org.jetbrains.annotations.NotNull
            android.content.Context context, @org.jetbrains.annotations.NotNull
            DevViewHolder helper, @org.jetbrains.annotations.NotNull
            ItemBean data, int position) {
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.enter(18080);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "helper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        boolean result = super.onItemLongClick(context, helper, data, position);
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.exit(18080);
        return result;
    }

    @java.lang.Override
    public void convert(@org.jetbrains.annotations.NotNull
            android.content.Context context, @org.jetbrains.annotations.NotNull
            DevViewHolder helper, @org.jetbrains.annotations.NotNull
            ItemBean data, int position) {
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.enter(18078);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "helper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        android.view.View view = helper.itemView;
        if (view instanceof UserSongItemView) {
            ((UserSongItemView) (view)).bindSong(position, ((UserSongInfo) (data)));
        }
        com.zentezo.component.tekiapm.tracer.block.MethodTracer.exit(18078);
    }

    @kotlin.Metadata(d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\b\u0086\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b"}, d2 = {"Lcom/zentezo/heiye/user/ui/provider/UserSongItemProvider$ItemViewHolder;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/holder/LzViewHolder;", "Lcom/dorvinia/cylavik/common/base/views/multiadapter/ItemBean;", "view", "Landroid/view/View;", "(Lcom/zentezo/heiye/user/ui/provider/UserSongItemProvider;Landroid/view/View;)V", "onViewVisible", "", "user_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public final class ItemViewHolder extends LzViewHolder<ItemBean> {
        public ItemViewHolder(@org.jetbrains.annotations.NotNull
                android.view.View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        }

        @java.lang.Override
        public void onViewVisible() {
            com.zentezo.component.tekiapm.tracer.block.MethodTracer.enter(43237);
            super.onViewVisible();
            com.zentezo.component.tekiapm.tracer.block.MethodTracer.exit(43237);
        }
    }
}
