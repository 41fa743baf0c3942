/*
 * Multitype binder for a summary row. It creates a UserSearchSumView in code and binds a
 * CountItem, together with the holder's adapter position, to that view.
 */
package mine.user.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.CountItem;
import com.zentezo.heiye.mine.ui.view.UserSearchSumView;
import com.zentezo.hy.basic.ui.widget.holder.SimpleViewHolder;

public class UserSearchSumProvider  extends me.drakeet.multitype.ItemViewBinder<CountItem, SimpleViewHolder> {

    @Override
    public SimpleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(29999);
        // No layout resource is inflated; the view is built directly from the parent's Context.
        SimpleViewHolder holder = new SimpleViewHolder(new UserSearchSumView(parent.getContext()));
        MethodTracer.o(29999);
        return holder;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, CountItem countItem) {
        MethodTracer.i(30000);
        View itemView = holder.itemView;
        // Rows whose view is not a UserSearchSumView are skipped. The position passed on can be
        // RecyclerView.NO_POSITION (-1) while adapter updates are pending.
        if (itemView instanceof UserSearchSumView) {
            ((UserSearchSumView) itemView).setSumData(holder.getAdapterPosition(), countItem);
        }
        MethodTracer.o(30000);
    }
}
