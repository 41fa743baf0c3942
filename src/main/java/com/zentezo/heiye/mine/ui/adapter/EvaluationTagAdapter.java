/*
 * Shows a list of skill evaluation tag statistics, one row per entry, through the base adapter,
 * which inflates rows with createItemView and fills them with bindItemView. Each row shows the tag
 * name, and shows the count only when it is above one. One shared tag object and one click
 * listener, set through the setters, are attached to every row's root view when that row is bound.
 */
package com.zentezo.heiye.mine.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.zentezo.zalnera.ZalneRaBusiness;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.viewholder.ViewHolder;

import java.util.List;

/**
 * 技能评价对应的标签列表适配器
 */
public final class EvaluationTagAdapter extends BaseRecylerAdapter<ZalneRaBusiness.structSkillEvalTagStatInfo> {
  /**
   * Attached unchanged to every row's root view, so a listener reading view.getTag() gets this
   * same object for any row; changing it only affects rows bound afterwards.
   */
  public Object tag;
  public View.OnClickListener itemClickListener;

  public final View.OnClickListener getItemClickListener() {
    return itemClickListener;
  }

  public EvaluationTagAdapter(List<ZalneRaBusiness.structSkillEvalTagStatInfo> tags) {
    super(tags);
  }

  public final Object getTag() {
    return tag;
  }


  public final void setTag(Object obj) {
    tag = obj;
  }

  public final void setItemClickListener(View.OnClickListener onClickListener) {
    itemClickListener = onClickListener;
  }

  @Override
  public View createItemView(ViewGroup viewGroup, int i) {
    MethodTracer.enter(83065);
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_item_eva_tag_view, viewGroup, false);
    MethodTracer.exit(83065);
    return inflate;
  }

  @Override
  public void bindItemView(ViewHolder viewHolder, int i, ZalneRaBusiness.structSkillEvalTagStatInfo info) {
    MethodTracer.enter(83066);
    TextView tagText = viewHolder.getTextView(R.id.evaTagText);
    TextView evaTagCount = viewHolder.getTextView(R.id.evaTagCount);
    tagText.setText(info.getName());
    // A count of 3 shows "3", while a count of 1, 0 or less hides the count view and leaves only
    // the name.
    if (info.getCount() > 1) {
      evaTagCount.setText(String.valueOf(info.getCount()));
      ViewExtKt.show(evaTagCount);
    } else {
      ViewExtKt.hide(evaTagCount);
    }
    viewHolder.getRootView().setTag(this.tag);
    viewHolder.getRootView().setOnClickListener(this.itemClickListener);
    MethodTracer.exit(83066);
  }
}
