/*
 * Binds live-room search results from a caller-owned list of SimpleLiveCard into rows that show
 * cover, name, listener count, ID, a state badge and an optional game label. The card list and a
 * parallel list of source strings are held by reference, so their owner must call a notify method
 * after changing them. onBindViewHolder resolves a card's state, turns it into badge text with
 * getStateText and colours with applyStateColors, and stores the row position as the view tag. The
 * click handler reads that tag to find the card, open its live room and report the click with the
 * source at the same index.
 */
package com.zentezo.zalnera.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.heiye.home.utils.SearchReporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveHomeSearchLiveAdapter extends RecyclerView.Adapter<LiveHomeSearchLiveAdapter.LiveCardViewHolder> {

    private Context mContext;
    private List<SimpleLiveCard> mData;
    /**
     * Source strings indexed like mData; a position past the end of this list is reported with an
     * empty source.
     */
    private List<String> mSource;
    /**
     * Built on the first loadAvatar call and reused for every later row.
     */
    private ImageLoaderOptions options;

    /**
     * Looks up the row's child views once per inflated row, so binding does no view searches.
     */
    class LiveCardViewHolder extends RecyclerView.ViewHolder {
        public ShapeTvTextView stateView;
        public ImageView avatarView;
        public TextView peopleCountView;
        public TextView nameView;
        public TextView idView;
        public IconFontTextView peopleIcon;
        public TextView gameView;

        public LiveCardViewHolder(View itemView) {
            super(itemView);
            stateView = itemView.findViewById(R.id.iv_search_live_room_state);
            avatarView = itemView.findViewById(R.id.iv_search_live_room_pic);
            peopleCountView = itemView.findViewById(R.id.iv_search_live_room_people);
            nameView = itemView.findViewById(R.id.iv_search_live_room_name);
            idView = itemView.findViewById(R.id.iv_search_live_room_id);
            peopleIcon = itemView.findViewById(R.id.ic_search_live_room_people);
            gameView = itemView.findViewById(R.id.iv_search_live_room_game);
        }
    }

    public LiveHomeSearchLiveAdapter(List<SimpleLiveCard> cards, List<String> sources, Context context) {
        mData = cards;
        mSource = sources;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Chooses the badge gradient pair: state 0 uses color_22e5fd with color_00c3ff, state 1 and
     * any unlisted state use color_f92faf with color_ff013a, and 101 leaves both at color_000000.
     */
    private void applyStateColors(LiveCardViewHolder liveCardViewHolder, int state) {
        int bgCor = R.color.color_000000;
        int textCor = R.color.color_000000;
        switch (state) {
            case 0://准备
                textCor = R.color.color_22e5fd;
                bgCor = R.color.color_00c3ff;
                break;
            case 1://直播中
                textCor = R.color.color_f92faf;
                bgCor = R.color.color_ff013a;
                break;
            case 101://游戏
                break;
            default:
                textCor = R.color.color_f92faf;
                bgCor = R.color.color_ff013a;
                break;
        }
        liveCardViewHolder.stateView.setGradientColors(ContextCompat.getColor(mContext, textCor), ContextCompat.getColor(mContext,
                bgCor));
    }

    @Override
    public LiveCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_home_search_result_live, parent, false));
    }

    @Override
    public void onBindViewHolder(final LiveCardViewHolder holder, int position) {
        SimpleLiveCard card = mData.get(position);
        if (card != null) {
            loadAvatar(holder.avatarView, card.image);
            // Concatenating with an empty string shows the literal text "null" when the name is
            // null.
            holder.nameView.setText("" + card.name);
            holder.peopleCountView.setText("" + card.totalListeners);
            holder.idView.setText(String.format(mContext.getResources().getString(R.string.search_live_card_id_format), card.waveBand));
            // Made visible again on every bind because a recycled row may have hidden the icon
            // while showing a preview time.
            holder.peopleIcon.setVisibility(View.VISIBLE);
            //设置状态
            if (card.isGameRoom) {
                // Game rooms are forced to state 101 by writing into the shared card, so the click
                // report later reads the game badge text as well.
                card.state = 101;
            }
            String stateText = getStateText(card.state);
            if (TextUtils.isEmpty(stateText)) {
                // States other than 0, 1 and 101 have no text; INVISIBLE rather than GONE keeps
                // the badge's space in the row.
                holder.stateView.setVisibility(View.INVISIBLE);
            } else {
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.setText(stateText);
                applyStateColors(holder, card.state);
                if (card.state == 0) {
                    try {
                        // For a state-0 card, previewTime is read as epoch milliseconds and
                        // formatted in the default locale and time zone; the text replaces the
                        // listener count and the people icon is removed. A zero or negative value
                        // leaves the count shown.
                        if (card.previewTime > 0) {
                            //time
                            String format = "yyyy-MM-dd HH:mm";
                            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
                            String time = dateFormat.format(new Date(card.previewTime));
                            holder.peopleCountView.setText(time);
                            holder.peopleIcon.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Logz.e(e);
                    }
                }
            }
            // The tag is the position at bind time, and the click handler uses it to index both
            // mData and mSource, so rows must be rebound after the list changes.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    SimpleLiveCard item = mData.get(tag);
                    // Cards without a positive liveId do nothing on click: no room opens and no
                    // report is sent.
                    if (item.liveId > 0) {
                        // Resets the live home report with the "search" tag and source entry 5
                        // before opening the room, then logs the click with the current state
                        // text, the row position and the matching source.
                        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("search", LiveHomeExposureSource.ComeServerSource.get(5));
                        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(mContext, item.liveId);
                        String source = mSource.size() > tag? mSource.get(tag):"";
                        SearchReporter.reportResultClick(item.liveId, 1, getStateText(item.state), "房间", item.liveId+"", "0", tag + "",source);
                    }
                }
            });
            //显示分类
            if(!TextUtils.isEmpty(card.gameName)) {
                // Both branches set visibility because rows are recycled and an earlier game label
                // could otherwise remain.
                holder.gameView.setVisibility(View.VISIBLE);
                holder.gameView.setText(card.gameName);
            }  else {
                holder.gameView.setVisibility(View.GONE);
            }
        }
    }
    private void loadAvatar(ImageView corverImageview, String path) {
        // Centre-crop with 6dp rounded corners, created lazily once per adapter.
        if (options == null) {
            options = new ImageLoaderOptions
                    .Builder()
                    .centerCrop()
                    .roundCorner(DensityUtils.dpToPx(6f))
                    .build();
        }
        LZImageLoader.getInstance().displayImage(path,
                corverImageview,
                options);
    }

    /**
     * Maps 0, 1 and 101 to their string resources. Any other state gives an empty string, and
     * onBindViewHolder then hides the badge.
     */
    private String getStateText(int state) {
        String stateText = "";
        switch (state) {
            case 0:
                stateText = mContext.getResources().getString(R.string.live_state_pre);
                break;
            case 1:
                stateText = mContext.getResources().getString(R.string.live_state_liveing);
                break;
            case 101:
                stateText = mContext.getResources().getString(R.string.live_state_game);
                break;
        }
        return stateText;
    }


}
