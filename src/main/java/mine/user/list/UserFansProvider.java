/*
 * Binds fan list entries to UserFansItem views. Besides passing the bean and followEnabled to the
 * item, it applies the bean's layoutConfig padding and margins to the item's first child.
 * createViewHolder builds the item in code with the shared click listener attached. bindViewHolder
 * sets the holder's position and then calls bindData.
 */
package mine.user.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.UserFansItem;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

public class UserFansProvider  extends LayoutProvider<UserFansFollowBean, UserFansProvider.UserFansViewHolder> {

    public UserFansItem.OnUserFansItemClickListener clickListener;

    /**
     * Passed to each item in bindData and read at bind time, so a change shows only on rows bound
     * afterwards.
     */
    public boolean followEnabled;

    public UserFansProvider(UserFansItem.OnUserFansItemClickListener clickListener,boolean followEnabled){
        this.clickListener = clickListener;
        this.followEnabled = followEnabled;
    }

    public class UserFansViewHolder extends ViewHolder {

        public UserFansItem item;

        public UserFansViewHolder(View itemView) {
            super(itemView);
            // Works because createViewHolder wraps a UserFansItem; other view types throw
            // ClassCastException.
            item = (UserFansItem) itemView;

        }

        public void bindData(UserFansFollowBean bean) {
            MethodTracer.i(29990);
            if (item != null && bean != null) {
                item.setData(bean,followEnabled);
            }
            // 按 layoutConfig 设置第一个子视图的内边距和外边距
            item.getChildAt(0).setPadding(
                    bean.layoutConfig.getPaddingLeft(),
                    bean.layoutConfig.getPaddingTop(),
                    bean.layoutConfig.getPaddingRight(),
                    bean.layoutConfig.getPaddingBottom());
            // The cast requires the first child to sit in a RelativeLayout, so that its params are
            // RelativeLayout.LayoutParams; any other params type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item.getChildAt(0).getLayoutParams();
            // Margins are written on every bind, so a recycled view takes the current bean's
            // spacing instead of keeping the previous row's.
            layoutParams.topMargin = bean.layoutConfig.getMarginTop();
            layoutParams.leftMargin = bean.layoutConfig.getMarginLeft();
            layoutParams.rightMargin = bean.layoutConfig.getMarginRight();
            layoutParams.bottomMargin = bean.layoutConfig.getMarginBottom();
            // Setting the changed params back on the view makes it request a new layout; changing
            // the fields alone would not.
            item.getChildAt(0).setLayoutParams(layoutParams);
            MethodTracer.o(29990);
        }
    }


    @Override
    public void bindViewHolder(UserFansViewHolder holder, UserFansFollowBean bean, int position) {
        MethodTracer.i(29992);
        if (holder != null) {
            holder.setPosition(position);
            holder.bindData(bean);
        }
        MethodTracer.o(29992);
    }

    @Override
    public UserFansViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(29991);
        // The view is constructed directly from the parent's Context instead of being inflated,
        // and it gets the provider's single listener.
        UserFansItem item = new UserFansItem(parent.getContext());
        item.setOnUserFansItemClickListener(clickListener);
        UserFansViewHolder holder = new UserFansViewHolder(item);
        MethodTracer.o(29991);
        return holder;
    }
}
