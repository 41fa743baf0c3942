/*
 * Abstract multitype binder for list items whose views are built by subclasses. Creation wraps
 * createItemView in a LiveViewHolder, and binding casts the holder back to that type. Binding then
 * installs a click listener and, for double-click layouts, a double-click listener, and finally
 * hands the position and item to the view. The listeners forward to onItemClick and
 * onItemDoubleClick, which do nothing unless a subclass overrides them.
 */
package live.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomDoubleClickLayout;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.component.common.ui.adapter.viewHolder.LiveViewHolder;

import me.drakeet.multitype.Item;

import me.drakeet.multitype.ItemViewBinder;

public abstract class LiveItemBinder extends ItemViewBinder<Item, RecyclerView.ViewHolder> {
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
      MethodTracer.i(13495);
      // The cast relies on holders coming from onCreateViewHolder, which always builds a
      // LiveViewHolder.
      this.bindItem((LiveViewHolder)holder, item);
      MethodTracer.o(13495);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      MethodTracer.i(13496);
      LiveViewHolder viewHolder = this.createViewHolder(inflater, parent);
      MethodTracer.o(13496);
      return viewHolder;
   }

   public void bindItem(final LiveViewHolder holder, final Item item) {
      MethodTracer.i(13493);
      holder.getView().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            MethodTracer.i(13491);
            CobraClickReport.startTrace(view);
            // The position is read when the click happens, not at bind time, so it follows later
            // moves in the adapter.
            LiveItemBinder.this.onItemClick(view, holder.getAdapterPosition(), item);
            CobraClickReport.reportSafely(0);
            MethodTracer.o(13491);
         }
      });
      // Only views implementing the double-click layout get a double-click listener; other views
      // handle single clicks only.
      if (holder.getView() instanceof ICustomDoubleClickLayout) {
         ((ICustomDoubleClickLayout)holder.getView()).setOnDoubleClickListener(new ICustomDoubleClickLayout.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View view) {
               MethodTracer.i(13492);
               LiveItemBinder.this.onItemDoubleClick(view, holder.getAdapterPosition(), item);
               MethodTracer.o(13492);
            }
         });
      }

      ((LiveIItemView)holder.getView()).setData(holder.getAdapterPosition(), item);
      MethodTracer.o(13493);
   }

   /**
    * The returned view must implement LiveIItemView, or bindItem throws a ClassCastException when
    * it hands over the data.
    */
   public abstract View createItemView(LayoutInflater inflater, ViewGroup parent);

   public LiveViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      MethodTracer.i(13494);
      LiveViewHolder viewHolder = new LiveViewHolder(this.createItemView(inflater, parent));
      MethodTracer.o(13494);
      return viewHolder;
   }

   public void onItemClick(View view, int position, Item item) {
   }

   public void onItemDoubleClick(View view, int position, Item item) {
   }
}
