/*
 * Shows a horizontal list of fan medal badges under a count header and keeps at most one badge
 * marked as selected. init inflates the layout, binds the views, and attaches a multi-type adapter
 * to the shared medals list. setData then refills that list in place. A tap on a row, or a call to
 * selectMedal, flips the badges' selected flags and refreshes only the rows that changed. The
 * selectedMedal field is shared by tap handling and selectMedal so that both clear the right
 * badge. The listener set through setMedalItemListener receives select, unselect and rule-link
 * events.
 */
package com.dorvinia.cylavik.livebusiness.live.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;

import event.report.EventReporter;
import app.display.DisplayUtils;
import app.basic.common.live.base.models.beans.FanMedalBadge;
import app.basic.common.live.ui.widget.list.provider.FansMedalItemBinder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LiveFansMedalListContainer extends ConstraintLayout implements ICustomLayout {
    @BindView(R2.id.fans_medal_count)
    public TextView mMedalCountTextView;
    @BindView(R2.id.fans_medal_recycler_view)
    public RecyclerView mRecyclerView;
    public OnMedalItemListener medalItemListener;
    /**
     * Backing list held by the adapter; setData changes its contents rather than replacing it, so
     * the adapter and the index lookups keep working on the same object.
     */
    public List<FanMedalBadge> medals;
    public MultiTypeAdapter adapter;
    /**
     * Set only by a tap, to the badge selected before that tap, and used only to clear that
     * badge's flag and redraw its row.
     */
    public FanMedalBadge previousMedal;
    /**
     * Last badge tapped or chosen through selectMedal; after a second tap deselects it, this still
     * points to that badge even though its selected flag is false.
     */
    public FanMedalBadge selectedMedal;

    public LiveFansMedalListContainer(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveFansMedalListContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveFansMedalListContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_my_fans_demal_container;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.begin(83531);
        // Inflation must come before binding, because binding looks up the child views by id in
        // the inflated layout and throws if any is absent.
        ViewGroup.inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // Makes this container fill its parent in both directions, whatever layout attributes it
        // was given.
        ViewGroup.LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);

        medals = new ArrayList<>();
        adapter = new LZMultiTypeAdapter(medals);
        adapter.register(FanMedalBadge.class, new FansMedalItemBinder<LiveFansMedalItem, FanMedalBadge>() {
            @Override
            public void onItemClick(LiveFansMedalItem view, int position, FanMedalBadge item) {
                MethodTracer.begin(93617);
                super.onItemClick(view, position, item);
                // The tap toggles the flag rather than setting it, so tapping the selected badge
                // again deselects it. In that case previousMedal and selectedMedal are the same
                // object, the clearing block is skipped, and the listener gets onUnSelectMedal.
                previousMedal = selectedMedal;
                selectedMedal = item;
                item.selected = !item.selected;
                adapter.notifyItemChanged(position);
                // Example: badge A is selected and badge B is tapped. A is cleared and its row
                // redrawn, so only B shows as selected. The index check skips the redraw if A is
                // no longer in the list after setData.
                if (previousMedal != null && previousMedal != selectedMedal) {
                    int previousPosition = medals.indexOf(previousMedal);
                    previousMedal.selected = false;
                    if (previousPosition >= 0) {
                        adapter.notifyItemChanged(previousPosition);
                    }
                }
                if (null != medalItemListener) {
                    if (item.selected) {
                        medalItemListener.onSelectMedal(item);
                    } else {
                        medalItemListener.onUnSelectMedal(item);
                    }

                }
                EventReporter.onEvent(LiveFansMedalListContainer.this.getContext(),
                        "EVENT_LIVE_SENDWORD_FANSMEDAL_CHANGEMADEL");
                MethodTracer.end(93617);
            }

            public LiveFansMedalItem onCreateItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                MethodTracer.begin(93619);
                LiveFansMedalItem cachedItem = createItemView(inflater, parent);
                MethodTracer.end(93619);
                return cachedItem;
            }

            public LiveFansMedalItem createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                MethodTracer.begin(93616);
                LiveFansMedalItem itemView = new LiveFansMedalItem(parent.getContext());
                MethodTracer.end(93616);
                return itemView;
            }
        });
        // With no item animator, notifyItemChanged redraws a row at once instead of crossfading
        // the old and new versions.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The outer edges of the list get 12dp, and the gap between neighbours is 6dp + 6dp.
            public final int largeSpacing = DisplayUtils.dpToPx(12.0F);
            public final int smallSpacing = DisplayUtils.dpToPx(6.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                MethodTracer.begin(71431);
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Example with three medals: position 0 gets 12dp left and 6dp right. Position 2
                // is bumped to 3, which equals the size, so it gets 6dp left and 12dp right.
                // Position 1 gets 6dp on each side. A single medal takes the first branch, so its
                // right edge is 6dp.
                if (position == 0) {
                    // The first item.
                    outRect.left = largeSpacing;
                    outRect.right = smallSpacing;
                } else if (++position == medals.size()) {
                    // The last item.
                    outRect.left = smallSpacing;
                    outRect.right = largeSpacing;
                } else {
                    outRect.left = smallSpacing;
                    outRect.right = outRect.left;
                }
                MethodTracer.end(71431);
            }
        });
        mRecyclerView.setAdapter(adapter);
        MethodTracer.end(83531);
    }

    public void setData(List<FanMedalBadge> data) {
        MethodTracer.begin(83533);
        // data must not be null. Its items are copied into the shared list, and selectedMedal
        // keeps whatever it pointed to before.
        medals.clear();
        medals.addAll(data);
        adapter.notifyDataSetChanged();
        // The header shows the formatted count, for example the string for 3 when three badges are
        // given, and is removed entirely when the list is empty.
        if (data.size() > 0) {
            mMedalCountTextView.setVisibility(VISIBLE);
            mMedalCountTextView.setText(getResources().getString(R.string.live_fans_medal_count, data.size()));
        } else {
            mMedalCountTextView.setVisibility(GONE);
        }

        MethodTracer.end(83533);
    }

    public void setMedalItemListener(OnMedalItemListener medalItemListener) {
        this.medalItemListener = medalItemListener;
    }

    /**
     * Forwards a tap on the about view to the listener's onRuleClick; nothing happens if no
     * listener is set.
     */
    @OnClick(R2.id.fans_medal_about)
    public void showAbout() {
        MethodTracer.begin(83532);
        if (null != medalItemListener) {
            medalItemListener.onRuleClick();
        }
        MethodTracer.end(83532);
    }


    /**
     * 勋章点击监听
     */
    public interface OnMedalItemListener {
        void onSelectMedal(FanMedalBadge badge);

        void onUnSelectMedal(FanMedalBadge badge);

        void onRuleClick();
    }

    /**
     * Selects the first badge whose id matches, without telling the listener and without touching
     * previousMedal; if no badge matches, nothing changes.
     */
    public void selectMedal(long medalId) {
        MethodTracer.begin(83534);
        for (FanMedalBadge fanMedalBadge : medals) {
            if (fanMedalBadge.id == medalId) {
                // The old selection is cleared and redrawn only if it is still in the current
                // list.
                if (selectedMedal != null && medals.indexOf(selectedMedal) >= 0) {
                    selectedMedal.selected = false;
                    adapter.notifyItemChanged(medals.indexOf(selectedMedal));
                }
                fanMedalBadge.selected = true;
                adapter.notifyItemChanged(medals.indexOf(fanMedalBadge));
                selectedMedal = fanMedalBadge;
                break;
            }
        }
        MethodTracer.end(83534);
    }
}
