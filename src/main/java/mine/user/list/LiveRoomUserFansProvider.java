/*
 * Same binding pattern as the home fans list, but for LiveRoomUserFansItem rows. createViewHolder
 * constructs the item in code with the shared click listener already attached. bindViewHolder
 * stores the position on the holder and then hands the bean and followEnabled to the item through
 * bindData.
 */
package mine.user.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.LiveRoomUserFansItem;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

public class LiveRoomUserFansProvider  extends LayoutProvider<UserFansFollowBean, LiveRoomUserFansProvider.LiveRoomUserFansViewHolder> {

    /**
     * Not copied into the views; each bind reads the current value.
     */
    public boolean followEnabled;

    public LiveRoomUserFansItem.OnUserFansItemClickListener clickListener;

    public LiveRoomUserFansProvider(LiveRoomUserFansItem.OnUserFansItemClickListener clickListener,boolean followEnabled){
        this.clickListener = clickListener;
        this.followEnabled = followEnabled;
    }

    /**
     * Non-static so that bindData can reach followEnabled on the provider that created it.
     */
    public class LiveRoomUserFansViewHolder extends ViewHolder{

        public LiveRoomUserFansItem item;

        public LiveRoomUserFansViewHolder(View itemView) {
            super(itemView);
            // Relies on createViewHolder supplying a LiveRoomUserFansItem; a different view type
            // fails here with ClassCastException.
            item = (LiveRoomUserFansItem) itemView;
        }

        public void bindData(UserFansFollowBean bean) {
            MethodTracer.i(29980);
            // Binding is skipped when either the item or the bean is null.
            if (item != null && bean != null) {
                item.setData(bean,followEnabled);
            }
            MethodTracer.o(29980);
        }
    }


    @Override
    public void bindViewHolder(LiveRoomUserFansViewHolder holder, UserFansFollowBean bean, int position) {
        MethodTracer.i(29982);
        if (holder != null) {
            // The position is set before binding, so the item already has it when setData runs.
            holder.setPosition(position);
            holder.bindData(bean);
        }
        MethodTracer.o(29982);
    }

    @Override
    public LiveRoomUserFansViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(29981);
        // Each row gets its own view instance, but all rows share one listener object.
        LiveRoomUserFansItem item = new LiveRoomUserFansItem(parent.getContext());
        item.setOnUserFansItemClickListener(clickListener);
        LiveRoomUserFansViewHolder holder = new LiveRoomUserFansViewHolder(item);
        MethodTracer.o(29981);
        return holder;
    }
}
