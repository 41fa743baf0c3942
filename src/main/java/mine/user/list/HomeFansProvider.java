/*
 * Binds fan and follow list entries to HomeFansItem views in a LayoutProvider-driven list.
 * createViewHolder builds each item view in code, attaches the provider's click listener and wraps
 * the view in a holder. bindViewHolder records the position and passes the bean, together with the
 * followEnabled flag, to the item.
 */
package mine.user.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.HomeFansItem;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

public class HomeFansProvider  extends LayoutProvider<UserFansFollowBean, HomeFansProvider.HomeFansViewHolder> {

    /**
     * Read at bind time, not at creation, so a change affects only rows bound after it.
     */
    public boolean followEnabled;

    public HomeFansItem.OnUserFansItemClickListener clickListener;

    public HomeFansProvider(HomeFansItem.OnUserFansItemClickListener clickListener,boolean followEnabled){
        this.clickListener = clickListener;
        this.followEnabled = followEnabled;
    }

    /**
     * Inner, non-static class, so bindData can read the enclosing provider's followEnabled.
     */
    public class HomeFansViewHolder extends ViewHolder{

        public HomeFansItem item;

        public HomeFansViewHolder(View itemView) {
            super(itemView);
            // createViewHolder passes a HomeFansItem here; any other View type would throw
            // ClassCastException.
            item = (HomeFansItem) itemView;
        }

        public void bindData(UserFansFollowBean bean) {
            MethodTracer.i(29967);
            // A null bean skips setData, so the view keeps whatever a previous bind put there.
            if (item != null && bean != null) {
                item.setData(bean,followEnabled);
            }
            MethodTracer.o(29967);
        }
    }


    @Override
    public void bindViewHolder(HomeFansViewHolder holder, UserFansFollowBean bean, int position) {
        MethodTracer.i(29969);
        if (holder != null) {
            holder.setPosition(position);
            holder.bindData(bean);
        }
        MethodTracer.o(29969);
    }

    @Override
    public HomeFansViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(29968);
        // The row is built in code from the parent's Context rather than inflated from a layout
        // resource.
        HomeFansItem item = new HomeFansItem(parent.getContext());
        item.setOnUserFansItemClickListener(clickListener);
        HomeFansViewHolder holder = new HomeFansViewHolder(item);
        MethodTracer.o(29968);
        return holder;
    }
}
