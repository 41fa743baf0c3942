/*
 * Abstract row adapter for a list of users of type T, using the jockey manager layout. bindItem
 * with a ViewHolder fetches the avatar, nickname, ban tip and gender/age views. It hands them,
 * with the item, to abstract hooks that subclasses implement, and makes a tap on the row open the
 * user's profile. The RVHolder overload adds a cancel-button handler, which reports the row's
 * current position and item to the listener given to setOperationClickListener.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.zentezo.hy.basic.ui.adapters.base.RVHolder;
import app.viewholder.ViewHolder;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 直播管理
 */
public abstract class LiveJockeyMangerUserAdapter<T> extends BaseRecylerAdapter<T> {

  /**
   * Listener for the cancel button. It may be null, in which case taps on that button do nothing.
   */
  private LiveMangerUserAdapter.OnOpreationClickListenter operationClickListener;

  /**
   * Callback receiving the position and item of the row whose cancel button was tapped.
   */
  public interface OnOpreationClickListenter<T> {
    void onClick(int position, T data);
  }

  public LiveJockeyMangerUserAdapter(List<T> mDataList) {
    super(mDataList);
  }

  public void setOperationClickListener(LiveMangerUserAdapter.OnOpreationClickListenter operationClickListener) {
    this.operationClickListener = operationClickListener;
  }

  @Override
  public View createItemView(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_live_jockey_manager_user_list_item, parent, false);
    return itemView;
  }

  /**
   * The cast is unchecked, so the item is assumed to be a T when the hooks receive it.
   */
  @Override
  public void bindItemView(ViewHolder holder, int position, Object item) {
    bindItem(holder, position, (T) item);
  }

  /**
   * Binds one row: tapping the row opens the profile for data, and the subclass hooks fill the
   * remaining views.
   */
  public void bindItem(ViewHolder holder, final int position, final T data) {
    CircleImageView avatarView = (CircleImageView) holder.getView(R.id.iv_live_manager_avatar);
    TextView nickNameView = holder.getTextView(R.id.tv_live_manager_nickname);
    TextView banTipView = holder.getTextView(R.id.tv_live_manager_ban_tip);
    GenderAndAgeLayout genderAndAgeLayout = (GenderAndAgeLayout) holder.getView(R.id.tv_live_manager_gender);
    bindGenderAge(data, genderAndAgeLayout);
    // A new listener replaces the old one on each bind, so a recycled row opens the profile of the
    // item it currently shows.
    holder.getRootView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openUserProfile(holder.getRootView(), data);
      }
    });
    bindAvatar(data, avatarView);
    bindNickname(data, nickNameView);
    bindBanTip(data, banTipView);
  }

  abstract void openUserProfile(View v, T zalneRaUser);

  /**
   * Runs the base bind first, then sets the cancel handler on the bound row.
   */
  @Override
  public void bindItem(final RVHolder holder, int pos) {
    super.bindItem(holder, pos);
    holder.getBinding().getView(R.id.tv_live_manager_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the position at tap time instead of using pos, so the reported item matches the
        // row even after the list changes. A negative value means the row has no current layout
        // position, and the tap is ignored.
        int pos = holder.getLayoutPosition();
        if (pos < 0) {
          return;
        }
        if (operationClickListener != null) {
          operationClickListener.onClick(pos, getItem(pos));
        }
      }
    });
  }


  /**
   * 设置昵称
   *
   * @param data new data
   */
  abstract void bindNickname(T data, TextView nickNameView);


  /**
   * 设置头像
   *
   * @param data new data
   */
  abstract void bindAvatar(T data, CircleImageView avatarView);


  /**
   * 设置性别和年龄
   *
   * @param data new data
   */
  abstract void bindGenderAge(T data, GenderAndAgeLayout genderAndAgeLayout);


  /**
   * 设置banTip
   *
   * @param data new data
   */
  abstract void bindBanTip(T data, TextView tipView);



}
