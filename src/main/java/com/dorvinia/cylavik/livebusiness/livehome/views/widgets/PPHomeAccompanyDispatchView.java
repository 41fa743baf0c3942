/*
 * Renders a card of recommended guests in two layouts: an expanded carousel and a shrunk single
 * avatar, cross-faded by expand() and collapse(). Construction builds both display modes, inflates
 * the layout, then lets each mode find its views and attach listeners, in that order, since
 * binding uses the views found just before. showGuests turns the server response into GuestInfo
 * items and hands the same list and button text to both modes. When the carousel settles on a
 * page, the expand mode pushes that position to the shrink mode so its avatar follows, and reports
 * the guest to the host Callback.
 */
package com.dorvinia.cylavik.livebusiness.livehome.views.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.live.home.guest.model.bean.GuestInfo;
import app.ui.widget.DebouncedClickListener;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.livehome.views.layoutmanager.GalleryLayoutManager;
import com.dorvinia.cylavik.livebusiness.report.exposure.LiveCardExposureManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the shared expanded flag and the two layouts; both display modes are inner classes, so they
 * call expand(), collapse(), isExpanded() and read callback directly.
 */
public class PPHomeAccompanyDispatchView extends FrameLayout {

    /**
     * Root of the carousel layout; faded in by expand() and set GONE when collapse() finishes.
     */
    private View expandLayout;
    /**
     * Root of the single-avatar layout; faded in by collapse() and set GONE when expand()
     * finishes.
     */
    private View shrinkLayout;
    /**
     * May stay null; every use checks for null first, so events are simply not forwarded until
     * setCallback is called.
     */
    private Callback callback;
    /**
     * Filled once by createModes with the expand mode first and the shrink mode second, which is
     * the order every loop over it runs in.
     */
    private List<DisplayMode> displayModes = new ArrayList<>();
    /**
     * Passed as clickTag when the interactive button starts the interaction.
     */
    private static final String buttonClickTag = "点击按钮";
    /**
     * Passed as clickTag when the centered carousel avatar starts the interaction.
     */
    private static final String avatarClickTag = "点击头像";
    /**
     * Starts true, so the first expand() returns at once; it changes only in the animation end
     * listeners, so isExpanded reports the old state for the whole 450 ms fade.
     */
    private boolean expanded = true;

    public PPHomeAccompanyDispatchView(@NonNull Context context) {
        this(context, null);
    }

    public PPHomeAccompanyDispatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPHomeAccompanyDispatchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Modes must exist before findModeViews and bindModeViews run over the list below.
        createModes();

