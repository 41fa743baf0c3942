package com.dorvinia.cylavik.livebusiness.live_gift.view;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.service.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LizhiHandlePopuTabView;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.AllGiftUserAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import shared.anim.listener.AnimatorListenerAdapter;
import shared.base.app.live.data.cache.GiftCacheStore;
import shared.base.app.live.data.stat.EventStatReporter;
import shared.base.app.live.event.gift.LiveGiftUpdateEvent;
import shared.base.app.live.state.manager.LiveStateManager;
import shared.base.app.live.user.session.UserSessionManager;
import shared.base.app.platform.util.DebugLog;
import shared.base.app.platform.util.StringUtils;
import shared.base.app.platform.util.session.account.manager.WalletManager;
import shared.core.live.room.seat.data.manager.LiveSeatManager;
import shared.core.log.tags.live.gift.panel.LogTag;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LizhiHandlePopu implements
		ITNetSceneEnd,
		LiveGiftProductsContract.IView,
		LiveParcelProductsContract.IView,
		View.OnClickListener,
		LiveGiftActivityContract.IView,
		LiveLuckyGiftContract.IView,
		ILizhiHandlePopuService {

	public long emptyPageGroupId = -1L;

	/**
	 * Static, so every instance shares this one open/closed flag.
	 */
	public static boolean isFilling = false;
	// 默认选中的Tab下标
	public int defaultTab = 0;
	// 默认选中的页码
	public int defaultPosition = 0;
	public int currentPageIndex;
	public ViewGroup parentView;
	public List<View> tabViews = new LinkedList<>();
	public List<String> tabTitles = new LinkedList<>();
	public List<Integer> tabIds = new LinkedList<>();
	public List<String> tabFlags = new LinkedList<>();
	public ViewPager viewPager;
	public ScrollableViewPager scrollPager;
	public TabLayout tabLayout2;
	public Context context;
	public View animatedView;
	public View contentView;
	public TextView textView;
	public IconFontTextView iconTextView;
	public int sourceType;
	public long liveId2;
	public TabLayout tabLayout;
	public long liveId;
	public long targetUserId;
	public String sessionId;
	public OnLizhiHandlePopuListenter listener;

	public interface OnLizhiHandlePopuListenter {
		void onShowResult(boolean isSuccess);
	}

	public PopupDecorView decorView;
	public LizhiHandleServicePop servicePop;
	public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
	public LiveParcelProduct parcelProduct;
	public LiveInteractProduct interactProduct;
	public AllGiftUserAdapter allGiftUserAdapter;
	public LiveGiftProductsContract.IPresenter giftPresenter;

	public int popuMode = 0;
	public boolean boxRedPointShown = false;
	public boolean anyRedPointShown = false;
	public int firstTabPosition = 0;
	public int currentPage2 = 0;
	/**
	 * -1 is the value hidePanel restores.
	 */
	public int pendingTab = -1;

	/**
	 * Pages are numbered across all groups, continuing from the current giftPageIndex, which is
	 * not reset here. Items are checked in order: gifts, then parcels, then interact gifts, and
	 * only the first non-empty list is paged. An empty group gets a single page only when its id
	 * is -10086 or emptyPageGroupId; any other empty group gets no pages and no map entry.
	 */
	private void assignGroupPages(List<LiveGiftGroup> groups) {
		for (LiveGiftGroup giftGroup : groups) {
			List<LiveGiftProduct> gifts = giftGroup.gifts;
			List<LiveParcelProduct> liveParcelProductList = giftGroup.parcels;
			List<LiveInteractProduct> interactProducts = giftGroup.interactGifts;
			if (gifts != null && gifts.size() > 0) {
				assignPages(giftGroup, gifts.size());
			} else if (liveParcelProductList != null && liveParcelProductList.size() > 0) {
				assignPages(giftGroup, liveParcelProductList.size());
			} else if (interactProducts != null && interactProducts.size() > 0) {
				assignPages(giftGroup, interactProducts.size());
			} else if (giftGroup.groupId == -10086L) {
				List<Integer> listPageIndex = new ArrayList<>();
				listPageIndex.add(giftPageIndex + 0);
				groupPageMap.put(giftGroup.groupId, listPageIndex);
				DebugLog.info("组 %s  ,  分 1 个空页", giftGroup.title);
				giftPageIndex = giftPageIndex + 1;
			} else if (giftGroup.groupId == emptyPageGroupId) {
				List<Integer> listPageIndex = new ArrayList<>();
				listPageIndex.add(giftPageIndex + 0);
				groupPageMap.put(giftGroup.groupId, listPageIndex);
				DebugLog.info("组 %s  ,  分 1 个空页", giftGroup.title);
				giftPageIndex = giftPageIndex + 1;
			}
			Logz.tag("LizhiHandlePopu").d("礼物分组数据，giftGroup=%s", giftGroup);
		}
		DebugLog.info("总页：" + giftPageIndex);
	}

	/**
	 * Never returns null. The list is filled only in popuMode 0, for a parcel that targets both
	 * guests and host.
	 */
	public List<Long> getParcelUserIds() {
		List<Long> userIds = new ArrayList<>();
		if (parcelProduct != null) {
			if (popuMode == 0 && allGiftUserAdapter != null) {
				if (parcelProduct.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
					userIds.addAll(allGiftUserAdapter.getSelectedUserIds());
				}
			}
		}
		return userIds;
	}


	/**
	 * Needs context and parentView to be set.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(parentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private View createTabView(String tabName, int favoriteCount, boolean isSubTab, String theme, boolean selected) {
		LizhiHandlePopuTabView tabView = new LizhiHandlePopuTabView(context);
		tabView.setTabInfo(tabName, favoriteCount);
		tabView.setSelect(selected);
		tabView.setRedPointShow(isSubTab);
		tabView.setFlag(theme);
		return tabView;
	}

	@NonNull
	private String getBoxTipKey(SessionDBHelper sessionDBHelper) {
		StringBuilder builder = new StringBuilder();
		builder.append("BOX_GIFT_DIALOG_TIP_").append(String.valueOf(sessionDBHelper.getUid()));
		return builder.toString();
	}

	/**
	 * 刷新Tab红点，返回是否存在红点
	 */
	private boolean updateTabRedPoint(TabLayout.Tab tab, View tabView, boolean anyRed) {
		boolean hasRedPoint;
		if (anyRed) {
			LiveGiftGroup giftGroup = (LiveGiftGroup) tab.getTag();
			hasRedPoint = updateGroupRedPoint(tab, giftGroup, getRedTipKey(giftGroup), anyRed);
		} else {
			int childCount = tabLayout.getTabCount();
			int parentTab = tab.getPosition();
			hasRedPoint = false;
			for (int i = 0; i < childCount; i++) {
				if (parentTab == i) {
					LiveGiftGroup giftGroup = (LiveGiftGroup) tab.getTag();
					String tipKey = getRedTipKey(giftGroup);
					tabView.findViewById(R.id.v_redpoint).setVisibility(View.GONE);
					if (giftGroup.groupId == -10086L) {
						boxRedPointShown = false;
					}
					TabLayout.Tab currentTab = tabLayout.getTabAt(i);
					if (currentTab != null) {
						LiveGiftGroup liveGiftGroup = (LiveGiftGroup) currentTab.getTag();
						if (liveGiftGroup.groupId == -10086L) {
							GiftCacheStore.putBoolean(buildParcelRedTipKey(), true);
						}
						if (liveGiftGroup != null && liveGiftGroup.red) {
							GiftCacheStore.putBoolean(tipKey, true);
						}
					}
				} else {
					TabLayout.Tab tab1 = tabLayout.getTabAt(i);
					if (tab1 != null) {
						LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab1.getTag();
						boolean groupHasRedPoint = updateGroupRedPoint(tab1, liveGiftGroup, getRedTipKey(liveGiftGroup), anyRed);
						if (groupHasRedPoint) {
							hasRedPoint = true;
						}
					}
				}
			}
			DebugLog.debug("jsmith 是否存在红点点: %s", hasRedPoint);
			anyRedPointShown = hasRedPoint;
			EventBus.getDefault().post(new LiveGiftUpdateEvent(hasRedPoint));
		}
		return hasRedPoint;
	}

	private boolean updateGroupRedPoint(TabLayout.Tab tab, LiveGiftGroup liveGiftGroup, String tipKey, boolean closetab) {
		// Only the -10086 group can get a red point here; every other group returns false.
		if (liveGiftGroup.groupId != -10086L) {
			return false;
		}
		boolean hasRedPoint = false;
		boolean boxHasTip = GiftCacheStore.getBoolean(tipKey);
		View redPointView = null;
		View parentView = tab.getCustomView();
		if (parentView != null) {
			redPointView = parentView.findViewById(R.id.v_redpoint);
		}
		if (liveGiftGroup != null) {
			if (liveGiftGroup.groupId == -10086L) {
				List<LiveParcelProduct> boxGifts = liveGiftGroup.parcels;
				if (boxGifts == null || boxGifts.isEmpty()) {
					redPointView.setVisibility(View.GONE);
					boxRedPointShown = false;
					return false;
				}
				// Once the parcel tip flag has been stored, the dot stays hidden unless the group
				// is flagged red. closetab forces the dot on; otherwise it shows only while the
				// group's own tip key is unset.
				if (GiftCacheStore.getBoolean(buildParcelRedTipKey()) && (redPointView == null || !liveGiftGroup.red)) {
					redPointView.setVisibility(View.GONE);
					boxRedPointShown = false;
				} else if (closetab) {
					redPointView.setVisibility(View.VISIBLE);
					boxRedPointShown = true;
					hasRedPoint = true;
				} else if (!boxHasTip) {
					redPointView.setVisibility(View.VISIBLE);
					boxRedPointShown = true;
					hasRedPoint = true;
				}
			} else {
				if (liveGiftGroup.red && !boxHasTip) {
					if (redPointView != null) {
						redPointView.setVisibility(View.VISIBLE);
						if (liveGiftGroup.groupId == -10086L) {
							boxRedPointShown = true;
						}
						hasRedPoint = true;
					}
				} else {
					if (redPointView != null) {
						redPointView.setVisibility(View.GONE);
						if (liveGiftGroup.groupId == -10086L) {
							boxRedPointShown = false;
						}
					}
				}
			}
		} else {
			if (boxHasTip) {
				if (redPointView != null) {
					redPointView.setVisibility(View.GONE);
					if (liveGiftGroup.groupId == -10086L) {
						boxRedPointShown = false;
					}
				}
			} else {
				if (redPointView != null) {
					redPointView.setVisibility(View.VISIBLE);
					if (liveGiftGroup.groupId == -10086L) {
						boxRedPointShown = true;
					}
					hasRedPoint = true;
				}
			}
		}
		return hasRedPoint;
	}

	@NonNull
	private String getRedTipKey(LiveGiftGroup liveGiftGroup) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("BOX_GIFT_RED_TIP_");
		if (liveGiftGroup != null) {
			stringBuilder.append(liveGiftGroup.groupId + "_");
		}
		SessionDBHelper sessionDBHelper = WalletManager.getSessionHelper();
		if (sessionDBHelper.hasSession()) {
			stringBuilder.append(String.valueOf(sessionDBHelper.getUid()));
		}
		return stringBuilder.toString();
	}

	private void sendParcelGift(String source, int comboNum) {
		// Nothing is sent while firstOpen is set or when no listener is attached.
		if (sendGiftListener != null && !firstOpen) {
			sendGiftListener.onSendParcelClicked(parcelProduct, liveId, targetUserId, sessionId, source, comboNum);
		}
	}

	public LiveOnSendGiftButtonClickListener sendGiftListener;

	/**
	 * Only values with 8 or more characters, such as 10,000,000 and above, are shortened into
	 * units of 10,000 with one decimal. For example, 12345678 becomes "1234.6w". Shorter values
	 * are returned as plain digits.
	 */
	public String formatGiftCount(int num) {
		String count = String.valueOf(num);
		if (!StringUtils.isNullOrEmpty(count)) {
			if (count.length() >= 8) {
				try {
					DecimalFormat decimalFormat = new DecimalFormat("0.0");
					count = String.format("%sw", decimalFormat.format(num / 10000.0f));
				} catch (Exception e) {
					Logz.e(e);
				}
			}
		}
		return count;
	}

	public void registerLayoutListener(boolean regist) {
		if (tabLayout != null) {
			final ViewTreeObserver observer = tabLayout.getViewTreeObserver();
			// The listener is created once and reused, so the remove branch detaches the same
			// instance that was added.
			if (globalLayoutListener == null) {
				globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (LizhiHandlePopu.getSelectedGroupId(LizhiHandlePopu.this) != 0L) {
							LizhiHandlePopu popu = LizhiHandlePopu.this;
							LizhiHandlePopu.selectLiveId(popu, LizhiHandlePopu.getSelectedGroupId(popu));
						}
						int tabCount = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount();
						TabLayout.Tab liveParcelGroupForAppend = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this)
								.getTabAt(LizhiHandlePopu.getTabIndexOffset(LizhiHandlePopu.this));

						if (liveParcelGroupForAppend != null) {
							LiveGiftGroup tag = (LiveGiftGroup) liveParcelGroupForAppend.getTag();
							DebugLog.info("TabLayout TabLayoutListener - liveParcelGroupForAppend = " + tag.toString());
							long groupId = tag.groupId;
							// The tracking event fires only for the -10086 group or the last
							// group, and only after gifts have loaded. The tab is selected in
							// every case.
							if ((groupId == -10086L
									|| groupId == LizhiHandlePopu.getLastGroupId(LizhiHandlePopu.this))
									&& LizhiHandlePopu.isGiftLoaded(LizhiHandlePopu.this)) {
								LizhiHandlePopu.setInteractSending(LizhiHandlePopu.this, false);
								try {
									SpiderLanvoTixManager.getInstance().track("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(
											String.format(Locale.CHINA, "{\"source\": \"%s\"}", tag.groupId)),
											false);
								} catch (JSONException e) {
									Logz.e(e);
								}
							}
							liveParcelGroupForAppend.select();
						}
						// The listener unregisters itself once the pending tab count matches the
						// real tab count and the popup is showing.
						if (LizhiHandlePopu.getPendingTabCount(LizhiHandlePopu.this) != 0
								&& LizhiHandlePopu.getPendingTabCount(LizhiHandlePopu.this) == tabCount
								&& LizhiHandlePopu.isShowing(LizhiHandlePopu.this)) {
							LizhiHandlePopu.this.registerLayoutListener(false);
						}
					}
				};
			}
			if (regist) {
				observer.addOnGlobalLayoutListener(globalLayoutListener);
			} else {
				// removeOnGlobalLayoutListener exists only from API 16; older versions need the
				// deprecated name.
				if (Build.VERSION.SDK_INT >= 16) {
					observer.removeOnGlobalLayoutListener(globalLayoutListener);
				} else {
					observer.removeGlobalOnLayoutListener(globalLayoutListener);
				}
			}
		}
	}

	/**
	 * Selecting by group clears the interact group and resets the page and combo indexes to the
	 * start.
	 */
	public void setPositionWithGroup(long positionGroup, long positionId) {
		this.interactGroupId = 0;
		this.selectedGroupId = positionGroup;
		this.selectedProductId = positionId;
		currentPage = 0;
		comboIndex = 0;
	}

	public void setPosition(long giftId) {
		this.interactGroupId = 0;
		this.selectedGroupId = giftId;
		if (sendGiftListener != null) {
			sendGiftListener.savePosition(giftId, selectedProductId);
		}
	}

	public volatile boolean defaultApplied = false;

	/**
	 * Synchronized, and isFilling is cleared before the animation starts, so a second call made
	 * while the panel is closing returns at the early check. The runnable runs only after the
	 * animation ends and the decor view has been removed.
	 */
	private synchronized void hidePanel(final Runnable runnable) {
		if (!isFilling || decorView.getParent() == null) {
			return;
		}
		updateDefaultPosition();
		pendingTab = -1;
		isFilling = false;
		if (currentPageIndex == 0) {
			resetPanelState();
		}
		// Animates the translationY of animatedView from 0 to currentPageIndex.
		ValueAnimator animator = ValueAnimator.ofFloat(0.0F, currentPageIndex);
		animator.setTarget(animatedView);
		animator.a_5(250L);
		animator.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				LizhiHandlePopu.getAnimatedView(LizhiHandlePopu.this).setTranslationY((Float) animation.l());
			}
		});
		animator.a(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				if (LizhiHandlePopu.getDecorView(LizhiHandlePopu.this).getParent() != null) {
					((ViewGroup) LizhiHandlePopu.getDecorView(LizhiHandlePopu.this).getParent())
							.removeView(LizhiHandlePopu.getDecorView(LizhiHandlePopu.this));
					LizhiHandlePopu.setDecorAttached(false);
				}
				// After closing, the pager is moved back to the recorded default item so the next
				// open starts there.
				if (LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this) != null
						&& LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this).getCurrentItem()
						!= LizhiHandlePopu.getRecordCount(LizhiHandlePopu.this)) {
					LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this)
							.setCurrentItem(LizhiHandlePopu.getRecordCount(LizhiHandlePopu.this));
				}
				Logz.tag("LizhiHandlePopu").d("关闭礼物面板，切换默认position=%d",
						LizhiHandlePopu.getRecordCount(LizhiHandlePopu.this));
				if (runnable != null) {
					runnable.run();
				}
			}
		});
		animator.j();
		dismissGuideTip();
	}
	private LiveGiftGroup createInteractGroup(boolean isResetTab, List<LiveInteractProduct> interactProducts) {
		// Interact and lucky groups are only built when sourceType is 7; for any other source
		// these return null. When isResetTab is true the group is built with a null product list.
		if (sourceType == 7) {
			LiveGiftGroup liveGiftGroup = new LiveGiftGroup();
			liveGiftGroup.setGroupId(emptyPageGroupId).setTitle(context
					.getResources().getString(R.string.live_interact_tab_title))
					.setInteractGifts(isResetTab ? null : interactProducts);
			// 这里控制是否有红点
			GiftCacheStore.putBoolean(getRedTipKey(liveGiftGroup), false);
			return liveGiftGroup;
		}
		return null;
	}
	private LiveGiftGroup createLuckyGroup(boolean isResetTab, String title, List<LiveGiftProduct> interactProducts) {
		if (sourceType == 7) {
			LiveGiftGroup luckGiftGroup = LiveGiftGroup.getLuckGiftGroup(StringUtils.isNullOrEmpty(title) ? context
					.getResources().getString(R.string.live_luckygift_tab_title) : title, isResetTab ? null : interactProducts);
			return luckGiftGroup;
		}
		return null;
	}

	private boolean isLuckyGift(LiveGiftProduct gift) {
		return gift.giftSubType == 7;
	}

	private void trackInteractSend(LiveInteractProduct interactProduct, List<Long> receiverIds) {
		// No tracking event is sent when there are no receivers.
		if (receiverIds.size() > 0) {
			LiveLanvoTixServiceManager.getInstance().getLiveGiftService().interactGiftSendAppClick(liveId2,
					interactProduct.isFreeGift, String.valueOf(interactProduct.giftId), joinUserIds(receiverIds));
		}
	}

	/**
	 * For example, [1, 2, 3] gives "[1,2,3]"; a null or empty list gives "[]".
	 */
	public String joinUserIds(List<Long> userIds) {
		StringBuilder re = new StringBuilder();
		re.append("[");
		if (userIds != null && !userIds.isEmpty()) {
			for (int i = 0; i < userIds.size(); i++) {
				if (i == userIds.size() - 1) {
					re.append(userIds.get(i));
				} else {
					re.append(userIds.get(i));
					re.append(",");
				}
			}
		}
		re.append("]");
		return re.toString();
	}

	public int giftPageIndex = 0;
	public int currentPage = 0;
	public int comboIndex = 0;

	public long selectedGroupId;
	public long selectedProductId;
	public long interactGroupId;
	public boolean firstOpen;
	/**
	 * Maps a group id to the global page indexes that assignPages gave it.
	 */
	public Map<Long, List<Integer>> groupPageMap = new HashMap<>();


	private void setDefaultTab(int totalOffset, int leftIndex, int topIndex) {
		defaultTab = leftIndex;
		// This is the page holding item topIndex of a group that starts at page totalOffset. For
		// example, totalOffset 2 and topIndex 10 give ceil((16 + 11) / 8.0) - 1 = 4 - 1 = 3.
		defaultPosition = (int) Math.ceil((totalOffset * 8 + (topIndex + 1)) / 8.0) - 1;
		defaultApplied = true;
		DebugLog.warn("parcel - defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
	}

	private void assignPages(LiveGiftGroup liveGiftGroup, int giftCount) {
		// Eight items per page. For example, 17 gifts give ceil(17 / 8.0) = 3 pages; if
		// giftPageIndex was 4, the group maps to [4, 5, 6] and giftPageIndex becomes 7.
		int pageCount = (int) Math.ceil(giftCount / 8.0);
		List<Integer> list = new ArrayList<>();
		for (int i = 0; i < pageCount; i++) {
			list.add(giftPageIndex + i);
		}
		groupPageMap.put(liveGiftGroup.groupId, list);
		Logz.tag("LizhiHandlePopu").d("组 %s  ,  分 %d 页  ， 页码%s ", liveGiftGroup.title, pageCount, list);
		giftPageIndex = giftPageIndex + pageCount;
	}

	/**
	 * 恢复之前的Tab
	 */
	public void restoreTab(long topSelectId, boolean isSeat1Empty, boolean isReceiverHostOrSelf) {
		if (servicePop != null) {
			if (popuMode == 0) {
				servicePop.resetSelection();
			} else if (popuMode == 10
					|| popuMode == 11) {
				closeServicePanel();
			} else {
				LiveFunSeat target = LiveSeatManager.getInstance().getSeatByUserId(topSelectId);
				if (target != null && target.seat >= 7) {
					closeServicePanel();
				}
				servicePop.setSelectedUser((LiveUser) null);
			}
		}
		// The pager page is restored only while live state is enabled and the second tab layout is
		// visible.
		if (LiveStateManager.getInstance().isEnabled() && viewPager != null && servicePop != null && tabLayout2.getVisibility() == View.VISIBLE) {
			if (popuMode == 0) {
				scrollPager.setCurrentItem(isSeat1Empty ? firstTabPosition : currentPage2);
			} else {
				scrollPager.setCurrentItem((isReceiverHostOrSelf || LiveStateManager.getInstance().isHost())
						? currentPage2 : firstTabPosition);
				if (!LiveStateManager.getInstance().isHost()) {
					EventStatReporter.report(UserSessionManager.getInstance().getLiveId(), "avatar");
				}
			}
		}
	}

	public void setListener(OnLizhiHandlePopuListenter listener) {
		this.listener = listener;
	}

	/**
	 * Never returns null. The list is empty unless popuMode is 0 and an adapter is set.
	 */
	public List<Long> getAllGiftUserIds() {
		List<Long> userIds = new ArrayList<>();
		if (popuMode == 0) {
			if (allGiftUserAdapter != null) {
				userIds.addAll(allGiftUserAdapter.getSelectedUserIds());
			}
		}
		return userIds;
	}

	/**
	 * Only type 4 products use the box window; any other type, or null, dismisses it. Cached
	 * window info is shown directly only for the selected product with an LzGiftItemView;
	 * otherwise the info is requested from the presenter. Exceptions are logged, not thrown.
	 */
	private void requestBoxGiftWindow(LiveGiftProduct giftProduct, boolean showWindow) {
		try {
			if (giftProduct != null && giftProduct.getType() == 4) {
				if (giftProduct.productId == selectedProductId && giftProduct.boxGiftWindowInfo != null && giftProduct.itemView != null && giftProduct.itemView instanceof LzGiftItemView && showWindow) {
					showBoxGiftWindow(((LzGiftItemView) giftProduct.itemView), giftProduct.boxGiftWindowInfo);
				} else {
					giftPresenter.requestPPGetBoxGiftWindowInfo(Collections.singletonList(giftProduct.productId), showWindow);
					Logz.tag(LogTag.get()).i("requestPPGetBoxGiftWindowInfo id:%s , show:%s", giftProduct.productId, isFilling);
				}
			} else {
				dismissBoxWindow();
			}
		} catch (Exception e) {
			Logz.e(e);
		}
	}
}
