/*
 * Adapter provider for follow/fans rows. createViewHolder builds each row in code and attaches the
 * shared click listener once. bindViewHolder then sets the row's position and data each time a
 * recycled row is reused. followEnabled is read at bind time, so a change to it affects only rows
 * bound afterwards.
 */
package zalnera.kotlin.fans.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

/**
 * Shows each UserFansFollowBean of the follow/fans lists as a HomeFansItem built in code; the
 * relation (follow) button is shown when followEnabled is set.
 */
public class HomeFansItemProvider extends LayoutProvider<UserFansFollowBean, HomeFansItemProvider.HomeFansItemViewHolder> {

    public boolean followEnabled;

    public HomeFansItem.OnUserFansItemClickListener clickListener;

    public HomeFansItemProvider(HomeFansItem.OnUserFansItemClickListener clickListener, boolean followEnabled) {
        this.clickListener = clickListener;
        this.followEnabled = followEnabled;
    }

    public class HomeFansItemViewHolder extends ViewHolder {

        public HomeFansItem item;

        public HomeFansItemViewHolder(View itemView) {
            super(itemView);
            // The cast holds because createViewHolder always passes a HomeFansItem as the item
            // view.
            item = (HomeFansItem) itemView;
        }

        public void bindData(UserFansFollowBean bean) {
            if (item != null && bean != null) {
                // With a null item or bean, the row keeps whatever data it showed before.
                item.setData(bean, followEnabled);
            }
        }
    }

    @Override
    public void bindViewHolder(HomeFansItemViewHolder holder, UserFansFollowBean bean, int position) {
        if (holder != null) {
            // The position is stored on every bind, even when the bean is null.
            holder.setPosition(position);
            holder.bindData(bean);
        }
    }

    @Override
    public HomeFansItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        HomeFansItem item = new HomeFansItem(parent.getContext());
        // The listener is attached at creation rather than per bind, so rebinding never replaces
        // it.
        item.setOnUserFansItemClickListener(clickListener);
        return new HomeFansItemViewHolder(item);
    }
}
