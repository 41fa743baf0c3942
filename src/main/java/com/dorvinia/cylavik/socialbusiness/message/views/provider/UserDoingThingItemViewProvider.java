/*
 * Supplies the row type for UserDoingThing items in a multitype list adapter. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder, whose constructor has ButterKnife fill its
 * view fields and attach the row click. onBindViewHolder casts the generic holder and item and
 * passes them to bindItem. bindItem only records the position on the holder.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.ItemBindProvider;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import me.drakeet.multitype.Item;

import model.UserDoingThing;

public class UserDoingThingItemViewProvider extends ItemBindProvider {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(120894);
        // With attachToRoot false, parent supplies the layout params and RecyclerView attaches the
        // row itself; true would return the parent instead of the row.
        RecyclerView.ViewHolder viewHolder = new UserDoingThingItemViewProvider.ViewHolder(layoutInflater.inflate(R.layout.social_view_user_doing_thing_item,
                parent,
                false));
        MethodTracer.exit(120894);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Item item, int position) {
        MethodTracer.enter(120895);
        // Both casts assume this provider is registered only for UserDoingThing items and only
        // receives holders it created. Any other type throws ClassCastException.
        bindItem(((UserDoingThingItemViewProvider.ViewHolder) holder), (UserDoingThing) item, position);
        MethodTracer.exit(120895);
    }

    /**
     * Binding consists only of storing position on the holder; none of the row's views are written
     * here.
     */
    public void bindItem(final @NonNull UserDoingThingItemViewProvider.ViewHolder holder, final @NonNull UserDoingThing doingThingUser, int position) {
        MethodTracer.enter(120893);
        holder.setPosition(position);
        MethodTracer.exit(120893);
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to the provider that created
     * it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the position from the most recent bind, and is not updated if the row moves
         * without being rebound.
         */
        public int position;
        @BindView(R.id.portrait_view)
        RoundedImageView portraitView;
        @BindView(R.id.identity_view)
        ImageView identityView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.gender_view)
        IconFontTextView genderView;
        @BindView(R.id.status_view)
        TextView statusView;
        @BindView(R.id.ll_statu)
        View mLlStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated ViewHolder_ViewBinding, which fills the
            // @BindView fields and wires the click, so those fields must not be private.
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Reached through the generated binding's debounced listener on
         * user_doing_thing_item_layout.
         */
        @OnClick(R.id.user_doing_thing_item_layout)
        public void onViewClicked() {
            MethodTracer.enter(120890);
            throw null;
        }
    }
}
