/*
 * Binds one live-room card into an inflated row: cover image, room name, listener count, an
 * optional mark image, the first tag with its background colour, and a strip of online-user
 * portraits. setData stores the card and then runs verifyCard and bindCard. A null card, or one
 * without live data, is ignored, and the view keeps whatever it last bound. The tag colour chosen
 * during binding is also passed to the portrait layout.
 */
package com.dorvinia.cylavik.livebusiness.livehome.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.hy.common.common.live.ui.widget.LiveUpMicPortraitLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.common.glide.GlideImageLoader;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.dorvinia.cylavik.common.base.models.bean.live.ZalneRaTag;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * live 首页 card item view
 *
 */
public class PBLiveHomeCardItemView extends RelativeLayout {

  /**
   * Receives the room cover image that loadCover loads.
   */
  public ImageView avatarView;
  private TextView nameView;
  private TextView onlineCountView;
  private ShapeTvTextView tagView;
  private SVGAImageView svgaPlayer;
  private LiveUpMicPortraitLayout micPortraitLayout;
  private ImageView markView;

  private LiveMediaCard cardData;
  private int position;



  public PBLiveHomeCardItemView(Context context) {
    this(context, null);
  }

  public PBLiveHomeCardItemView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public PBLiveHomeCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.live_view_home_card_item, this);
    findViews();
  }

  private void findViews() {
    avatarView = findViewById(R.id.ivLiveRoomHead);
    nameView = findViewById(R.id.tvLiveRoomName);
    onlineCountView = findViewById(R.id.tvOnlineCount);
    svgaPlayer = findViewById(R.id.svgaPlayer);
    tagView = findViewById(R.id.tvLiveTag);
    micPortraitLayout = findViewById(R.id.liveMicPortrait);
    markView = findViewById(R.id.ivMark);
  }

  // 数据有效性验证
  private void verifyCard() {
    if (cardData != null && cardData.live == null) {
    }
  }

  // 绑定数据
  private void bindCard() {
    // Repeats setData's guard, so bindCard returns quietly if it is reached without live data.
    if (cardData == null || cardData.live == null) {
      return;
    }

    svgaPlayer.c();
    // 加载封面
    loadCover(cardData.live.image);
    // 显示直播间名称
    nameView.setText(TextUtils.isEmpty(cardData.live.name) ? "" : cardData.live.name);
    // 显示在线人数
    onlineCountView.setText(""+cardData.live.totalListeners);

    // The mark is shown only when its URL is non-empty; otherwise the view is hidden, so binding a
    // new card drops an earlier mark.
    if (!TextUtils.isEmpty(cardData.live.mark)){
      markView.setVisibility(VISIBLE);
      GlideImageLoader.instance.loadImage(getContext(),cardData.live.mark,markView);
    }else{
      markView.setVisibility(GONE);
    }

    //显示标签
    String bgcolor = "#ff51c7";
    // Only the first tag is used; an empty tag list or a tag with an empty name hides the tag
    // view, and the portraits then get the default colour.
    if (cardData.live.ppTags.size() > 0) {
      ZalneRaTag liveTag = cardData.live.ppTags.get(0);
      if (!TextUtils.isEmpty(liveTag.name)) {
        tagView.setVisibility(VISIBLE);
        tagView.setText(liveTag.name);
        try {
          // bgcolor takes the tag's string only after parsing succeeds; otherwise the default is used.
          tagView.setNormalBackgroundByParse(Color.parseColor(liveTag.bgColor));
          bgcolor = liveTag.bgColor;
        }catch (Exception e){
          e.printStackTrace();
          tagView.setNormalBackgroundByParse(Color.parseColor(bgcolor));
        }
      } else {
        tagView.setVisibility(GONE);
      }
    } else {
      tagView.setVisibility(GONE);
    }
    // A null avatar list is replaced with an empty one, so the portrait layout always receives a
    // list, together with the tag colour, or the default when no tag colour was parsed.
    List<String> onlineUserAvatars = cardData.live.onlineUserAvatars;
    if (onlineUserAvatars != null){
      micPortraitLayout.setPortraits(onlineUserAvatars,bgcolor);
    } else {
      micPortraitLayout.setPortraits(new ArrayList<String>(),bgcolor);
    }
  }

  public void setData(LiveMediaCard cardData) {
    // Ignored input leaves the previously bound card and its views unchanged.
    if (cardData == null || cardData.live == null) {
      return;
    }

    this.cardData = cardData;

    // 数据有效性验证
    this.verifyCard();
    // 绑定数据
    this.bindCard();
  }

  public void setPosition(int position) {
    this.position = position;
  }
  private ImageLoaderOptions imageOptions;
  /**
   * The options are built on the first load, with 8dp corners and a load animation, and are reused
   * for every later cover on this view.
   */
  private void loadCover(String coverUrl) {
    if (imageOptions == null) {
      imageOptions = new ImageLoaderOptions.Builder()
              .animation(R.anim.anim_load_img)
              .roundCorner(DensityUtils.dpToPx(8))
              .build();
    }
    LZImageLoader.getInstance().displayImage(coverUrl, avatarView, imageOptions);
  }

  public interface LiveCardItemListener {
    void onItemClicked(int pos, LiveMediaCard cardData);
  }
}
