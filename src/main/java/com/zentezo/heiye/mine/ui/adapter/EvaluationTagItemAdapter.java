/*
 * Binds a list of SkillEvalTagItem entries into rows of the same evaluation tag layout, with the
 * base adapter inflating rows through createItemView and filling them through bindItemView. Each
 * row shows the item's name, and shows its count only when it is above one. The adapter's tag
 * object and click listener are copied onto each row's root view at bind time, so rows bound
 * earlier keep the old values until they are bound again.
 */
package com.zentezo.heiye.mine.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.SkillEvalTagItem;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.viewholder.ViewHolder;

import java.util.List;

/**
 * 技能评价对应的标签列表适配器
 */
public final class EvaluationTagItemAdapter extends BaseRecylerAdapter<SkillEvalTagItem> {

  public Object tag;
  /**
   * Shared by every row and handed the clicked root view, whose tag is the adapter-wide tag rather
   * than anything about that row's position or item.
   */
  public View.OnClickListener itemClickListener;

  public final View.OnClickListener getItemClickListener() {
    return itemClickListener;
  }

  public EvaluationTagItemAdapter(List<SkillEvalTagItem> tags) {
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
    MethodTracer.enter(61323);
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_item_eva_tag_view, viewGroup, false);
    MethodTracer.exit(61323);
    return inflate;
  }

  @Override
  public void bindItemView(ViewHolder viewHolder, int i, SkillEvalTagItem item) {
    MethodTracer.enter(61324);
    TextView tagText = viewHolder.getTextView(R.id.evaTagText);
    TextView evaTagCount = viewHolder.getTextView(R.id.evaTagCount);
    tagText.setText(item.getName());
    // A count of 2 is shown as "2", while a count of 1 or less hides the count view.
    if (item.getCount() > 1) {
      evaTagCount.setText(String.valueOf(item.getCount()));
      ViewExtKt.show(evaTagCount);
    } else {
      ViewExtKt.hide(evaTagCount);
    }
    viewHolder.getRootView().setTag(this.tag);
    viewHolder.getRootView().setOnClickListener(this.itemClickListener);
    MethodTracer.exit(61324);
  }
}
