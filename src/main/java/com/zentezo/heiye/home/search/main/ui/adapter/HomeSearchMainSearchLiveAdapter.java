/*
 * Shows live room search results in a RecyclerView. Each card gets a cover, name, listener count,
 * formatted room id, a wave animation, a lock icon, a state label and an optional game name.
 * bindLive may rewrite a card's state in the list itself, and getStateLabel turns that state into
 * the label shown on screen and sent in the click report. The bind position is stored as the item
 * view's tag and read back in onCardClick. That method reports the click and hands the card to the
 * listener given to the constructor, and the extras list is matched to cards by index for
 * reporting.
 */
package com.zentezo.heiye.home.search.main.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import effect2.EffectState;
import com.zentezo.heiye.home.utils.SearchReporter;
import shape.ShapeUtils;

/**
 * 搜一搜直播结果适配器
 */

@SuppressWarnings("all")
public class HomeSearchMainSearchLiveAdapter extends RecyclerView.Adapter {
    public Context context;

    public ImageLoaderOptions imageOptions;

    public List<SimpleLiveCard> liveCards;
    /**
     * Called without a null check on a valid click, so it must be non-null whenever a card with a
     * positive liveId can be tapped.
     */
    public LiveHomeSearchItemClickListener itemClickListener;

    public List<String> extras;

