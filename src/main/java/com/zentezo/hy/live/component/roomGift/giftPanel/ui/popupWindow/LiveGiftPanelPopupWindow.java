package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.manager.LiveNewUserWelfareManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveAllGiftUserAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelRootPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.OnLiveGiftInteractItemActionListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveBoxGiftTipDialog;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveBoxGiftCountInfoLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;
import hy.apm.trace.method.block.tracer.MethodTrace;
import hy.live.gift.panel.ui.helper.GiftPanelHelper;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;

/**
 * Gift panel popup that serves as the view for both the gift and the parcel presenters. It also
 * receives network scene results and handles clicks, so these roles share the fields below.
 */
public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftPanelContract {

    /**
     * Non-static inner class, so it can only be created through a LiveGiftPanelPopupWindow
     * instance. That enclosing instance is what lets it call dismissPopu on the panel that owns
     * it.
     */
    public class PopupDecorView extends FrameLayout {

        public PopupDecorView(@NonNull Context context) {
            super(context);
        }

        public PopupDecorView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        // Releasing the back key closes the popup when it can be dismissed
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            MethodTrace.enter(89515);
            // Every return path calls MethodTrace.exit with the same id as the enter above, so
            // enter and exit stay paired. Keep this pairing if a branch is added.
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // The action check comes first, and && short-circuits, so dismissPopu runs only on
                // ACTION_UP and at most once per back press.
                if(event.getAction() == KeyEvent.ACTION_UP && LiveGiftPanelPopupWindow.this.dismissPopu(null)) {
                    MethodTrace.exit(89515);
                    return true;
                } else {
                    // ACTION_DOWN, and an ACTION_UP whose dismissal was refused, go on to the
                    // default FrameLayout dispatch instead of being consumed.
                    boolean result = super.dispatchKeyEvent(event);
                    MethodTrace.exit(89515);
                    return result;
                }
            } else {
                boolean result = super.dispatchKeyEvent(event);
                MethodTrace.exit(89515);
                return result;
            }
        }
    }

    /**
     * Adapter with empty bodies so subclasses override only the callbacks they use. It stays
     * abstract, so it is never instantiated as it stands.
     */
    public static abstract class EmptySendGiftClickListener implements LiveOnSendGiftButtonClickListener {
        @Override
        public void onHomePageClick(long userId) {
        }

        @Override
        public void onDismiss(boolean fromSendGiftSuccess) {
        }

        /**
         * First overload, for the normal send path with count, flow, position and reason data.
         */
        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long userId, long toUserId, String tabName, String tabKey,
                                  int count, int flow, String position, String reason, String reasonType) {

        }

        @Override
        public void savePosition(long productId, long timeStamp) {
        }

        /**
         * Second overload, told apart only by its parameter list. It carries the JSON extra
         * instead of count and position.
         */
        @Override
        public void onSendGiftClicked(LiveGiftProduct giftProduct, long userId, long toUserId, String userName, String
                tabKey, JSONObject interactExtra) {
        }

    }

    /**
     * Reports whether a show attempt succeeded.
     */
    public interface OnLizhiHandlePopuListener {
        void onShowResult(boolean showResult);
    }

    public static final int maxTabCount = 7;
    public static final long noSelectionId = -10086L;
    /**
     * Together with gridRowCount this gives an 8 x 4 grid, or 32 cells.
     */
    public static final int gridColumnCount = 8;
    public static final int gridRowCount = 4;
    public static final String handlePopuTag = "LizhiHandlePopu";
    public static final String pandoraBoxTag = "pandora-box";
    /**
     * Static and not final, so its value is shared by every panel instance and outlives any single
     * one.
     */
    public static boolean firstLocate;
    public static final String treasureBoxTag = "treasure_box";
    public static final String giftTag = "gift";

    public ViewPager viewPager;
    public OnLizhiHandlePopuListener handlePopuListener;
    public ImageView bottomIconRight;
    public RelativeLayout bottomLayout;
    public int columnCount;
    public TabLayout tabLayout;
    public RelativeLayout bottomLayout2;
    public LiveGiftProductsContract.IPresenter giftPresenter;
    public LinearLayout leftContainer;
    public LiveMultipleGiftPopupWindow multipleGiftPopupWindow;
    public LiveParcelProductsContract.IPresenter parcelPresenter;
    public TextView titleView;
    public LiveBoxGiftTipDialog boxGiftTipDialog;
    public GiftPanelHelper giftPanelHelper;
    public IconFontTextView arrowIcon;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public Button sendButton;
    public int panelHeight;
    public IconFontTextView rightIconText;
    public RelativeLayout allGiftLayout;
    public String currentTabName;
    public boolean isLoading;
    public RelativeLayout countInfoLayout;
    public long receiverId;
    public TextView countTitleTextView;
    public long lastClickTime;
    public TextView countValueTextView;
    public String pageTitle;
    public LiveBoxGiftCountInfoLayout boxCountInfoLayout;
    public LiveBoxGiftPopupWindow boxGiftPopupWindow;
    public LiveGiftPanelPagerAdapter pagerAdapter;
    public LiveGiftGroup currentGiftGroup;
    public LiveGiftGroup lastGiftGroup;
    public List<LiveGiftGroup> giftGroupList;
    public TextView balanceTextView;
    public IconFontTextView firstIconText;
    public TextView balanceTextView2;
    public LiveNewUserWelfareManager newUserWelfareManager;
    public IconFontTextView firstIconText2;
    public TextView ferrisWheelTextView;
    public long interactGiftId;
    public LinearLayout giftResolveLayout;
    public LinearLayout bottomBarLayout;
    public LiveGiftProduct selectedGiftProduct;
    public ImageView giftResolveEntranceIcon;
    public TextView giftResolveEntranceText;
    public LiveParcelProduct selectedParcelProduct;
    public TextView ferrisWheelEntranceText;
    public LiveInteractProduct selectedInteractProduct;
    public CircleImageView avatarImageView;
    public long liveId;
    public TextView nameTextView;
    public long jockeyId;
    public TextView priceTextView;
    public long roomId;
    public HyEffectView effectView;
    public PopupDecorView decorView;
    public ShapeTvTextView receiverHomePageText;
    public long selectedProductId;
    public String currentTabKey;
    public View contentView;
    public RelativeLayout allUserLayout;
    public View contentView2;
    public RecyclerView allGiftUserRecyclerView;
    public TextView emptyTextView;
    public ShapeTvTextView allUserSendButton;
    public int panelMode;
    public View allUserView;
    public View emptyView;
    public ImageView closeImageView;
    public View bottomContentRoot;
    public ViewStub firstChargeStub;
    public SVGAImageView firstSvgaImageView;
    public TabLayout tabLayout2;
    public SVGAImageView secondSvgaImageView;
    public ScrollableViewPager viewPager2;
    public LiveAllGiftUserAdapter allGiftUserAdapter;
    public LiveGiftPanelRootPagerAdapter rootPagerAdapter;
    public View indicatorView;
    public int pagerHeight;
    public JSONObject interactExtra;
    public LiveOnSendGiftButtonClickListener sendGiftButtonClickListener;
    public AVLoadingIndicatorView loadingView;
    public View loadingLayout;
    public LZSpringIndicator springIndicator;
    /**
     * Final, so it must be assigned exactly once in every constructor.
     */
    public final String logTag;
    public long panelShowTime;
    public int selectedTabIndex;
    public int lastTabIndex;
    public List<View> tabViews;
    public List<String> groupTitles;
    public List<Integer> tabIcons;
    public List<Boolean> checkedStates;
    public List<String> groupKeys;
    public int giftGroupCount;
    /**
     * Volatile makes each write visible to other threads at once. A compound update such as |= is
     * still a separate read and write and is not atomic.
     */
    public volatile int requestFlags;
    public long lastRefreshTime;
    public boolean isFirstShow;
    public boolean isDismissing;
    public boolean isDestroyed;
    /**
     * Atomic, so increments from different threads are not lost, unlike an increment on a plain
     * int.
     */
    public AtomicInteger requestCounter;
    public boolean darkTheme;
    public boolean hasNewGiftGroup;
    public boolean isInteractMode;
    public Set<Long> exposedInteractIds;
    public List<LiveInteractProduct> interactProducts;
    public boolean appendMode;
    public int rowCount;
    public int itemWidth;
    public int itemHeight;
    public int scrollOffset;
    public int selectedCount;
    public Map<Long, List<Integer>> giftCountOptions;
    public int selectedPosition;
    public int pageIndex;
    /**
     * These load flags are volatile, so a write on one thread is seen by reads on another without
     * locking. A check followed by a set is still not atomic.
     */
    public volatile boolean giftsLoaded;
    public volatile boolean parcelsLoaded;
    public volatile boolean interactLoaded;
    public volatile boolean usersLoaded;
    public LiveGiftParcelItemClickListener parcelItemClickListener;
    public OnLiveGiftInteractItemActionListener interactItemActionListener;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public View.OnClickListener tabClickListener;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Both backgrounds are final and set once per instance. Switching themes picks one of them
     * rather than reassigning the field.
     */
    public final Drawable lightBackground;
    public final Drawable darkBackground;
    public Context context;
    public ViewGroup indicatorContainer;
}
