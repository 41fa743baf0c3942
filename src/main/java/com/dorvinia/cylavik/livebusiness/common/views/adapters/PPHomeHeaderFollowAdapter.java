/*
 * Binds followed users into RecyclerView items that show a name, a rounded avatar and a status
 * label, and turns each item's click into an action. On click, the user's action string is parsed
 * as JSON into an Action and handed to the host action service with the adapter's context. After
 * that, a follow click is reported with the user's id. On every bind, bindState and bindUser (or
 * the null-entry branch) set each view a reused holder may still show.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import app.common.Logger2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PPHomeHeaderFollowAdapter extends RecyclerView.Adapter<PPHomeHeaderFollowAdapter.FollowViewHolder> {

  private Context context;
  private List<LiveFollowUser> users;

  public PPHomeHeaderFollowAdapter(Context context, List<LiveFollowUser> users){
    this.context = context;
    this.users = users;
  }

  /**
   * Reads the list with no null check, so users must not be null.
   */
  @Override public int getItemCount() {
    return users.size();
  }

  @Override public void onBindViewHolder(FollowViewHolder holder, final int position) {
    final LiveFollowUser followUser = users.get(position);
    // A null entry is shown empty and runs no action.
    if (followUser!=null){
      holder.bindState(followUser.statusColor,followUser.status);
      holder.bindUser(followUser.portrait,followUser.name);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A JSON parse failure is logged and leaves action null. The click then does nothing and
          // no report is sent. The report is also skipped when the host action service is absent.
          Action action = null;
          try {
            action = Action.parseJson(new JSONObject(followUser.action),"");
          } catch (JSONException e) {
            Logger2.error(e);
          }
          IActionService service = ModuleServiceUtil.HostService.actionService;
          if ( action != null && service != null) {
            service.action(action,context,"");
            LiveLanvoTixServiceManager.get().getRoomMemberService().reportHomeFollowClick(followUser.id);
          }
        }
      });
    } else {
      // Resets the status views, name, avatar and click listener, because a recycled holder may
      // still show an earlier user.
      holder.bindState(0, null);
      holder.nameView.setText("");
      holder.avatarView.setImageResource(R.drawable.default_image);
      holder.itemView.setOnClickListener(null);
    }
  }

  @Override public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FollowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_header_follow_view, parent, false));
  }

  class FollowViewHolder extends RecyclerView.ViewHolder{
    public TextView nameView;
    public ImageView avatarView;
    public TextView livingStateView;
    public TextView playingStateView;

    public FollowViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_user_name);
      avatarView = itemView.findViewById(R.id.ivAvater);
      livingStateView = itemView.findViewById(R.id.living_state);
      playingStateView = itemView.findViewById(R.id.plaing_state);
    }

    public void bindUser(String portrait,String name){
      // A null name is shown as an empty string.
      nameView.setText(name==null?"":name);
      LZImageLoader.getInstance().displayImage(portrait, avatarView, new ImageLoaderOptions.Builder()
          .centerCrop()
          .roundCorner(DensityUtils.dpToPx(8.0F))
          .placeholder(R.drawable.default_image)
          .build());
    }

    /**
     * The two status texts in the check go to the playing view, and any other non-empty status
     * goes to the living view. An empty or null status hides both, so after each call exactly one
     * view or neither is visible.
     */
    public void bindState(long stateColor,String status){
      if (!TextUtils.isEmpty(status)){
        if("正在玩".equals(status)||"预告中".equals(status)){
          livingStateView.setVisibility(View.GONE);
          playingStateView.setVisibility(View.VISIBLE);
          playingStateView.setText(""+status);
        }else{
          livingStateView.setVisibility(View.VISIBLE);
          playingStateView.setVisibility(View.GONE);
          livingStateView.setText(""+status);
        }
      }else{
        livingStateView.setVisibility(View.GONE);
        playingStateView.setVisibility(View.GONE);
      }
    }
  }
}
