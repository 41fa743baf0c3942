package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.manager.internal.LiveNewUserWelfareManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.base.common.core.account.scene.AccountInfoScene;
import app.base.common.core.live.gift.bean.box.BoxGiftWindowInfo;
import app.base.common.core.module.login.entry.LoginEntry;
import app.base.common.core.module.service.ModuleServices;
import app.base.common.core.utils.ClickGuard;
import app.base.common.core.utils.ResponseChecker;
import app.base.logging.tags.live.gift.panel.GiftLogTag;
import app.base.monitor.report.event.click.ClickTracer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.core.lib.util.DebugLog;
import app.platform.core.lib.util.StringUtils;
import app.platform.core.lib.util.account.session.manager.SessionManager;
import app.platform.core.live.common.recharge.BalanceChecker;
import app.platform.core.live.gift.report.cobub.CobubSourceFormatter;
import app.platform.core.network.NetSceneCenter;
import app.platform.core.network.scene.NetScene;
import app.stats.cobub.EventTracker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LizhiHandlePopu implements ITNetSceneEnd,
		LiveGiftProductsContract.IView,
		LiveParcelProductsContract.IView,
		View.OnClickListener,
		LiveGiftActivityContract.IView,
		LiveLuckyGiftContract.IView,
		ILizhiHandlePopuService {

	/**
	 * Static, so it is shared by every instance of this class.
	 */
	public static boolean isFilling;

	public OnLizhiHandlePopuListenter listener;
	public JSONObject extraJson;
	public RelativeLayout anchorLayout;
	public LiveOnSendGiftButtonClickListener sendGiftListener;
	public LinearLayout bottomLayout;
	public AVLoadingIndicatorView loadingView; // 加载动画
	public LiveMultipleGiftPopup multipleGiftPopup;
	public View refreshView;
	public TextView countTextView;
	public LZSpringIndicator springIndicator;
	public ViewPager viewPager;
	public Button sendGiftButton;
	public IconFontTextView iconFontView;
	public int measuredHeight;
	public TabLayout giftTabLayout;
	public long targetUserId;
	public LiveLuckyGiftContract.IPresenter luckyGiftPresenter;
	public LiveGiftActivityContract.IPresenter activityPresenter;
	public int popuMode;
	public GiftViewPagerAdapter giftPagerAdapter;
	public LiveGiftProduct selectedGiftProduct;
	public LiveGiftGroup currentGiftGroup;
	public LiveParcelProduct parcelProduct;
	public LiveInteractProduct interactProduct;
	public List<LiveGiftGroup> giftGroups;
	public long selectedGroupId;
	public long selectedProductId;
	public long interactGroupId;
	public PopupDecorView decorView;
	public LiveNewUserWelfareManager welfareManager;
	public View contentView;
	public View backgroundView;
	public long liveId;
	public TextView moneyTextView;
	public int tabCount;
	public View animatedView;
	public TabLayout tabLayout;
	public ScrollableViewPager scrollPager;
	public GiftAndServiceViewAdapter serviceAdapter;
	public View tabContentView;
	public String actionString;
	public LizhiHandleServicePop servicePop;
	public long emptyPageGroupId = -1L;
	/**
	 * Reset to -1 on every dismiss.
	 */
	public int lastSelectedTabIndex = -1;
	public int currentTabPage = 0;
	public int firstTabPosition = 0;
	public List<View> tabViews = new LinkedList<>();
	public List<String> tabTitles = new LinkedList<>();
	public List<Integer> idList = new LinkedList<>();
	public int currentPage = 0;
	public volatile int loadState = 0;
	public boolean autoSelectFirst = true;
	public AtomicInteger listLoadFlag = new AtomicInteger(0);
	public boolean isBoxMode = false; // 是否为宝箱模式
	public Set<Long> exposedInteractIds = new HashSet<>();
	public List<LiveInteractProduct> pendingInteractProducts = new ArrayList<>();
	public int defaultPosition = 0;
	/**
	 * Cleared on every dismiss.
	 */
	public Map<Long, List<Integer>> groupPageMap = new HashMap<>();
	public int currentTabIndex = 0;
	public int comboIndex = 0;
	public volatile boolean isDismissing = false;
	public volatile boolean defaultApplied = false;
	public volatile boolean interactSending = false;
	public Context context;
	public ViewGroup parentView;

	public class PopupDecorView extends FrameLayout {
		public PopupDecorView(Context context) {
			super(context);
		}

		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			MethodTracer.enter(92746);
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					// dismissPopu runs on every back key release, so its cleanup happens even when
					// it returns false and the key then falls through to super.
					if (LizhiHandlePopu.this.dismissPopu(null)) {
						MethodTracer.exit(92746);
						return true;
					}
				}
				boolean superDispatchKeyEvent = super.dispatchKeyEvent(event);
				MethodTracer.exit(92746);
				return superDispatchKeyEvent;
			} else {
				boolean superDispatchKeyEvent = super.dispatchKeyEvent(event);
				MethodTracer.exit(92746);
				return superDispatchKeyEvent;
			}
		}

		public PopupDecorView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public PopupDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
		}
	}

	/**
	 * Every callback is a no-op, so subclasses override only the ones they need.
	 */
	public abstract static class EmptyGiftClickListener implements LiveOnSendGiftButtonClickListener {

		@Override
		public void onSendGiftClicked(LiveGiftProduct product, long targetUserId, long liveId,
				String body, String traceId, JSONObject jsonObject) {
		}

		@Override
		public void onHomePageClick(long userId) {
		}

		@Override
		public void onSendGiftClicked(LiveGiftProduct product, long targetUserId, long liveId,
				String sourceform, String traceId, int isAI, int giftAttachFlag,
				String extraRecorid, String deductionParam, String tabId) {
		}

		@Override
		public void onSendPPGiftClicked(boolean isFingerGift, int count, LiveGiftProduct product,
				long targetUserId, long liveId, String source,
				String traceId, int isAI, int area, String extraRecordId, LiveGiftCount liveGiftCount) {
		}

		@Override
		public void onDismiss(boolean isFullPage) {
		}

		@Override
		public void savePosition(long groupId, long productId) {
		}
	}

	public interface OnLizhiHandlePopuListenter {
		/**
		 * @param isShow true:弹出，false：隐藏。
		 */
		void onShowResult(boolean isShow);
	}

	@Override
	public boolean dismissPopu(Runnable onPopuDismiss) {
		MethodTracer.enter(94121);
		hideKeyboard(); // 隐藏键盘
		isBoxMode = false;
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (welfareManager != null) {
			welfareManager.release();
		}
		if (sendGiftListener != null) {
			// Whether a callback was given is passed as the isFullPage argument.
			sendGiftListener.onDismiss(onPopuDismiss != null);
		}
		if (sendGiftListener != null) {
			// selectedGroupId and selectedProductId are not reset here, so this saved position is
			// the one last selected.
			sendGiftListener.savePosition(selectedGroupId, selectedProductId);
		}
		if (loadingView != null) {
			loadingView.hide();
		}
		if (servicePop != null) {
			servicePop.dismiss();
		}
		if (luckyGiftPresenter != null) {
			luckyGiftPresenter.onDestroy();
			// Nulled after onDestroy so a second dismiss does not destroy it again.
			luckyGiftPresenter = null;
		}
		if (listener != null) {
			listener.onShowResult(false);
			// Cleared after reporting false, so the show listener hears about one dismiss only.
			listener = null;
		}
		lastSelectedTabIndex = -1;
		groupPageMap.clear();
		// This returns true, and so lets PopupDecorView consume the back key, only while the panel
		// is attached. In that case hidePanel receives the callback and account-info results stop
		// reaching end(); otherwise the callback runs at once. decorView must be set whenever
		// isFilling is true.
		if (isFilling && decorView.getParent() != null) {
			hidePanel(onPopuDismiss);
			// 不再监听账户信息请求的结果
			NetSceneCenter.getInstance().removeSceneEnd(128, this);
			MethodTracer.exit(94121);
			return true;
		} else {
			if (onPopuDismiss != null) {
				onPopuDismiss.run();
			}
		}
		// The source is reset only on the path where the panel was not attached; the attached path
		// returns earlier.
		CobubSourceFormatter.setSource("");
		MethodTracer.exit(94121);
		return false;
	}

	/**
	 * 拦截键盘返回事件
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		MethodTracer.enter(94122);
		// Key events are routed through decorView so the back key follows the same dismiss path.
		boolean superDispatchKeyEvent = decorView.dispatchKeyEvent(event);
		MethodTracer.exit(94122);
		return superDispatchKeyEvent;
	}

	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {
		MethodTracer.enter(94123);
		// 账户信息请求成功后刷新余额
		if (scene != null && scene.getOp() == 128) {
			if (scene instanceof AccountInfoScene) {
				// Only a successful account-info response refreshes the balance. Failures leave
				// the old text.
				if (ResponseChecker.INSTANCE.isSuccess(errType, errCode)) {
					renderMoneyTextView();
				}
			}
		}
		MethodTracer.exit(94123);
	}

	@Override
	public void hideLoadingView() {
		MethodTracer.enter(94175);
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		MethodTracer.exit(94175);
	}

	/**
	 * 隐藏重新加载视图
	 */
	@Override
	public void hideRefreshView() {
		MethodTracer.enter(94178);
		if (refreshView != null) {
			refreshView.setVisibility(View.GONE);
		}
		MethodTracer.exit(94178);
	}

	@Override
	public void onBoxGiftWindowInfo(final Map<Long, BoxGiftWindowInfo> windows, final boolean showPopup) {
		MethodTracer.enter(94127);
		// 遍历所有的礼物
		Logz.i(GiftLogTag.tag()).i("requestPPGetBoxGiftWindowInfo response size:%s, current selectPid:%s",
				windows.size(),
				selectedProductId);
		// giftGroups must be non-null here. Products absent from windows keep their previous box
		// info.
		for (LiveGiftGroup group : this.giftGroups) {
			if (group != null && group.gifts != null && group.gifts.size() > 0) {
				for (LiveGiftProduct product : group.gifts) {
					if (product != null && windows.containsKey(product.productId)) {
						product.boxGiftWindowInfo = windows.get(product.productId);
					}
				}
			}
		}
		// 选中项
		if (this.selectedGiftProduct != null && windows.containsKey(this.selectedGiftProduct.productId)) {
			if (this.selectedGiftProduct.itemView != null || this.selectedGiftProduct.itemView instanceof LzGiftItemView) {
				((LzGiftItemView) this.selectedGiftProduct.itemView).bindProduct(this.selectedGiftProduct);
				// The selected item is rebound either way; the box window is shown only when
				// showPopup is set.
				if (showPopup) {
					showBoxGiftWindow((LzGiftItemView) this.selectedGiftProduct.itemView, this.selectedGiftProduct.boxGiftWindowInfo);
				}
			}
		}
		MethodTracer.exit(94127);
	}

	@Override
	public void onClick(View view) {
		MethodTracer.enter(94144);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// Repeat clicks are throttled under the shared "btn_key_3" key. Every return path reports
		// the elapsed time to ClickTracer.
		if (!ClickGuard.isClickAllowed("btn_key_3")) {
			ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
			MethodTracer.exit(94144);
			return;
		}
		int viewId = view.getId();
		if (viewId == R.id.live_parcel_use_button) {
			if (parcelProduct != null) {
				sendParcel();
			}
		} else if (viewId != R.id.lizhi_popu_coin_img && viewId != R.id.lizhi_popu_money && viewId != R.id.lizhi_popu_arrows
				&& viewId != R.id.lizhi_popu_balance && viewId != R.id.lizhi_popu_recharge_tv) {
			if (viewId == R.id.multiple_live_btn_right) {
				TabLayout.Tab selectedTab = giftTabLayout.getTabAt(giftTabLayout.getSelectedTabPosition());
				if (selectedTab == null) {
					ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
					MethodTracer.exit(94144);
					return;
				}
				Object tag = selectedTab.getTag();
				if (tag instanceof LiveGiftGroup) {
					LiveGiftGroup group = (LiveGiftGroup) tag;
					// The parcel tab is recognised only by comparing the group title with the
					// localized tab title. The parcel is sent directly only when one is set.
					String parcelTitle = context.getResources().getString(R.string.live_parcel_tab_title);
					String title = group.title;
					// 包裹栏下直接使用包裹
					if (title != null && title.equals(parcelTitle) && parcelProduct != null) {
						sendParcel();
						ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
						MethodTracer.exit(94144);
						return;
					}
				}
				if (selectedGiftProduct != null) {
					Logz.debug("赠送礼物组id为:%s", new Object[]{selectedGroupId});
					// Send order is lucky-gift mode first, then box gift, then lucky gift. A
					// normal send happens when neither the parcel nor the interact tab is
					// selected, and the special path handles the rest. Nothing is sent without a
					// selected product.
					if (isLuckyGiftMode()) {
						sendLuckyModeGift();
					} else if (isBoxGift(selectedGiftProduct)) {
						sendBoxGift();
					} else if (isLuckyGift(selectedGiftProduct)) {
						sendLuckyGift();
					} else if (!isParcelTabSelected() && !isInteractTabSelected()) {
						sendNormalGift();
					} else {
						sendSpecialGift();
					}
				}
			} else if (viewId == R.id.multiple_live_btn_left) {
				// Created once and reused. The arrow icon is set down here and back up in
				// onPopDimission.
				if (multipleGiftPopup == null) {
					multipleGiftPopup = new LiveMultipleGiftPopup(context, new LiveMultipleGiftPopup.onMultipleGiftClickListener() {
						@Override
						public void onItemMultipleGiftClick(LiveGiftCount count) {
							MethodTracer.enter(98272);
							if (count != null) {
								String countText = String.valueOf(count.count);
								// A count of zero or less shows its title instead of a number. The
								// tag keeps the LiveGiftCount itself.
								String displayText = count.count <= 0 ? count.title : countText;
								countTextView.setText(displayText);
								countTextView.setTag(count);
							}
							MethodTracer.exit(98272);
						}

						@Override
						public void onPopDimission() {
							MethodTracer.enter(98273);
							iconFontView.setText(context.getResources()
									.getString(R.string.live_multiple_gift_btn_icon_up));
							MethodTracer.exit(98273);
						}
					});
				}
				iconFontView.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_down));
				EventTracker.onEvent(context, "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");
				if (isFullScreenMode()) {
					multipleGiftPopup.setFullScreenMode(true);
				}
				multipleGiftPopup.showAtAnchor(anchorLayout);
			} else if (viewId == R.id.packet_record) {
				String giftPacketRecordActionString = ModuleServices.liveConfigService.getGiftPacketRecordActionString();
				// An empty action string does nothing, and a parse failure is only printed.
				if (!StringUtils.isNullOrEmpty(giftPacketRecordActionString)) {
					try {
						Action action = Action.parseJson(new JSONObject(giftPacketRecordActionString), "");
						ModuleServices.actionService.action(action, context);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (SessionManager.getInstance().isLoggedIn()) {
			// 余额相关区域: 进入充值
			if (isLuckyGiftMode() && luckyGiftPresenter != null) {
				// In lucky-gift mode with a presenter, recharge goes through the presenter instead
				// of BalanceChecker.
				luckyGiftPresenter.toRechargeAction();
				dismissPopu(null);
			} else {
				try {
					JSONObject object = new JSONObject();
					object.put("liveId", liveId);
					// A failure building the event JSON is only logged and does not block the
					// recharge.
					EventTracker.onEvent(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", object.toString(), 1);
				} catch (JSONException e) {
					Logz.error(e);
				}
				// PaymentCenter.openRecharge is the fallback only when tryRecharge returns false
				// and the context is an LZTradeActivity. The panel is dismissed either way.
				if (!BalanceChecker.tryRecharge(context, false, 0, liveId, "gift") && context instanceof LZTradeActivity) {
					PaymentCenter.openRecharge();
				}
				dismissPopu(null);
			}
		} else {
			LoginEntry.toLogin(context);
		}
		ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
		MethodTracer.exit(94144);
	}

	@Override
	public void onClickRecharge(Action action) {
		MethodTracer.enter(94184);
		ModuleServices.actionService.action(action, context);
		MethodTracer.exit(94184);
	}

	@Override
	public void onGetGiftError() {
		MethodTracer.enter(94136);
		DebugLog.d("parcel - 获取礼物失败");
		MethodTracer.exit(94136);
	}

	@Override
	public void onGetParcelError() {
		MethodTracer.enter(94135);
		DebugLog.d("parcel - 获取包裹失败");
		// A parcel failure still starts the panel, with false where onListLiveGiftGroup passes
		// true.
		startUp(false);
		MethodTracer.exit(94135);
	}

	@Override
	public void onListLiveGiftGroup(List<LiveGiftGroup> groups) {
		MethodTracer.enter(94126);
		DebugLog.d("parcel - 获取礼物成功");
		// 如果变动后的groups中,没有当前选中礼物组,那么默认选中第一个
		if (selectedGroupId != 0l
				&& selectedGroupId != -10086
				&& emptyPageGroupId != selectedGroupId
				&& !containsGroup(groups, selectedGroupId)
				&& groups.size() > 0) {
			// The previous group is missing from the new list, so it is kept in interactGroupId
			// and the first group is selected instead. The ids 0 and -10086 and emptyPageGroupId
			// are exempt from this fallback, and groups must be non-null.
			interactGroupId = selectedGroupId;
			selectedGroupId = groups.get(0).groupId;
		}

		// 没有选中的组时,默认选中第一个
		if (groups.size() > 0 && selectedGroupId == 0l) {
			// A selectedGroupId of 0 means nothing is selected yet.
			if (groups.get(0) != null) {
				selectedGroupId = groups.get(0).groupId;
			}
		}
		hideRefreshView();
		if (giftPagerAdapter == null) {
			// Created only when none exists yet, so autoSelectFirst is read at that moment.
			giftPagerAdapter = new GiftViewPagerAdapter(context, autoSelectFirst);
		}
		// 设置礼物加载的状态
		loadState |= 2;
		// 过滤组
		giftGroups = filterGuardGroup(groups);
		// giftGroups holds the filtered list before startUp(true) runs, and listLoadFlag is set
		// only after startUp returns. Just above, loadState gains the 2 bit without clearing
		// others, so 1 becomes 3.
		startUp(true);
		listLoadFlag.set(1);
		MethodTracer.exit(94126);
	}

}
