package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.core.live.common.gift.box.window.bean.BoxGiftWindowInfo;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import java.util.LinkedList;
import java.util.List;
import org.json.JSONObject;

public class LizhiHandlePopu implements ITNetSceneEnd,
        LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener, LiveGiftActivityContract.IView,
        LiveLuckyGiftContract.IView,
        ILizhiHandlePopuService {

    public LiveBoxGiftPopWindow mLiveBoxGiftPopWindow;

    public LiveParcelProduct mParcelProduct;

    public LiveInteractProduct mInteractProduct;

    public View mContentView2;

    public List<View> mTabViews = new LinkedList<>();

    public Context mContext;


    /**
     * Shows the box gift window above bottomView, reusing one window per instance; with no context
     * nothing is shown. Every exit pairs MethodTracer.e with the same id passed to MethodTracer.d
     * on entry.
     */
    private void showBoxGiftWindow(View bottomView, BoxGiftWindowInfo boxGiftWindowInfo) {
        MethodTracer.d(94199);
        if (mContext == null) {
            MethodTracer.e(94199);
            return;
        }
        // A window already showing is dismissed first, so the new info and anchor replace the old
        // rather than stacking on it.
        if (mLiveBoxGiftPopWindow != null && mLiveBoxGiftPopWindow.isShowing()) {
            dismissBoxWindow();
        }
        // Created lazily and kept after dismissal, so later calls reuse the same window.
        if (mLiveBoxGiftPopWindow == null) {
            mLiveBoxGiftPopWindow = new LiveBoxGiftPopWindow(mContext);
        }
        mLiveBoxGiftPopWindow.showGiftPopWindow(bottomView, boxGiftWindowInfo);
        MethodTracer.e(94199);
    }

    public class PopupDecorView extends FrameLayout {

        public PopupDecorView(Context context) {
            super(context);
        }

        public PopupDecorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        /**
         * Lets the back key close the popup before the normal key handling sees it.
         */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            MethodTracer.d(92746);
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Only the key release is checked, so the press still goes through super. The
                // event is consumed only when dismissPopu reports that something was closed.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (dismissPopu(null)) {
                        MethodTracer.e(92746);
                        return true;
                    }
                }
                // Back key releases that dismissed nothing fall through to default dispatch.
                boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
                MethodTracer.e(92746);
                return dispatchKeyEvent;
            }
            boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
            MethodTracer.e(92746);
            return dispatchKeyEvent;
        }
    }

    // No-op base listener; subclasses override only the callbacks they need.
    public abstract static class EmptyGiftClickListener implements LiveOnSendGiftButtonClickListener {

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long toUserId, String toUserName,
                                      String toUserPortrait, JSONObject jsonObject) {

        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long toPeopleId, String name,
                                      String portrait, int specialType, int giftCount, String clientId, String badgeId, String giftDesc) {

        }

        @Override
        public void onDismiss(boolean changeContentView) {
        }

        @Override
        public void savePosition(long liveId, long targetUserId) {
        }

        @Override
        public void onSendPPGiftClicked(boolean isHide, int liveId, LiveGiftProduct tGiftProductInfo, long host, long userId,
                                        String avatar, String userName, int badgeId, int specialType, String clickID,LiveGiftCount logicCount) {
        }

        @Override
        public void onHomePageClick(long liveId) {
        }
    }


    private void selectTab(int index) {
    }

    private void clearSelection() {
    }

    public interface OnLizhiHandlePopuListenter {
        void onShowResult(boolean result);
    }

    public static class BridgeViewPager extends ViewPager {

        public BridgeViewPager(Context context) {
            super(context);
        }

        /**
         * Returns the superclass value unchanged, wrapped in method tracing.
         */
        @Override
        public int getCurrentItem() {
            MethodTracer.d(107749);
            int currentItem = super.getCurrentItem();
            MethodTracer.e(107749);
            return currentItem;
        }

        /**
         * Page count comes only from the public count field, which starts at 0, so the pager shows
         * no pages until it is set.
         */
        public static class CountPagerAdapter extends PagerAdapter {
            public int count;

            public CountPagerAdapter() {
            }

            @Override
            public int getCount() {
                return count;
            }

            /**
             * Uses equals, so the object kept for a page must be its view itself.
             */
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                MethodTracer.d(104484);
                boolean isViewFromObject = arg0.equals(arg1);
                MethodTracer.e(104484);
                return isViewFromObject;
            }

        }
    }

    @Override
    public void dissmissImage() {
    }

    @Override
    public void showImage(BadgeImage image) {
    }

    public void showGiftName(String message) {
    }

}
