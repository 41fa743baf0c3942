/*
 * Supplies list rows for LiveProduct items: each row is a LiveProductView wrapped in a ViewHolder.
 * Binding stores the row position, fills the view from the product, and attaches a click handler.
 * The handler forwards the product to whatever listener is set when the tap happens.
 */
package com.dorvinia.cylavik.activities.wallet.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.dorvinia.cylavik.util.pay.LiveProduct;

public class LiveProductProvider extends LayoutProvider<LiveProduct,LiveProductProvider.ViewHolder> {

    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still receives
     * clicks; a null listener makes taps do nothing.
     */
    private OnLiveProductClickListener clickListener;

    public void setClickListener(OnLiveProductClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LiveProductView productView=new LiveProductView(parent.getContext());
        return new ViewHolder(productView);
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull final LiveProduct o, int index) {
        if (holder != null) {
            holder.setPosition(index);
            holder.bind(o);
        }
    }

    public interface OnLiveProductClickListener{
        void onLiveProductClick(LiveProduct o);
    }

    public class ViewHolder extends LayoutProvider.ViewHolder{

        LiveProductView productView;
        public ViewHolder(View itemView) {
            super(itemView);
            productView=(LiveProductView) itemView;
        }

        /**
         * Data is applied only when both the view and the product exist, but a click handler is
         * attached on every bind.
         */
        void bind(@NonNull final LiveProduct o) {
            if(itemView!=null&&o!=null){
                productView.setData(o);
            }
            // A new listener replaces the old one on each bind, so a recycled row reports the
            // product it now shows, not an earlier one.
            productView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!= null) {
                        clickListener.onLiveProductClick(o);
                    }
                }
            });
        }
    }

}
