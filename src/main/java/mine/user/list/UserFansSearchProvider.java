/*
 * Multitype binder for a search bar row backed by UserFansSearchEditorBarView. Each bind hands the
 * view its adapter position, the search item and the provider's current keyword.
 */
package mine.user.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.bean.UserFansSearchItem;
import com.zentezo.heiye.mine.ui.view.UserFansSearchEditorBarView;
import com.zentezo.hy.basic.ui.widget.holder.SimpleViewHolder;

public class UserFansSearchProvider  extends me.drakeet.multitype.ItemViewBinder<UserFansSearchItem, SimpleViewHolder> {

    /**
     * Read at bind time; it stays null until set, and a new value shows only after the row is
     * bound again.
     */
    public String keyword;

    @Override
    public SimpleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(29995);
        SimpleViewHolder holder = new SimpleViewHolder(new UserFansSearchEditorBarView(parent.getContext()));
        MethodTracer.o(29995);
        return holder;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, UserFansSearchItem searchItem) {
        MethodTracer.i(29996);
        View itemView = holder.itemView;
        // The instanceof check leaves a row unchanged if its view is not the search bar.
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while adapter changes are
        // pending.
        if (itemView instanceof UserFansSearchEditorBarView) {
            ((UserFansSearchEditorBarView) itemView).setSearchData(holder.getAdapterPosition(), searchItem,keyword);
        }
        MethodTracer.o(29996);
    }
}
