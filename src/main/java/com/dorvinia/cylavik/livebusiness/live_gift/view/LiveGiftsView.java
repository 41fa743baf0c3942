/*
 * Shows one page of gift products in a RecyclerView inside a FrameLayout and tracks which product
 * is selected. init inflates the layout, binds the list, and attaches a MultiTypeAdapter to the
 * view's own products list. That list object is never replaced, so setData and updateProducts
 * clear and refill it in place. A click on an item updates the selection flags through
 * setSelectedProduct, then reports the page index, position and product to the registered
 * listener.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;

import platform.ui.widget.list.multitype.provider.binder.base.FansMedalItemBinder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 展示多个LiveGiftProduct
 *
 */
public class LiveGiftsView extends FrameLayout implements ICustomLayout, LiveIItemView {

    public static final int GIFT_COLUMN_COUNT = 4;
    /**
     * Holds a reference to the same products list the view owns, so the adapter only sees new data
     * when that list is changed in place and notified.
     */
    public MultiTypeAdapter adapter;
    @BindView(R.id.live_list_view)
    public RecyclerView mRecyclerView;

    /**
     * The product currently marked selected; it may be null, or a product that is not in the
     * current page's list.
     */
    public LiveGiftProduct selectedProduct;
    public List<LiveGiftProduct> products;
    public OnProductClickListener productClickListener;
    /**
     * Set by updateProducts and passed back on every click, so one listener can tell which page's
     * view fired.
     */
    public int pageIndex;

    public interface OnProductClickListener {
        void onProductSelected(int pageIndex, int position, LiveGiftProduct product);
    }

    public LiveGiftsView(@NonNull Context context) {
        super(context);
        this.init(context, null, 0);
    }

    public LiveGiftsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0);
    }

    public LiveGiftsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout has this four-argument constructor only from API 21; defStyleRes is passed to
     * super but not on to init.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveGiftsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fun_gift_list;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleRes) {
        MethodTracer.enter(104035);
        // The layout must be inflated before ButterKnife.bind, because binding looks up
        // R.id.live_list_view among the children and throws if it is missing.
        LiveGiftsView.inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // The cast holds because FrameLayout returns FrameLayout.LayoutParams from this method;
        // height becomes WRAP_CONTENT so the view takes only as much height as its rows need.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.generateDefaultLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        this.setLayoutParams(params);
        products = new ArrayList<>();
        adapter = new MultiTypeAdapter(products);
        adapter.register(LiveGiftProduct.class, new FansMedalItemBinder<LiveGiftProduct, FunGiftItemView>() {
            @Override
            public void onItemClick(FunGiftItemView view, int position, LiveGiftProduct item) {
                MethodTracer.enter(51355);
                super.onItemClick(view, position, item);
                // The clicked view is highlighted first; setSelectedProduct then moves the model
                // flags and refreshes the old and new rows before the listener is called.
                view.setSelected(true);
                setSelectedProduct(item);
                if (productClickListener != null) {
                    productClickListener.onProductSelected(pageIndex, position, item);
                }
                MethodTracer.exit(51355);
            }

            @NonNull
            @Override
            public FunGiftItemView createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                MethodTracer.enter(51352);
                FunGiftItemView view = new FunGiftItemView(parent.getContext());
                MethodTracer.exit(51352);
                return view;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        // With no item animator, the notifyItemChanged calls in setSelectedProduct rebind rows
        // without a change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Each item gets 8dp on its left and right and 16dp on top, so neighbouring items sit
            // 16dp apart (8 + 8) and edge items keep 8dp from the sides.
            public final int sideSpacing = DensityUtils.dpToPx(8.0F);
            public final int topSpacing = DensityUtils.dpToPx(16.0F);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                MethodTracer.enter(64592);
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = outRect.right = sideSpacing;
                outRect.top = topSpacing;
                MethodTracer.exit(64592);
            }
        });
        MethodTracer.exit(104035);
    }

    @Override
    public void setData(int position, Object data) {
        MethodTracer.enter(104038);
        // position is used as the page index, and data must be a List of LiveGiftProduct; any
        // other object fails the cast here.
        this.updateProducts(position, (List<LiveGiftProduct>) data);
        MethodTracer.exit(104038);
    }

    public void setProductClickListener(OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setSelectedProduct(LiveGiftProduct product) {
        MethodTracer.enter(104037);
        // indexOf compares with equals and returns -1 when the product is null or not on this
        // page; in that case no flag changes and no row refresh happen.
        int lastIndex = this.products.indexOf(selectedProduct);
        int currentIndex = this.products.indexOf(product);
        // The old flag is cleared before the new one is set, so selecting the already-selected
        // product at index 2 ends with it marked true, after two refreshes of row 2.
        if (lastIndex != -1) {
            selectedProduct.isSelected = false;
            adapter.notifyItemChanged(lastIndex);
        }
        if (currentIndex != -1) {
            product.isSelected = true;
            adapter.notifyItemChanged(currentIndex);
        }
        // The product is stored even when it is not on this page.
        selectedProduct = product;
        MethodTracer.exit(104037);
    }

    public void updateProducts(int pageIndex, List<LiveGiftProduct> products) {
        MethodTracer.enter(104036);
        this.pageIndex = pageIndex;
        // The contents are replaced rather than the list object, because the adapter keeps its
        // reference to this.products; notifyDataSetChanged then rebinds every row.
        this.products.clear();
        this.products.addAll(products);
        this.adapter.notifyDataSetChanged();
        MethodTracer.exit(104036);
    }
}
