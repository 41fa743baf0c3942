/*
 * Shows a horizontally scrolling row of game cards and reports which cards were seen. updateGames
 * replaces the list the adapter also reads, refreshes the adapter and reports exposure. On the
 * first non-empty load it reports positions 0 to at most 3; afterwards it reports the visible
 * range, which is also reported whenever scrolling stops. Reports run on the IO runner, which
 * copies the list under a lock and skips ranges that fall outside it. Clicking a card opens its
 * live room and logs a click event.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.stats.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LivePlayGame;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.wbtech.ums.UmsAgent;

/**
 * 首页游戏列表卡片组件
 */
public class ZalneRaHomePlayGameList extends FrameLayout {
    private RecyclerView gameRecyclerView;

    private PlayGameAdapter gameAdapter;
    /**
     * The same list object is handed to the adapter, so changes made here are what the adapter
     * binds. It is also the lock shared with the IO thread.
     */
    private List<LivePlayGame> games = new ArrayList();
    private LinearLayoutManager layoutManager;

    /**
     * True until the first non-empty updateGames call, which reports a fixed leading range instead
     * of the visible one.
     */
    private boolean firstLoad = true;

    public ZalneRaHomePlayGameList(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ZalneRaHomePlayGameList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZalneRaHomePlayGameList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void setupRecyclerView() {
        // The null check makes setup run only once; every constructor reaches it through initView.
        if (gameAdapter == null) {
            gameAdapter = new PlayGameAdapter(getContext(), games);
            gameRecyclerView.setAdapter(gameAdapter);
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            gameRecyclerView.setLayoutManager(layoutManager);
            gameRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every card gets 11 dp on its right, and the first card also gets 16 dp on
                    // its left as a leading inset.
                    outRect.right = DensityUtils.dpToPx(getContext(), 11);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = DensityUtils.dpToPx(getContext(), 16);
                    }
                }
            });
            if (gameRecyclerView != null) {
                gameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Reporting only when scrolling goes idle sends one report per settled
                        // position instead of one per scroll event.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            reportVisibleExposure();
                        }
                    }
                });
            }
        }
    }

    private void initView(@NonNull Context context) {
        View.inflate(context, R.layout.view_pphome_playgame_list, this);
        gameRecyclerView = (RecyclerView) findViewById(R.id.rv_play_game_list);
        setupRecyclerView();
    }

    /**
     * 更新数据，处理了曝光上报
     */
    public void updateGames(List<LivePlayGame> results) {
        // A null result leaves the current cards untouched; an empty one clears them without
        // reporting.
        if (results != null) {
            // The list is cleared and refilled under the lock, so reportExposure on the IO thread
            // never copies it half-filled.
            synchronized (games) {
                games.clear();
                games.addAll(results);
            }
            gameAdapter.notifyDataSetChanged();
            if (results.size() > 0) {
                try {
                    if (firstLoad) {
                        firstLoad = false;
                        // Covers up to the first four cards: 10 games give 0..3 and 2 games give
                        // 0..1. The visible positions are only logged, because right after
                        // notifyDataSetChanged the list may not be laid out yet and
                        // findFirstVisibleItemPosition can return -1.
                        int lastInitialPosition = games.size() >= 4 ? 3 : games.size() - 1;
                        //获取第一个可见view的位置,最后一个可见的view的位置
                        int fristItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                        Logz.d("fristItemPosition==%s", fristItemPosition);
                        Logz.d("lastItemPosition==%s", lastItemPosition);
                        reportExposureAsync(0, lastInitialPosition);
                    } else {
                        reportVisibleExposure();
                    }
                } catch (Exception e) {
                    Logz.e(e);
                }
            }
        }
    }

    /**
     * Runs off the main thread on a copy taken under the lock, so later updates cannot change the
     * list mid-loop. It reports each position in the inclusive range, passing the position as the
     * index.
     */
    private void reportExposure(int frist, int last) {
        try {
            Logz.d("onExposeFollowUser frist:%d,last:%d", frist, last);
            List<LivePlayGame> snapshot;
            synchronized (games) {
                snapshot = new ArrayList<LivePlayGame>(games);
            }
            // The range must be ordered and lie wholly inside the copy, or nothing is sent. A
            // range starting at -1 from an unlaid-out list is skipped, and so is 2..5 against
            // three games.
            if (last - frist >= 0 && (frist >= 0 && frist < snapshot.size()) && (last >= 0 && last < snapshot.size())) {
                for (int position = frist; position <= last; position++) {
                    LivePlayGame livePlayGame = snapshot.get(position);
                    GameStatsReporter.reportGameExposure(livePlayGame.liveId, livePlayGame.gameType, position);
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Reads the first and last visible positions from the layout manager on the calling thread and
     * passes them to the background report.
     */
    public void reportVisibleExposure() {
        if (games.isEmpty()) {
            return;
        }
        int fristItemPosition;
        int lastItemPosition;
        fristItemPosition = layoutManager.findFirstVisibleItemPosition();
        lastItemPosition = layoutManager.findLastVisibleItemPosition();
        reportExposureAsync(fristItemPosition, lastItemPosition);
    }


    public void reportExposureAsync(final int from, final int to) {
        if (games.isEmpty()) {
            return;
        }
        // The report runs on PlatformTaskRunner.io(), so the caller does not wait for the copy or
        // the stats calls.
        TaskRunnerHolder.execute(new TriggerExecutor() {
            @Override
            public boolean execute() {
                reportExposure(from, to);
                return false;
            }
        }, PlatformTaskRunner.io());
    }


    private static class PlayGameAdapter extends RecyclerView.Adapter<PlayGameAdapter.PlayGameViewHolder> {
        private Context context;
        private List<LivePlayGame> items;

        public PlayGameAdapter(Context context, List<LivePlayGame> results) {
            this.context = context;
            this.items = results;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(PlayGameViewHolder holder, final int position) {
            final LivePlayGame item = items.get(position);
            // A null entry leaves the holder showing whatever it was last bound to.
            if (item != null) {
                LZImageLoader.getInstance().displayImage(item.avatarUrl, holder.avatar, getCoverOptions());
                holder.gameTag.setText(item.gameType == null ? "" : item.gameType);
                holder.descText.setText(item.description == null ? "" : item.description);
                holder.cardBackground.setBackgroundResource(item.backgroundResId);
                holder.gameTag.setNormalBackgroundColor(item.tagColor);
                // Concatenating with an empty string converts the count to text for setText.
                holder.onlineText.setText(item.onlineCount + "");
                holder.gameTag.setEnableTouchEvent(false);

                // position is the value captured at bind time. The room is opened first, then an
                // event with liveId, gameType and position is sent as a JSON string; a
                // JSONException only prints its stack trace.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.ModuleServices.liveModuleService
                                .startLivestudioActivity(context, item.liveId);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("liveId", item.liveId);
                            jsonObject.put("gameType", item.gameType);
                            jsonObject.put("position", position);
                            UmsAgent.onEvent(context, "EVENT_LIVE_LIVEFEED_GAME_CLICK", jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public PlayGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlayGameViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.item_home_header_play_game, parent, false));
        }

        class PlayGameViewHolder extends RecyclerView.ViewHolder {
            public TextView onlineText;
            public TextView descText;
            public ShapeTvTextView gameTag;
            public CircleImageView avatar;
            public RelativeLayout cardBackground;

            public PlayGameViewHolder(View itemView) {
                super(itemView);
                onlineText = itemView.findViewById(R.id.tv_playgame_card_online_people);
                descText = itemView.findViewById(R.id.cv_playgame_card_desc);
                gameTag = itemView.findViewById(R.id.cv_playgame_card_game);
                avatar = itemView.findViewById(R.id.cv_playgame_card_avatar);
                cardBackground = itemView.findViewById(R.id.rl_card_bg_container);
            }
        }

        private ImageLoaderOptions coverOptions;

        /**
         * Built on first bind and reused for every card of this adapter, with the default cover as
         * both placeholder and error image.
         */
        private ImageLoaderOptions getCoverOptions() {
            if (coverOptions == null) {
                coverOptions = new ImageLoaderOptions.Builder()
                        .centerCrop()
                        .placeholder(com.dorvinia.cylavik.common.R.drawable.default_user_cover)
                        .error(com.dorvinia.cylavik.common.R.drawable.default_user_cover)
                        .build();
            }
            return coverOptions;
        }
    }
}
