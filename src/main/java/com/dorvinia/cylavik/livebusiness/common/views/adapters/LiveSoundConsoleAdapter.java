/*
 * Shows sound console entries as RecyclerView items, each with an image, a name, a selection
 * marker and an adjustable marker. The selection lives in the isSelected flag on the items
 * themselves: selectItem sets that flag and redraws, and getSelectedItem reads it back.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.common.base.models.bean.SoundConsoleInfo;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.List;

public class LiveSoundConsoleAdapter extends BaseRecylerAdapter<SoundConsoleInfo> {

  public LiveSoundConsoleAdapter(List<SoundConsoleInfo> datas) {
    super(datas);
  }

  @Override
  public View createItemView(ViewGroup parent, int viewType) {
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_live_sound_console_item, parent, false);
  }

  @Override public void bindItemView(ViewHolder holder, int position, SoundConsoleInfo itemData) {
    LZImageLoader.getInstance().displayImage(itemData.imgResId, holder.getImageView(R.id.item_image));
    holder.getTextView(R.id.item_name).setText(itemData.name);
    holder.getView(R.id.item_sign_iftv).setVisibility(itemData.isSelected ? View.VISIBLE : View.GONE);
    holder.getView(R.id.item_is_adjustable).setVisibility(itemData.isAdjustable ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets isSelected to true only at the given index and to false on every other item, so at most
   * one item stays selected. An index outside the list clears every item. The whole list is then
   * redrawn.
   */
  public void selectItem(int prosition) {
    for (int i = 0; i < mDataList.size(); i++) {
      mDataList.get(i).isSelected = i == prosition ? true : false;
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the first item whose flag is set. With none selected it falls back to the first item,
   * so null comes back only for a null or empty list.
   */
  public SoundConsoleInfo getSelectedItem() {
    if (mDataList==null||mDataList.size()==0){
      return null;
    }
    for (int i = 0; i < mDataList.size(); i++) {
      if (mDataList.get(i).isSelected){
        return mDataList.get(i);
      }
    }
    return mDataList.get(0);
  }
}
