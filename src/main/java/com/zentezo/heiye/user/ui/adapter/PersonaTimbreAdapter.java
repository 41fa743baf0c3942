package com.zentezo.heiye.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.heiye.user.R;
import com.zentezo.heiye.mine.bean.PersonaOrTimbreLabel;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Iterator;

@Metadata(
        d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u001d\u0012\u0016\u0010\u0003\u001a\u0012\u0012\u0004\u0012\u00020\u00020\u0004j\b\u0012\u0004\u0012\u00020\u0002`\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u0010\u0007\u001a\u00020\bJ$\u0010\t\u001a\u00020\b2\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u0002H\u0016J\u001a\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\rH\u0016J\u000e\u0010\u0014\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\rJ\u0018\u0010\u0015\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\r2\b\b\u0002\u0010\u0016\u001a\u00020\u0017\u00a8\u0006\u0018"},
        d2 = {"Lcom/zentezo/heiye/user/ui/adapter/PersonaTimbreAdapter;", "Lcom/dorvinia/cylavik/common/base/views/adapters/base/BaseRecylerAdapter;", "Lcom/zentezo/heiye/user/bean/PersonaOrTimbreLabel;", "list", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "(Ljava/util/ArrayList;)V", "clearSelect", "", "onBindViewHolder", "holder", "Lcom/dorvinia/cylavik/common/base/views/adapters/base/ViewHolder;", "position", "", "data", "onCreateViewLayoutID", "Landroid/view/View;", "parent", "Landroid/view/ViewGroup;", "viewType", "onSwitchSelect", "setSelect", "refreshUI", "", "user_release"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class PersonaTimbreAdapter extends BaseRecylerAdapter<PersonaOrTimbreLabel> {

    public PersonaTimbreAdapter(@NotNull ArrayList<PersonaOrTimbreLabel> list) {
        super(list);
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, PersonaOrTimbreLabel data) {
        MethodTracer.start(55894);
        this.bindLabel(holder, position, data);
        MethodTracer.end(55894);
    }

    /**
     * 点击item选中标签或取消选中
     */
    public final void onSwitchSelect(int adapterPosition) {
        MethodTracer.start(55892);
        if (adapterPosition >= 0 && adapterPosition < this.mDataList.size()) {
            this.mDataList.get(adapterPosition).setSelected(!(this.mDataList.get(adapterPosition)).isSelected());
            int index = 0;
            for (int size = this.mDataList.size(); index < size; ++index) {
                if (index != adapterPosition) {
                    PersonaOrTimbreLabel data = this.mDataList.get(index);
                    data.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
        MethodTracer.end(55892);
    }

    @Override
    @NotNull
    public View createItemView(@Nullable ViewGroup parent, int viewType) {
        MethodTracer.start(55816);
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        int layout = R.layout.user_view_persona_timbre_item;
        View view = factory.inflate(layout, parent, false);
        MethodTracer.end(55816);
        return view;
    }

    public void bindLabel(@Nullable ViewHolder holder, int position, @Nullable PersonaOrTimbreLabel data) {
        MethodTracer.start(55817);
        TextView view = (TextView) null;
        if (holder != null) {
            view = holder.getTextView(R.id.tv_content);
        }

        if (data == null || data.isSelected()) {
            if (view != null) {
                view.setText(data != null ? data.getContent() : null);
            }
            if (view != null) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            }

            if (view != null) {
                view.setBackgroundResource(R.drawable.user_bg_radius50_select);
            }
        } else {
            if (view != null) {
                view.setText(data != null ? data.getContent() : null);
            }
            if (view != null) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_3dbeff));
            }

            if (view != null) {
                view.setBackgroundResource(R.drawable.user_bg_radius50_normal);
            }
        }
        MethodTracer.end(55817);
    }

    public final void clearSelect() {
        MethodTracer.start(55893);
        Iterator iterator = this.mDataList.iterator();

        while (iterator.hasNext()) {
            PersonaOrTimbreLabel data = (PersonaOrTimbreLabel) iterator.next();
            data.setSelected(false);
        }

        this.notifyDataSetChanged();
        MethodTracer.end(55893);
    }

    public final void setSelect(int position, boolean refreshUI) {
        MethodTracer.start(55890);
        if (position >= 0 && position < this.mDataList.size()) {
            Iterator iterator = this.mDataList.iterator();

            while (iterator.hasNext()) {
                PersonaOrTimbreLabel data = (PersonaOrTimbreLabel) iterator.next();
                data.setSelected(false);
            }

            this.mDataList.get(position).setSelected(true);
            if (refreshUI) {
                this.notifyDataSetChanged();
            }
        }
        MethodTracer.end(55890);
    }

    // refreshUI 未传入时默认为 true
    public static void setSelect$default(PersonaTimbreAdapter adapter, int position, boolean refreshUI, int mask, Object marker) {
        MethodTracer.start(55891);
        if ((mask & 2) != 0) {
            refreshUI = true;
        }

        adapter.setSelect(position, refreshUI);
        MethodTracer.end(55891);
    }
}