        LayoutInflater.from(context).inflate(R.layout.view_live_home_accompany_dispatch, this, true);
        expandLayout = findViewById(R.id.expand_layout);
        shrinkLayout = findViewById(R.id.shrink_layout);
        // A click listener makes the root clickable, so taps on empty parts of the card are
        // consumed here instead of reaching views underneath.
        findViewById(R.id.root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore
            }
        });
        // Finding views must come before binding, because onBindView sets listeners on the views
        // stored by onFindView.
        findModeViews(this);
        bindModeViews();
    }

    private void bindModeViews() {
        for (DisplayMode mode : displayModes) {
            mode.onBindView();
        }
    }

    private void createModes() {
        ShrinkDisplayMode shrinkMode = new ShrinkDisplayMode();
        // The page callback closes over shrinkMode, so each carousel page change updates the
        // shrunk avatar to the same guest position.
        ExpandDisplayMode expandMode = new ExpandDisplayMode(new OnPageSelectedCallback() {
            @Override
            public void onPageSelected(int position) {
                shrinkMode.switchItem(position);
            }
        });
        displayModes.add(expandMode);
        displayModes.add(shrinkMode);
    }

    private void findModeViews(View parent) {
        for (DisplayMode mode : displayModes) {
            mode.onFindView(parent);
        }
    }

    /**
     * Expects the views to be bound already; each mode replaces its stored list on every call
     * rather than appending.
     */
    public void showGuests(ZalneRaBusiness.ResponsePPRecommendGuests responsePPRecommendGuests) {
        List<ZalneRaBusiness.structPPRecommendGuest> lists = responsePPRecommendGuests.getGuestsList();
        // A null list is treated as empty, so both modes still get bound with no guests and the
        // button text.
        if (lists == null) {
            lists = new ArrayList<>();
        }

        List<GuestInfo> guests = new ArrayList<>();
        for (ZalneRaBusiness.structPPRecommendGuest list : lists) {
            long liveId = list.getLiveId();
            LZModelsPtlbuf.photo portrait = list.getUser().getPortrait();
            // The avatar address is the portrait url followed by the original file's name; with no
            // portrait it falls back to an empty string.
            String avatar = portrait != null ? (portrait.getUrl() + portrait.getOriginal().getFile()) : "";
            long userId = list.getUser().getUserId();
            guests.add(new GuestInfo(liveId, avatar, userId));
        }

        String interactiveText = responsePPRecommendGuests.getJumpLiveBtnText();

        // Both modes receive the same list and copy it into their own lists.
        for (DisplayMode mode : displayModes) {
            mode.onBindData(interactiveText, guests);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Cross-fades from the shrunk layout to the carousel over 450 ms and does nothing if already
     * expanded.
     */
    public void expand() {
        if (expanded) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        // Alpha runs from a fixed 1 to 0, not from the current alpha, so the fade always starts
        // fully opaque.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(shrinkLayout, "alpha", new float[]{1f, 0f});
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(expandLayout, "alpha", new float[]{0f, 1f});

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expanded = true;
                shrinkLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The carousel must be visible before its alpha rises from 0, because it was set
                // GONE by the last collapse.
                expandLayout.setVisibility(VISIBLE);
            }
        });


        animatorSet.setDuration(450);
        animatorSet.playTogether(objectAnimator1, objectAnimator2);

        animatorSet.start();
    }

    /**
     * Mirror of expand(): fades the carousel out and the shrunk avatar in over 450 ms, and does
     * nothing if already collapsed.
     */
    public void collapse() {
        if (!expanded) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(expandLayout, "alpha", new float[]{1f, 0f});
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(shrinkLayout, "alpha", new float[]{0f, 1f});

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expandLayout.setVisibility(GONE);
                expanded = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                shrinkLayout.setVisibility(VISIBLE);
            }
        });

        animatorSet.setDuration(450);
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.start();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Drives the auto-playing, looping carousel, the interactive button and the collapse arrow,
     * and forwards page changes to pageCallback and the host.
     */
    private class ExpandDisplayMode implements DisplayMode {

        private View toggleArrow;

        private RecommendGuestPager guestPager;

        private TextView interactiveText;

        /**
         * The same list instance is handed to the pager on every bind and refilled in place, so
         * the click handlers index into exactly what the pager shows.
         */
        private List<GuestInfo> guests = new ArrayList<>();

        private OnPageSelectedCallback pageCallback;

        ExpandDisplayMode(OnPageSelectedCallback onPageSelectedCallback) {
            this.pageCallback = onPageSelectedCallback;
        }

        @Override
        public void onFindView(View parent) {
            View expandLayout = parent.findViewById(R.id.expand_layout);
            toggleArrow = expandLayout.findViewById(R.id.toggle_arrow);
            guestPager = expandLayout.findViewById(R.id.recommend_guest_pager);
            interactiveText = expandLayout.findViewById(R.id.interactive);
        }

        @Override
        public void onBindData(String interactiveText, List<GuestInfo> guests) {
            this.interactiveText.setText(interactiveText);
            this.guests.clear();
            this.guests.addAll(guests);
            guestPager.setData(this.guests);
        }

        @Override
        public void onBindView() {
            guestPager.getPagerView().setItemAnimator(new DefaultItemAnimator());
            // The argument is the drawing step and the return value is the child drawn at that
            // step; the centered child is drawn last so it sits on top of its scaled neighbours.
            // With 5 children and the centered child at 2, steps 0 to 4 draw children 0, 1, 4, 3,
            // 2, so children right of center are drawn from the farthest inward.
            guestPager.getPagerView().setChildDrawingOrderCallback(new RecyclerView.ChildDrawingOrderCallback() {
                @Override
                public int onGetChildDrawingOrder(int childCount, int indexInParent) {
                    GalleryLayoutManager layoutManager = (GalleryLayoutManager) guestPager.getPagerView().getLayoutManager();
                    int currentItem = layoutManager.getCurrentPosition() - layoutManager.getFirstVisiblePosition();
                    // Keeps the centered offset between 0 and childCount when the current position
                    // lies outside the visible range.
                    currentItem = currentItem < 0 ? 0 : (currentItem > childCount ? childCount : currentItem);
                    if (indexInParent == currentItem) {
                        indexInParent = childCount - 1;
                    } else if (indexInParent > currentItem) {
                        indexInParent = currentItem + childCount - 1 - indexInParent;
                    }
                    return indexInParent;
                }
            });
            // Collapses first, then notifies the host, then reports the shrink for exposure
            // statistics.
            toggleArrow.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    collapse();
                    if (callback != null) {
                        callback.onShrink();
                    }
                    LiveCardExposureManager.getInstance().reportShrink();
                }
            });

            interactiveText.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (callback != null) {
                        int currentItemPosition = guestPager.getRealCurrentItemPosition();
                        // Ignores taps while the position is out of range, for example before any
                        // guests are bound and the list is empty.
                        if (currentItemPosition < 0 || currentItemPosition >= guests.size()) {
                            return;
                        }
                        GuestInfo guest = guests.get(currentItemPosition);
                        if (guest != null) {
                            callback.onInteractiveWithGuest(guest, buttonClickTag);
                        }
                    }
                }
            });

            initPager();
        }

        @Override
        public void switchItem(int index) {
            guestPager.setCurrentItemPosition(index);
        }

        private void initPager() {
            // Pages advance on their own every 3000 ms and wrap from the last guest back to the
            // first.
            guestPager.setIntervalTime(3 * 1000);// 3秒间隔
            guestPager.setAutoPlay(true);
            guestPager.setLoop(true);
            guestPager.setPageTransformer(new ScaleTransformer());
            guestPager.setItemViewCreator(new RecommendGuestPager.ItemViewCreator<GuestInfo>() {
                @Override
                public View onCreateView(Context context, ViewGroup parent) {
                    return LayoutInflater.from(context).inflate(R.layout.item_live_home_accompany_expand, parent, false);
                }

                @Override
                public void onBindView(View convertView, int position, GuestInfo itemData) {
                    CircleImageView avatarIv = convertView.findViewById(R.id.avatar);
                    LZImageLoader.getInstance().displayImage(itemData.getAvatar(), avatarIv, new ImageLoaderOptions.Builder().setPlaceholder(R.drawable.default_user_cover).build());
                }
            });

            guestPager.setOnItemClickListener(new RecommendGuestPager.OnItemClickListener() {
                @Override
                public void onItemClick(List<?> data, int currentPosition, int position) {
                    // A tap on the centered avatar starts the interaction; a tap on a side avatar
                    // only scrolls it to the center and reports the switch.
                    if (guestPager.getCurrentItemPosition() == currentPosition) {
                        if (callback != null) {
                            callback.onInteractiveWithGuest((GuestInfo) data.get(position), avatarClickTag);
                        }
                    } else {
                        guestPager.setCurrentItemPosition(currentPosition);
                        LiveCardExposureManager.getInstance().reportGuestSwitch("点击两侧头像");
                    }

                }
            });

            guestPager.addOnPageSelectedCallback(new RecommendGuestPager.OnPageSelectedCallback() {
                @Override
                public void onPageSelected(int index) {
                    // The index argument is ignored; the position from getRealCurrentItemPosition
                    // is used to index guests and the shrink mode's list.
                    int realPosition = guestPager.getRealCurrentItemPosition();
                    if (pageCallback != null) {
                        pageCallback.onPageSelected(realPosition);
                    }
                    if (callback != null) {
                        GuestInfo guest = guests.get(realPosition);
                        if (guest != null) {
                            callback.onChooseGuest(guest);
                        }
                    }
                }
            });
            guestPager.addOnDragPageMoveCallback(new RecommendGuestPager.OnDragPageMoveCallback() {
                @Override
                public void onDragPageMove() {
                    //上报埋点
                    LiveCardExposureManager.getInstance().reportGuestSwitch("左右滑动");
                }
            });
        }

        /**
         * Shrinks, fades and pulls side items toward the center by their distance fraction, so
         * neighbours overlap the centered item.
         */
        private class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

            private float translationFactor = 1.2f;

            @Override
            public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {

                int w = item.getWidth();
                int h = item.getHeight();
                float baseScale = 1f;
                float convertScale = 0.45f;
                // Scale and alpha fall by 0.45 per unit of fraction: fraction 0 gives 1, fraction
                // 1 or -1 gives 0.55.
                float value = baseScale - Math.abs(fraction) * convertScale;
                Logz.d("PPScaleTransformer => fraction：" + fraction + "，value：" + value);
                // Pivoting at the center keeps a scaled item centered on its slot before the
                // translation below moves it.
                item.setPivotX(w / 2f);
                item.setPivotY(h / 2f);
                item.setScaleX(value);
                item.setScaleY(value);

                // For a 200 px wide item at fraction 1: (1 - 0.55) * 200 / 1.2 = 75, so it moves
                // 75 px left toward the center; at fraction -1 it moves 75 px right.
                float scaleOffset = (baseScale - value) * w / translationFactor;
                if (fraction <= 0) {
                    item.setTranslationX(scaleOffset);
                } else {
                    item.setTranslationX(-scaleOffset);
                }

                item.setAlpha(value);
            }
        }
    }

    /**
     * Shows one avatar that tracks the carousel position and expands the card when tapped.
     */
    private class ShrinkDisplayMode implements DisplayMode {

        private View shrinkView;

        private CircleImageView avatarView;

        private List<GuestInfo> guests = new ArrayList<>();

        @Override
        public void onFindView(View parent) {
            shrinkView = parent.findViewById(R.id.shrink_layout);
            avatarView = shrinkView.findViewById(R.id.guest_avatar);
        }

        @Override
        public void onBindData(String interactiveText, List<GuestInfo> guests) {
            this.guests.clear();
            this.guests.addAll(guests);
        }

        @Override
        public void onBindView() {
            shrinkView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // Checked here as well as inside expand(), so the host callback and the expand
                    // report do not fire while the card is already expanded.
                    if (isExpanded()) {
                        return;
                    }
                    expand();
                    if (callback != null) {
                        callback.onExpand();
                    }
                    LiveCardExposureManager.getInstance().reportExpand();
                }
            });
        }

        @Override
        public void switchItem(int index) {
            // Positions past the end are ignored: with 3 guests, index 3 leaves the avatar
            // unchanged.
            if (guests.isEmpty() || index > guests.size() - 1) {
                return;
            }
            GuestInfo guest = guests.get(index);
            LZImageLoader.getInstance().displayImage(guest.getAvatar(), avatarView, new ImageLoaderOptions.Builder().setAnimation(R.anim.anim_guest_recommend_switch_img).build());
        }
    }

    /**
     * Link from the expand mode to the shrink mode, carrying the carousel position.
     */
    private interface OnPageSelectedCallback {
        void onPageSelected(int index);
    }

    /**
     * Lifecycle of a layout: onFindView then onBindView once during construction, onBindData on
     * each showGuests, and switchItem at any time after binding.
     */
    interface DisplayMode {
        void onFindView(View parent);

        void onBindData(String interactiveText, List<GuestInfo> guests);

        void onBindView();

        void switchItem(int index);
    }


    /**
     * Host hooks for guest selection, interaction with a guest and the two layout changes started
     * by the user.
     */
    public interface Callback {
        void onChooseGuest(GuestInfo guest);

        void onInteractiveWithGuest(GuestInfo guest, String clickTag);

        void onExpand();

        void onShrink();
    }

    /**
     * No-op implementation so a host can override only the hooks it needs.
     */
    public static class CallbackAdapter implements Callback {

        @Override
        public void onChooseGuest(GuestInfo guest) {}

        @Override
        public void onInteractiveWithGuest(GuestInfo guest, String clickTag) {}

        @Override
        public void onExpand() {}

        @Override
        public void onShrink() {}
    }

}
