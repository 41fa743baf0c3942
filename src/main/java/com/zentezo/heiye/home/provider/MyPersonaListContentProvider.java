/*
 * Supplies one row type for a multi-type list of menu entries by inflating a content layout and
 * binding a MenuItem into it. The adapter picks this provider through isInstance, then calls
 * create, convert and, on taps, onClick, which hands the item and position to an optional
 * callback.
 */
package com.zentezo.heiye.home.provider;

import android.content.Context;
import android.view.View;

import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.MyPersonalPageContentView;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.platform.home.mine.menu.MenuItem;
import lib.platform.home.mine.menu.MenuStyles;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的-内容item
 */
public final class MyPersonaListContentProvider extends ItemProvider<MenuItem, MyPersonaListContentProvider.ViewHolder> {
    /**
     * Fixed at construction; a provider built with the default style never claims any item.
     */
    public final int itemStyle;

    @Nullable
    public final Function2<MenuItem, Integer, Unit> itemClickListener;

    public MyPersonaListContentProvider(int itemStyle, @Nullable Function2<? super MenuItem, ? super Integer, Unit> itemClickListener) {
        this.itemStyle = itemStyle;
        // The wildcard type is cast to a plain Function2 to fit the field; it is only ever invoked
        // with a MenuItem and an Integer.
        this.itemClickListener = (Function2<MenuItem, Integer, Unit>) itemClickListener;
    }

    @Override
    public int layout() {
        return R.layout.home_view_my_personal_list_content;
    }

    // The layout resource doubles as the view type.
    @Override
    public int viewType() {
        MethodTracer.enter(72893);
        int layout = layout();
        MethodTracer.exit(72893);
        return layout;
    }

    @Override
    public boolean isInstance(@NotNull Object item, int position) {
        MethodTracer.enter(72892);
        // The item's own content is not checked: any MenuItem matches when this provider's style
        // is not the default, and none match when it is.
        boolean z = item instanceof MenuItem && itemStyle != MenuStyles.INSTANCE.getDefaultStyle();
        MethodTracer.exit(72892);
        return z;
    }

    @Override
    public void onClick(@NotNull Context context, @NotNull ViewHolder helper, @NotNull MenuItem menuItem, int position) {
        MethodTracer.enter(72895);
        // Base handling runs first; the callback is then skipped if null and otherwise receives
        // the position passed in here.
        super.onClick(context, helper, menuItem, position);
        Function2<MenuItem, Integer, Unit> function2 = this.itemClickListener;
        if (function2 != null) {
            function2.invoke(menuItem, Integer.valueOf(position));
        }
        MethodTracer.exit(72895);
    }


    @NotNull
    @Override
    public ViewHolder create(@NotNull View view) {
        MethodTracer.enter(72891);
        ViewHolder viewHolder = new ViewHolder(view);
        MethodTracer.exit(72891);
        return viewHolder;
    }

    @Override
    public void convert(@NotNull Context context, @NotNull ViewHolder helper, @NotNull MenuItem data, int position) {
        MethodTracer.enter(72894);
        View view = helper.itemView;
        ((MyPersonalPageContentView) view).setData(data);
        MethodTracer.exit(72894);
    }


    public static final class ViewHolder extends LzViewHolder<MenuItem> {
        public ViewHolder(@NotNull View view) {
            super(view);
        }
    }

}
