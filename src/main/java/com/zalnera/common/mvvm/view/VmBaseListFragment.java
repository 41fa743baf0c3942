/*
 * Base for a fragment that shows one RecyclerView inside a SmartRefreshLayout, with an empty-state
 * panel that can replace the list. On mount it first runs the parent setup that fetches the view
 * model. It then installs the layout manager, adapter and optional decoration from the abstract
 * getters, and configures the refresh header, footer, enable flags and listeners. Pull-to-refresh
 * and load-more gestures call doOnRefreshListener and doOnLoadMoreListener, and the subclass ends
 * them with stopRefresh, stopLoadMore or setIsLastPage. Every view is found by id in the layout
 * from getLayoutId.
 */
package com.zalnera.common.mvvm.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.common.mvvm.viewmodel.BaseViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorvinia.cylavik.sdk.platformtools.ResUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * @Description : 单一列表，需要刷新，加载，监听
 */
public abstract class VmBaseListFragment<T extends BaseViewModel<?>> extends VmBaseFragment<T> {


    @NotNull
    public abstract RecyclerView.Adapter<?> getAdapter();

    @NotNull
    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Returning null, the default, adds no decoration.
     */
    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void onMounted(@NotNull View view){
        MethodTracer.enter(77829);
        // Called first so that mViewModel is set and observed before getAdapter and the other
        // getters run, letting them read it.
        super.onMounted(view);
        ((RecyclerView) getView().findViewById(R.id.recyclerView)).setLayoutManager(getLayoutManager());
        ((RecyclerView) getView().findViewById(R.id.recyclerView)).setAdapter(getAdapter());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            ((RecyclerView) getView().findViewById(R.id.recyclerView)).addItemDecoration(decoration);
        }
        initRefreshLayout();
        MethodTracer.exit(77829);
    }

    /**
     * Both gestures stay off unless a subclass returns true; each flag is read once per mount in
     * initRefreshLayout.
     */
    public boolean onEnableLoadMore(){
        return false;
    }

    public boolean onEnableRefresh(){
        return false;
    }

    private void initRefreshLayout(){
        MethodTracer.enter(77830);
        // Header and footer are built from getContext() even when it is null; only the accent
        // colour waits on a non-null context.
        ClassicsHeader header = new ClassicsHeader(getContext());
        ClassicsFooter footer = new ClassicsFooter(getContext());
        Context it = getContext();
        if ( it != null) {
            header.setAccentColor(ContextCompat.getColor(it, R.color.black));
        }
        ((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout)).setRefreshHeader(header);
        ((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout)).setRefreshFooter(footer);
        ((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout)).setEnableLoadMore(onEnableLoadMore());
        ((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout)).setEnableRefresh(onEnableRefresh());
        ((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout)).setOnRefreshListener(
            refreshLayout->{
                MethodTracer.enter(77839);
                Logz.Companion.d("setOnRefreshListener.....");
                // Only the subclass hook runs here; the header keeps refreshing until stopRefresh
                // calls finishRefresh.
                doOnRefreshListener();
                MethodTracer.exit(77839);
            }
        );
        ((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout)).setOnLoadMoreListener(
            refreshLayout->{
                MethodTracer.enter(77842);
                Logz.Companion.d("setOnLoadMoreListener.....");
                // Likewise, the footer stays in its loading state until stopLoadMore calls
                // finishLoadMore.
                doOnLoadMoreListener();
                MethodTracer.exit(77842);
            }
        );
        MethodTracer.exit(77830);
    }

    /**
     * Needs the view to exist, since getView() is not checked for null.
     */
    @NotNull
    public RecyclerView getListView(){
        MethodTracer.enter(77837);
        RecyclerView recyclerView = (RecyclerView)( getView().findViewById(R.id.recyclerView));
        MethodTracer.exit(77837);
        return recyclerView;
    }




    public void stopRefresh(){
        MethodTracer.enter(77832);
        // stopRefresh, setIsLastPage and stopLoadMore each return without effect once the view is
        // gone, so they can be called from callbacks that finish late.
        SmartRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refreshLayout);
        if ( refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        MethodTracer.exit(77832);
    }

    public void setIsLastPage(){
        MethodTracer.enter(77831);
        SmartRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refreshLayout);
        if ( refreshLayout != null) {
            // Turns off load-more for the current view so no further pages are requested; nothing
            // here turns it back on until initRefreshLayout runs on a later mount.
            refreshLayout.setEnableLoadMore(false);
        }
        MethodTracer.exit(77831);
    }

    public void stopLoadMore(){
        MethodTracer.enter(77833);
        SmartRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refreshLayout);
        if ( refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        MethodTracer.exit(77833);
    }

    @Override
    public int getLayoutId() {
        // Besides recyclerView and refreshLayout, this layout is expected to hold llEmptyLayout,
        // emptyIcon, emptyImage and emptyContent for the empty-state methods, which simply skip
        // any that are missing.
        return R.layout.common_fragment_vm_base_list;
    }

    /**
     * 展示或隐藏空布局（图片样式）
     */
    public void onEmpty(boolean show, int res, @NotNull String content){
        MethodTracer.enter(77834);

        // When show is true, the list is hidden and the panel is shown in its image variant:
        // emptyIcon is hidden, emptyImage is visible with drawable res, and emptyContent is set to
        // content.
        if (show){
            LinearLayout linearLayout = getView() == null ? null : getView().findViewById(R.id.llEmptyLayout);
            if ( linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            RecyclerView  rvlist = getView() == null ? null : getView().findViewById(R.id.recyclerView);
            if ( rvlist != null) {
                rvlist.setVisibility(View.GONE);
            }
            IconFontTextView iconFontTextView = getView() == null ? null : getView().findViewById(R.id.emptyIcon);
            if ( iconFontTextView != null) {
                iconFontTextView.setVisibility(View.GONE);
            }
            ImageView imageView = getView() == null ? null : getView().findViewById(R.id.emptyImage);
            if ( imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            imageView = getView() == null ? null : getView().findViewById(R.id.emptyImage);
            if ( imageView != null) {
                // res must be a drawable resource id; getContext() is not checked here.
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), res));
            }
            TextView textView = getView() == null ? null : getView().findViewById(R.id.emptyContent);
            if ( textView != null) {
                textView.setText(content);
            }

        }else {
            // Hiding only swaps panel and list visibility while the icon, image and text keep
            // their last state, so onEmpty(true, r, "x") followed by onEmpty(false, r, "y") leaves
            // emptyImage visible and "x" in emptyContent inside the hidden panel.
            LinearLayout linearLayout = getView() == null ? null : getView().findViewById(R.id.llEmptyLayout);
            if ( linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            RecyclerView rvlist = getView() == null ? null : getView().findViewById(R.id.recyclerView);
            if ( rvlist != null) {
                rvlist.setVisibility(View.VISIBLE);
            }
        }

        MethodTracer.exit(77834);
    }

    /**
     * 展示或隐藏空布局（图标字体样式）
     */
    public void onEmptyIcon(boolean show,int res, @NotNull String content) {
        MethodTracer.enter(77836);

        // This is the same switch as onEmpty, but in the icon-font variant: emptyIcon is shown and
        // emptyImage is hidden.
        if (show){
            LinearLayout linearLayout = getView() == null ? null : getView().findViewById(R.id.llEmptyLayout);
            if ( linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            RecyclerView  rvlist = getView() == null ? null : getView().findViewById(R.id.recyclerView);
            if ( rvlist != null) {
                rvlist.setVisibility(View.GONE);
            }
            IconFontTextView iconFontTextView = getView() == null ? null : getView().findViewById(R.id.emptyIcon);
            if ( iconFontTextView != null) {
                iconFontTextView.setVisibility(View.VISIBLE);
            }
            ImageView imageView = getView() == null ? null : getView().findViewById(R.id.emptyImage);
            if ( imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            iconFontTextView = getView() == null ? null : getView().findViewById(R.id.emptyIcon);
            if ( iconFontTextView != null) {
                // Here res is a string resource id, and the string looked up for it goes into the
                // icon-font view.
                iconFontTextView.setText(ResUtil.getString(res));
            }
            TextView textView = getView() == null ? null : getView().findViewById(R.id.emptyContent);
            if ( textView != null) {
                textView.setText(content);
            }

        }else {
            LinearLayout linearLayout = getView() == null ? null : getView().findViewById(R.id.llEmptyLayout);
            if ( linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            RecyclerView rvlist = getView() == null ? null : getView().findViewById(R.id.recyclerView);
            if ( rvlist != null) {
                rvlist.setVisibility(View.VISIBLE);
            }
        }
        MethodTracer.exit(77836);
    }


    public abstract void doOnRefreshListener();

    public abstract void doOnLoadMoreListener();


}
