/*
 * Binds gem detail rows in a multi-type list and turns a tap on a row into a routed action. The
 * list asks isInstance whether an item is a MallMineGemDetailItemBean, uses the layout id as the
 * view type, wraps the inflated view in ViewHolder through create, and then hands the bean to the
 * row view in convert. onClick reads the bean's action string as JSON and passes the parsed Action
 * to the shared action handler.
 */
package com.zentezo.heiye.mall.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.zentezo.heiye.mall.R;
import com.zentezo.heiye.mall.bean.MallMineGemDetailItemBean;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import shared.common.base.module.support.router.ActionRouter;

public final class MallMineGemDetailItemProvider extends ItemProvider<MallMineGemDetailItemBean, MallMineGemDetailItemProvider.ViewHolder> {

    public MallMineGemDetailItemProvider() {
    }

    @Override
    public int layout() {
        return R.layout.mall_view_item_mine_gem_detail;
    }

    @Override
    public boolean isInstance(Object item, int position) {
        boolean matches = item instanceof MallMineGemDetailItemBean;
        return matches;
    }

    @Override
    public int viewType() {
        // The layout id doubles as the view type.
        int layout = layout();
        return layout;
    }

    @Override
    public ViewHolder create(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(Context context, ViewHolder viewHolder, MallMineGemDetailItemBean mallMineGemDetailItemBean, int position) {
        View view = viewHolder.itemView;
        // Nothing is bound unless the row's root view is a MallMineGemDetailItemView.
        if (view instanceof MallMineGemDetailItemView) {
            ((MallMineGemDetailItemView) view).setData(mallMineGemDetailItemBean);
        }
    }

    @Override
    public void onClick(Context context, ViewHolder viewHolder, MallMineGemDetailItemBean mallMineGemDetailItemBean, int position) {
        super.onClick(context, viewHolder, mallMineGemDetailItemBean, position);
        String actionJson = mallMineGemDetailItemBean.getAction();
        boolean isBlank = true;
        if (actionJson != null && !StringsKt.isBlank((CharSequence) actionJson)) {
            isBlank = false;
        }
        // Null or whitespace-only strings become null here, so for example "  " skips the dispatch
        // below.
        if (!(!isBlank)) {
            actionJson = null;
        }
        if (actionJson != null) {
            try {
                ActionRouter.Services.actionHandler.action(Action.parseJson(new JSONObject(actionJson), ""), context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class ViewHolder extends LzViewHolder<MallMineGemDetailItemBean> {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
