/*
 * Binds live-room search results, a list of SimpleLiveCard, into rows of a RecyclerView.
 * onCreateViewHolder inflates rows through createHolder, and onBindViewHolder casts the holder and
 * delegates to bindCard. bindCard fills in the cover, name, listener count, room id, lock icon,
 * state label and game name, then wires a row click that reports the result and hands the card to
 * the listener. A parallel list of source strings, indexed by the same position, feeds only the
 * click report. The image options are shared by all rows.
 */
package com.zentezo.heiye.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.utils.SearchReporter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

public class LiveHomeSearchLiveAdapter extends RecyclerView.Adapter {
    /**
     * May be null, and the adapter then shows no rows. The sources list is read by position only
     * when it holds an entry at that position; otherwise the report uses an empty string.
     */
    public List<SimpleLiveCard> cards;
    public List<String> sources;

    public Context context;

    public LiveHomeSearchItemClickListener itemClickListener;

    public LiveHomeSearchLiveAdapter(List<SimpleLiveCard> datas, List<String> sources, Context context, LiveHomeSearchItemClickListener itemClickListener) {
        this.cards = datas;
        this.sources = sources;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Built lazily on the first loadImage call and then reused for every row: center crop with
     * corners rounded to 6dp.
     */
    public ImageLoaderOptions options;

    public final void loadImage(ImageView imageView, String url) {
        MethodTracer.enter(107872);
        if (options == null) {
            options = new ImageLoaderOptions.Builder()
                    .centerCrop()
                    .setRoundCorner(DensityUtils.dpToPx(6))
                    .build();
        }
        LZImageLoader.getInstance().displayImage(url, imageView, options);
        MethodTracer.exit(107872);
    }

    @Override
    public int getItemCount() {
        MethodTracer.enter(107877);
        // A null card list counts as zero rows.
        int size = cards == null ? 0 : cards.size();
        MethodTracer.exit(107877);
        return size;
    }

    public void bindCard(final LiveViewHolder holder, int position) {
        MethodTracer.enter(107870);
        // A null entry skips all binding for this row.
        SimpleLiveCard card = cards.get(position);
        if (card != null) {
            loadImage(holder.roomPicView, card.image);
            holder.nameView.setText(card.name + "");
            // totalListeners is turned into text by concatenating it with an empty string.
            holder.peopleCountView.setText(card.totalListeners + "");
            holder.idView.setText(String.format(context.getResources().getString(R.string.home_search_live_card_id_format), card.waveBand));
            // The people icon is made visible on every bind. Only the preview-with-time branch
            // below hides it, so a recycled row does not keep a hidden icon.
            holder.peopleIcon.setVisibility(View.VISIBLE);
            // This writes 101 into the card object itself, so both the label here and the later
            // click report treat the room as a game room. For example, a card with state 1 and
            // isGameRoom true shows the game label, not the live label.
            if (card.isGameRoom) {
                card.state = 101;
            }
            holder.lockIcon.setVisibility(card.isLock ? View.VISIBLE : View.GONE);
            String label = resolveStateLabel(card.state);
            // Any state other than 0, 1 or 101 resolves to an empty label. The state view is then
            // INVISIBLE, so it still takes up its space in the layout.
            if (TextUtils.isEmpty(label)) {
                holder.stateView.setVisibility(View.INVISIBLE);
            } else {
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.setText(label);
                // For a preview with a positive previewTime, the start time replaces the listener
                // count, formatted as "yyyy-MM-dd HH:mm" in the device's default time zone, and
                // the people icon is hidden. With previewTime 0 the count stays. Any exception is
                // logged and leaves the count in place.
                if (card.state == 0) {
                    try {
                        if (card.previewTime > 0) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String dateStr = simpleDateFormat.format(new Date(card.previewTime));
                            holder.peopleCountView.setText(dateStr);
                            holder.peopleIcon.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Logz.e(e);
                    }
                }
            }
            // The tag stores the position of the last bind. The click handler reads the position
            // from the tag rather than from this method's parameter.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(107858);
                    CobraClickReport.startTrace(v);
                    int position = (int) v.getTag();
                    SimpleLiveCard card = cards.get(position);
                    // A card whose liveId is zero or less triggers no report and no listener call.
                    // The trace still starts and is closed below.
                    if (card.liveId > 0) {
                        // Resets the live-home report context with the "search" tag before the
                        // click is reported and forwarded.
                        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("search", LiveHomeExposureSource.ComeServerSource.get(5));
                        String s = "";
                        if (LiveHomeSearchLiveAdapter.this.sources.size() > position) {
                            s = LiveHomeSearchLiveAdapter.this.sources.get(position);
                        }
                        // Passes the liveId, the resolved state label, the liveId again as text,
                        // the position as text and the source entry for this position.
                        SearchReporter.reportResultClick(card.liveId, 1, resolveStateLabel(card.state), "", card.liveId + "", "", position + "", s);
                        itemClickListener.onItemClick(card);
                    }
                    // Closes the trace opened by startTrace, whether or not the card was acted on.
                    CobraClickReport.reportSafely(0);
                    MethodTracer.exit(107858);
                }
            });
            // The game name is shown only when it is non-empty. Otherwise the view is hidden, so a
            // recycled row loses its old name.
            if (!TextUtils.isEmpty(card.gameName)) {
                holder.gameView.setVisibility(View.VISIBLE);
                holder.gameView.setText(card.gameName);
            } else {
                holder.gameView.setVisibility(View.GONE);
            }
            // Posted so the width is computed after layout, when peopleCountView has measured the
            // text set above.
            holder.peopleView.post(() -> adjustWidth(holder));
        }
        MethodTracer.exit(107870);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodTracer.enter(107882);
        LiveViewHolder holder = createHolder(parent, viewType);
        MethodTracer.exit(107882);
        return holder;
    }

    public LiveViewHolder createHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(107867);
        LiveViewHolder holder = new LiveViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.base_item_live_home_search_result_live, parent, false));
        MethodTracer.exit(107867);
        return holder;
    }

    // state 0: preview, 1: live, 101: game room
    public final String resolveStateLabel(int state) {
        MethodTracer.enter(107875);
        // Starts as an empty string, which is what unlisted states get back; bindCard treats an
        // empty label as "no state".
        String desc = "";
        switch (state) {
            case 0:
                desc = context.getResources().getString(R.string.home_live_state_pre);
                break;
            case 1:
                desc = context.getResources().getString(R.string.home_live_room_state_liveing);
                break;
            case 101:
                desc = context.getResources().getString(R.string.home_live_state_game);
                break;
            default:
                break;
        }
        MethodTracer.exit(107875);
        return desc;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodTracer.enter(107879);
        bindCard((LiveViewHolder) holder, position);
        MethodTracer.exit(107879);
    }

    private void adjustWidth(LiveViewHolder holder) {
        MethodTracer.enter(107884);
        // The badge width becomes the count text's width plus 20dp in pixels. For example, on a
        // screen where 20dp is 40px, text 80px wide gives a width of 120px.
        holder.peopleView.getLayoutParams().width = holder.peopleCountView.getWidth() + DensityUtils.dpToPx(20);
        MethodTracer.exit(107884);
    }

    /**
     * Looks up each view of the result row layout by id once, when the holder is created, so binds
     * reuse the references.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {

        public IconFontTextView lockIcon;
        public TextView stateView;
        public ShapeTvTextView peopleView;
        public ImageView roomPicView;
        public TextView peopleCountView;
        public TextView nameView;
        public TextView idView;
        public IconFontTextView peopleIcon;
        public TextView gameView;


        public LiveViewHolder(View view) {
            super(view);
            lockIcon = (IconFontTextView) view.findViewById(R.id.iconLock);
            stateView = (TextView) view.findViewById(R.id.tv_room_state);
            peopleView = (ShapeTvTextView) view.findViewById(R.id.shape_people);
            roomPicView = (ImageView) view.findViewById(R.id.iv_search_live_room_pic);
            peopleCountView = (TextView) view.findViewById(R.id.iv_search_live_room_people);
            nameView = (TextView) view.findViewById(R.id.iv_search_live_room_name);
            idView = (TextView) view.findViewById(R.id.iv_search_live_room_id);
            peopleIcon = (IconFontTextView) view.findViewById(R.id.ic_search_live_room_people);
            gameView = (TextView) view.findViewById(R.id.iv_search_live_room_game);

        }

    }


    /**
     * Receives the card of a clicked row. The adapter calls it only for cards with a positive
     * liveId.
     */
    public interface LiveHomeSearchItemClickListener {
        public void onItemClick(SimpleLiveCard card);
    }

}