    public HomeSearchMainSearchLiveAdapter(List<SimpleLiveCard> liveCards, List<String> extras, Context context, LiveHomeSearchItemClickListener itemClickListener) {
        this.liveCards = liveCards;
        this.extras = extras;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public class LiveViewHolder2 extends RecyclerView.ViewHolder {

        public View liveCountLayout;
        public IconFontTextView lockIcon;
        public TextView stateText;
        public ImageView coverImage;
        public TextView peopleCountText;
        public TextView roomNameText;
        public TextView roomIdText;
        public HYEffectView waveEffect;
        public TextView gameNameText;

        public LiveViewHolder2(View itemView) {
            super(itemView);
            liveCountLayout = itemView.findViewById(R.id.llPeopleNum);
            lockIcon = itemView.findViewById(R.id.iconLock);
            stateText = itemView.findViewById(R.id.tv_room_state);
            coverImage = itemView.findViewById(R.id.iv_search_live_room_pic);
            peopleCountText = itemView.findViewById(R.id.iv_search_live_room_people);
            roomNameText = itemView.findViewById(R.id.iv_search_live_room_name);
            roomIdText = itemView.findViewById(R.id.iv_search_live_room_id);
            waveEffect = itemView.findViewById(R.id.effectViewLiveRoomWave);
            gameNameText = itemView.findViewById(R.id.iv_search_live_room_game);
        }
    }

    /**
     * One drawable instance is built with the adapter and set as the background of every card's
     * people-count layout.
     */
    public Drawable background = ShapeUtils.getShape(0)
            .setSolidColorRes(R.color.black_50)
            .setCornerRadius(8.0F).build();


    public final void loadCover(ImageView view, String portraitUrl) {
        MethodTracer.i(33371);
        // Built on the first cover load and reused for every later card.
        if (imageOptions == null) {
            imageOptions = new ImageLoaderOptions.Builder().enableFitCenter().build();
        }
        LZImageLoader.getInstance().displayImage(portraitUrl, view, imageOptions);
        MethodTracer.o(33371);
    }

    public void bindLive(LiveViewHolder2 holder, int position) {
        MethodTracer.i(33370);
        SimpleLiveCard liveCard = liveCards.get(position);
        if (liveCard != null) {
            loadCover(holder.coverImage, liveCard.image);
            holder.roomNameText.setText(liveCard.name + "");
            holder.peopleCountText.setText(liveCard.totalListeners + "");
            holder.roomIdText.setText(String.format(context.getResources().getString(R.string.home_search_live_card_id_format), liveCard.waveBand));
            // Set visible on every bind, so a recycled card that hid it for a preview time shows
            // it again.
            holder.waveEffect.setVisibility(View.VISIBLE);
            EffectState state = new EffectState("svga/anim_wave_white_90.svga");
            state.setPending(true);
            state.clearRepeatCount();
            holder.waveEffect.playAnim(state);
            // Writes 101 into the card object itself. The game label therefore wins over the
            // server state here and in later clicks and rebinds.
            if (liveCard.isGameRoom) {
                liveCard.state = 101;
            }
            holder.lockIcon.setVisibility(liveCard.isLock ? View.VISIBLE : View.GONE);
            String stateText = getStateLabel(liveCard.state);
            // Unknown states give an empty label. INVISIBLE, rather than GONE, keeps the label's
            // space in the layout.
            if (TextUtils.isEmpty(stateText)) {
                holder.stateText.setVisibility(View.INVISIBLE);
            } else {
                holder.stateText.setVisibility(View.VISIBLE);
                holder.stateText.setText(stateText);
                if (liveCard.state == 0) {
                    try {
                        // A positive previewTime is read as epoch milliseconds. A value of 0 or
                        // less keeps the listener count and the wave, and formatting errors are
                        // logged rather than thrown.
                        if (liveCard.previewTime > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String timeString = sdf.format(new Date(liveCard.previewTime));
                            // For a preview card, the count text is replaced by the time in
                            // year-month-day hour:minute form, and the wave is hidden.
                            holder.peopleCountText.setText(timeString);
                            holder.waveEffect.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        Logz.e(e);
                    }
                }
            }
            // Stores the position so that onCardClick can find this card.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> onCardClick(v));
            if (!TextUtils.isEmpty(liveCard.gameName)) {
                holder.gameNameText.setVisibility(View.VISIBLE);
                holder.gameNameText.setText(liveCard.gameName);
            } else {
                holder.gameNameText.setVisibility(View.GONE);
            }
            holder.liveCountLayout.setBackground(background);
        }
        MethodTracer.o(33370);
    }

    /**
     * Maps 0 to the preview label, 1 to the live label and 101 to the game label. Any other value
     * returns an empty string.
     */
    public final String getStateLabel(int state) {
        MethodTracer.i(33372);
        String stateText = "";
        switch (state) {
            case 0:
                stateText = context.getResources().getString(R.string.home_live_state_pre);
                break;
            case 1:
                stateText = context.getResources().getString(R.string.home_live_room_state_liveing);
                break;
            case 101:
                stateText = context.getResources().getString(R.string.home_live_state_game);
                break;
        }
        MethodTracer.o(33372);
        return stateText;
    }

    @Override
    public int getItemCount() {
        MethodTracer.i(33373);
        // A null list counts as zero cards.
        int size = liveCards == null ? 0 : liveCards.size();
        MethodTracer.o(33373);
        return size;
    }

    private void onCardClick(View v) {
        MethodTracer.i(33376);
        CobraClickReport.startTrace(v);
        int position = (int) v.getTag();
        SimpleLiveCard liveCard = liveCards.get(position);
        // A card without a positive liveId ignores the tap, apart from the click trace.
        if (liveCard.liveId > 0) {
            ILiveCommonModuleService liveService = ModuleServiceUtil.LiveService.SERVICE;
            // Resets home exposure reporting with the search source before the click report and
            // the listener call.
            liveService.resetLiveHomeReport("search", LiveHomeExposureSource.ComeServerSource.get(5));
            // Falls back to an empty tag when extras has no entry at this position.
            String reportTag = extras.size() > position ? extras.get(position) : "";
            // The label is computed from the current state, so a game room reports the game label
            // after bindLive has rewritten its state.
            SearchReporter.reportResultClick(liveCard.liveId, 1, getStateLabel(liveCard.state), "", liveCard.liveId + "", "", position + "", reportTag);
            itemClickListener.onItemClick(liveCard);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33376);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(33375);
        LiveViewHolder2 liveViewHolder2 = createLiveHolder(parent, viewType);
        MethodTracer.o(33375);
        return liveViewHolder2;
    }

    public LiveViewHolder2 createLiveHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(33369);
        // Inflated with attachToRoot false so that RecyclerView attaches the card itself.
        LiveViewHolder2 viewHolder = new LiveViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_search_item_view_search_result, parent, false));
        MethodTracer.o(33369);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.i(33374);
        // The cast holds because every holder comes from createLiveHolder.
        bindLive((LiveViewHolder2) holder, position);
        MethodTracer.o(33374);
    }

    public interface LiveHomeSearchItemClickListener {

        void onItemClick(SimpleLiveCard liveCard);
    }
}
