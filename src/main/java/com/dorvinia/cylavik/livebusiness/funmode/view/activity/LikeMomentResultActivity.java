/*
 * Shows the result screen of a like-moment round. onCreate reads a serialized
 * LiveFunLikeMomentBean from the intent, binds the views and passes the bean's likeMomentResults
 * to the presenter. The presenter answers through the IView callbacks, which fill the like-count
 * text, the most-popular block and a two-column grid of match entries. onNewIntent repeats the
 * same request for a new bean. The root size and scroll view are exposed to the presenter
 * alongside the share click. mMatchList is the single list read by both the adapter and the span
 * lookup, so it is refilled in place rather than replaced.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.utils.image.ImageLoaderHolder;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.funmode.component.LikeMomentResultComponent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.LikeMomentMatchBean;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.LikeMomentUserBean;
import com.dorvinia.cylavik.livebusiness.funmode.view.provider.LikeMomentResultItemProvider;
import com.dorvinia.cylavik.livebusiness.fun.manager.FunModeManager;
import com.dorvinia.cylavik.livebusiness.fun.presenter.LikeMomentResultPresenter;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.IntentBuilder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LikeMomentResultActivity extends BaseActivity implements LikeMomentResultComponent.IView {
  /**
   * Assigned through setPresenter inside initView, so it is still null if onCreate finishes early;
   * onNewIntent and onDestroy check for null for that reason.
   */
  private LikeMomentResultComponent.IPresenter mPresenter;

  @BindView(R2.id.rv_likeMomentResult)
  RecyclerView mLikeMomentResultRv;
  @BindView(R2.id.ll_main_root)
  RelativeLayout mMainRootRl;
  @BindView(R2.id.ll_match_tips)
  LinearLayout mMacthTipsLl;
  @BindView(R2.id.rl_likemoment_draw)
  ScrollView mDrawView;
  @BindView(R2.id.tv_share)
  TextView mShareTv;
  @BindView(R2.id.tv_likecount)
  TextView mLikeCountTv;
  @BindView(R2.id.tv_safenight)
  View mSafeNightTv;
  @BindView(R2.id.ll_popular)
  LinearLayout mPopularLl;
  @BindView(R2.id.ll_resultmatch)
  LinearLayout mResultMatchLl;
  @BindView(R2.id.ll_leftUser)
  LinearLayout mUserLeft;
  @BindView(R2.id.ll_rightUser)
  LinearLayout mUserRight;
  @BindView(R2.id.riv_userleft_header)
  RoundImageView mUserleftHeader;
  @BindView(R2.id.etv_userleft_username)
  EmojiTextView mUserleftUsername;
  @BindView(R2.id.riv_userright_header)
  RoundImageView mUserrightHeader;
  @BindView(R2.id.etv_userright_username)
  EmojiTextView mUserRightUsername;
  @BindView(R2.id.tv_beMarket)
  TextView mBeMarketTv;

  private LZMultiTypeAdapter mAdapter;
  private GridLayoutManager mLayoutManager;
  /**
   * Backing list handed to the adapter at construction; matchDatas clears and refills this same
   * instance so the adapter and the span lookup keep seeing current data.
   */
  private List mMatchList =  new ArrayList();
  private LiveFunLikeMomentBean mLikeMomentBean;
  /**
   * Stays 0 when no session is logged in, and matchDatas skips the statistics event in that case.
   */
  private long mUserId; // 用户id
  private static final String TAG = "LikeMomentResultActivity";

  private LikeMomentResultItemProvider mItemProvider;

  /**
   * Reads the root layout's current size, which is 0 until the first layout pass has run.
   */
  @Override public int getBitMapWidth() {
    return mMainRootRl.getWidth();
  }

  @Override public int getBitmapHeight() {
    return mMainRootRl.getHeight();
  }

  /**
   * The presenter must exist and be initialised before requestMatchDatas runs at the end, and the
   * adapter must have its provider registered before it is attached to the RecyclerView.
   */
  private void initView() {
    mItemProvider = new LikeMomentResultItemProvider();
    setPresenter(new LikeMomentResultPresenter(this));
    mPresenter.init(this);
    {
      mAdapter = new LZMultiTypeAdapter(mMatchList);
      mAdapter.register(LikeMomentMatchBean.class, mItemProvider);
    }

    mLayoutManager = new GridLayoutManager(this, 2); // 2列
    // Span sizes depend only on the list size. With 1 item it fills the row. With 3 items, item 0
    // takes both columns and items 1 and 2 share the next row. With 2 or 4 items every item takes
    // one column, giving two per row.
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) { // 第一个Item占整行宽度, 当没有数据的时候返回1，避免崩溃
        if (mMatchList.size() == 1) {
          return 2;
        }
        if (mMatchList.size() == 3 && position == 0) {
          return 2;
        } else {
          return 1;
        }
      }
    };
    mLayoutManager.setSpanSizeLookup(spanSizeLookup);
    mLikeMomentResultRv.setLayoutManager(mLayoutManager);
    mLikeMomentResultRv.addItemDecoration(new SpaceItemDecoration(16));
    mLikeMomentResultRv.setHasFixedSize(true);
    mLikeMomentResultRv.setAdapter(mAdapter);
    if (mLikeMomentBean != null) {
      // Results are pushed back asynchronously through the IView callbacks such as matchDatas and
      // mostPopular.
      mPresenter.requestMatchDatas(mLikeMomentBean.likeMomentResults); // 拉取匹配列表的数据
    }
    mShareTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.onClickShare();
        // 统计
        UmsAgent.b(LikeMomentResultActivity.this, "EVENT_HEART_RESULT_SHARE");
      }
    });
  }

  /**
   * Puts the bean under the key "likeMomentBean", the same key that onCreate and onNewIntent read
   * back with getSerializable.
   */
  public static Intent intentFor(Context context, LiveFunLikeMomentBean likeMomentBean) {
    IntentBuilder start = new IntentBuilder(context, LikeMomentResultActivity.class);
    start.putExtra("likeMomentBean", likeMomentBean);
    return start.build();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate with zero animation resources, so the screen opens without a
    // transition.
    super.overridePendingTransition(0,0);
    super.onCreate(savedInstanceState);
    // A missing extras bundle or a null bean finishes the activity before setContentView, so no
    // views are bound and initView never runs.
    if (getIntent().getExtras() != null) {
      mLikeMomentBean = (LiveFunLikeMomentBean) getIntent().getExtras().getSerializable("likeMomentBean");
      if (mLikeMomentBean == null){
        finish();
        return;
      }
    } else {
      finish();
      return;
    }

    if (SessionManager.getSessionHelper().isLoggedIn()) {
      mUserId = SessionManager.getSessionHelper().getUid();
    }
    setContentView(R.layout.activity_likemoment_result);
    hideBottomPlayerView();  // 在投票结果页隐藏底部播放器图标
    // Must come after setContentView and before initView, because initView touches the bound
    // fields.
    ButterKnife.bind(this);
    initView();
    // Runs after the screen is built, so the activity stack still has this result screen once the
    // fun-mode activities are closed.
    finishLiveDoFunActivities();
    findViewById(R.id.tvClose).setOnClickListener(v -> onBackPressed());
  }

  /**
   * Picks the text by count. For example, 5 gives the popular string, 2 gives the plain count
   * string, and 0 or a negative value gives the no-like string.
   */
  @Override public void showMatchTips(int likeCount) {
    mLikeCountTv.setVisibility(View.VISIBLE);
    if (likeCount >= 3) {
      mLikeCountTv.setText(getString(R.string.like_count_popular, likeCount));
    } else if (likeCount > 0){
      mLikeCountTv.setText(getString(R.string.like_count, likeCount));
    } else  {
      mLikeCountTv.setText(getString(R.string.no_like_count));
    }
  }

  @Override public void hideMatchTips() {
    mLikeCountTv.setVisibility(View.GONE);
  }

  /**
   * Hides both the popular block and the match block; onNewIntent hides this view again before it
   * re-requests data.
   */
  @Override public void showTonightSafe() {
    mSafeNightTv.setVisibility(View.VISIBLE);
    mPopularLl.setVisibility(View.GONE);
    mResultMatchLl.setVisibility(View.GONE);
  }

  /**
   * Sizes 0, 1 and 2 are handled; any larger list leaves the visibility unchanged and binds
   * nothing.
   */
  @Override public void mostPopular(List list) {
    if (list.size() == 0) {
      mPopularLl.setVisibility(View.GONE);
    } else if (list.size() == 1) {
      mPopularLl.setVisibility(View.VISIBLE);
      mUserLeft.setVisibility(View.VISIBLE);
      mUserRight.setVisibility(View.GONE);
      bindUsers(list);
    } else if (list.size() == 2) {
      mPopularLl.setVisibility(View.VISIBLE);
      mUserLeft.setVisibility(View.VISIBLE);
      mUserRight.setVisibility(View.VISIBLE);
      bindUsers(list);
    }
  }


  /**
   * Elements are cast to LikeMomentUserBean. With two users, the one with the higher marked count
   * is shown alone in the left slot. For example, left 3 and right 5 shows the right user on the
   * left with count 5 and hides the right slot. A tie such as 4 and 4 shows both users with count
   * 4. In the tie case the right slot's visibility is not set here, so the result relies on
   * mostPopular having made it visible.
   */
  void bindUsers(List list) { // 绑定头像和昵称
    if (list.size() == 0) {
      return;
    }
    if (list.size() == 1) {
      LikeMomentUserBean bean = (LikeMomentUserBean) list.get(0);
      if (bean.getUser() != null) {
        ImageLoaderHolder
                .getInstance()
                .load(bean.getUser().portrait)
                .circle()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.default_user_cover)
                .into(mUserleftHeader);
        mBeMarketTv.setText(getString(R.string.like_likemoment_beMarked, bean.getMarkedCount()));
        mUserleftUsername.setText(bean.getUser().name);
      }
    } else if (list.size() == 2) {
      LikeMomentUserBean left = (LikeMomentUserBean) list.get(0);
      LikeMomentUserBean right = (LikeMomentUserBean) list.get(1);
      if (right.getMarkedCount() > left.getMarkedCount()) { // 榜一支持人数低于榜二，显示"leftUser被标记了right.getMarkedCount()次"，并且不显示"rightUser"
        mUserRight.setVisibility(View.GONE);
        mBeMarketTv.setText(getString(R.string.like_likemoment_beMarked, right.getMarkedCount()));
        if (right.getUser() != null) {
          ImageLoaderHolder
                  .getInstance()
                  .load(right.getUser().portrait)
                  .circle()
                  .centerCrop()
                  .dontAnimate()
                  .placeholder(R.drawable.default_user_cover)
                  .into(mUserleftHeader);
          mBeMarketTv.setText(getString(R.string.like_likemoment_beMarked, right.getMarkedCount()));
          mUserleftUsername.setText(right.getUser().name);
        }
      } else if (left.getMarkedCount() > right.getMarkedCount()) { // 榜一支持人数高于榜二，显示"leftUser被标记了left.getMarkedCount()次"，并且不显示"rightUser"
        mUserRight.setVisibility(View.GONE);
        mBeMarketTv.setText(getString(R.string.like_likemoment_beMarked, left.getMarkedCount()));
        if (left.getUser() != null) {
          ImageLoaderHolder
                  .getInstance()
                  .load(left.getUser().portrait)
                  .circle()
                  .centerCrop()
                  .dontAnimate()
                  .placeholder(R.drawable.default_user_cover)
                  .into(mUserleftHeader);
          mUserleftUsername.setText(left.getUser().name);
        }
      } else if (left.getMarkedCount() == right.getMarkedCount()) { // 两人票数一致，显示"被标记了left.getMarkedCount()次"，显示"leftUser",并且显示"rightUser"
        mBeMarketTv.setText(getString(R.string.like_likemoment_beMarked, left.getMarkedCount()));
        if (left.getUser() != null) {
          ImageLoaderHolder
                  .getInstance()
                  .load(left.getUser().portrait)
                  .circle()
                  .centerCrop()
                  .dontAnimate()
                  .placeholder(R.drawable.default_user_cover)
                  .into(mUserleftHeader);
          mUserleftUsername.setText(left.getUser().name);
        }
        if (right.getUser() != null) {
          ImageLoaderHolder
                  .getInstance()
                  .load(right.getUser().portrait)
                  .circle()
                  .centerCrop()
                  .dontAnimate()
                  .placeholder(R.drawable.default_user_cover)
                  .into(mUserrightHeader);
          mUserRightUsername.setText(right.getUser().name);
        }
      }
    }
  }

  /**
   * An empty list only hides the block and leaves mMatchList holding its previous entries. A
   * non-empty list replaces the grid and then may log a match-exposure event. Any exception from
   * building the JSON or from the manager calls is logged and does not affect the grid.
   */
  @Override public void matchDatas(List list) {
    if (list.size() == 0) {
      mResultMatchLl.setVisibility(View.GONE);
    } else {
      mResultMatchLl.setVisibility(View.VISIBLE);
      mMatchList.clear();
      mMatchList.addAll(list);
      mAdapter.notifyDataSetChanged();
      // 统计
      try {
        if (mUserId == 0) {
          return;
        }
        if (mLikeMomentBean == null || mLikeMomentBean.likeMomentResults == null) {
          return;
        }
        // The presenter returns the match entry relevant to the current user, or null, in which
        // case no event is sent.
        LikeMomentMatchBean matchBean = mPresenter.isGuestAndBeSelect(list);
        if (matchBean != null) {
          JSONObject jsonObject = new JSONObject();
          // Takes whichever side of the pair is not the current user. For example, with userId 10
          // and partnerId 20, a current user 10 gives 20 and a current user 20 gives 10; any other
          // current user gives 10.
          long touserId = (matchBean.getUserId() == mUserId) ? matchBean.getPartnerId() : matchBean.getUserId();
          jsonObject.put("liveId", FunModeManager.getInstance().getLiveId());
          jsonObject.put("toUserId", touserId);
          // A user with no like info is reported with a count of 0 instead of failing on null.
          jsonObject.put("toUserCount",
                  FunModeManager.getInstance().getUserLikeInfo(touserId) == null ? 0
                          : FunModeManager.getInstance().getUserLikeInfo(touserId).likeCount);
          jsonObject
                  .put("count", FunModeManager.getInstance().getUserLikeInfo(mUserId) != null
                          ? FunModeManager.getInstance().getUserLikeInfo(mUserId).likeCount : 0);
          jsonObject.put("result", 1);
          UmsAgent.a(LikeMomentResultActivity.this, "EVENT_HEART_RESULT_EXPOSURE_MATCH",
                  jsonObject.toString());
        }
      } catch (Exception e) {
        Logz.e(e);
      }
    }
  }

  @Override public void showShareTextView() {
    mShareTv.setVisibility(View.VISIBLE);
  }

  @Override public void hideShareTextView() {
    mShareTv.setVisibility(View.GONE);
  }

  @Override public void onShareStatus(int status) {

  }

  @Override public void showProgressDialog() {
    showProgressDialog(getString(R.string.live_likemoment_bitmap_progress), false, null);
  }
  @Override public void hideProgressDialog() {
    dismissProgressDialog();
  }

  @Override public View getDrawView() {
    return mDrawView;
  }

  /**
   * Adds a top offset taken from the space_16 dimension resource, and only to the children at
   * layout positions 2 and 3. The constructor value is stored in mSpace, but getItemOffsets does
   * not read it.
   */
  public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public SpaceItemDecoration(int space) {
      mSpace = space;
    }

    @Override public void getItemOffsets(Rect outRect, View view,
                                         RecyclerView parent, RecyclerView.State state) {
      int space = view.getContext().getResources().getDimensionPixelSize(R.dimen.space_16);
      if (parent.getChildLayoutPosition(view) == 2) {
        outRect.top = space;
      } else if (parent.getChildLayoutPosition(view) == 3) {
        outRect.top = space;
      }
    }
  }

  /**
   * Handles a new bean delivered to an existing instance. A missing or null bean leaves the
   * current screen unchanged, and views and the presenter are reused rather than rebuilt.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent.getExtras() != null) {
      mLikeMomentBean = (LiveFunLikeMomentBean) intent.getExtras().getSerializable("likeMomentBean");
      if (mLikeMomentBean == null) {
        return;
      }
      if (mPresenter != null && mLikeMomentBean != null) {
        mSafeNightTv.setVisibility(View.GONE); // 隐藏当前显示的"安全夜"
        mPresenter.requestMatchDatas(mLikeMomentBean.likeMomentResults);
      }
    }
  }

  /**
   * Lets the presenter release its resources after the base class has run its own teardown.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
  }

  /**
   * Clears the like-moment started flag and then finishes every LiveDoFunActivity found on the
   * activity stack. A failure is only logged, so onCreate still completes.
   */
  private void finishLiveDoFunActivities() {
    FunModeManager.getInstance().setLikeMomentStarted(false);
    try {
      List<Activity> activities = ActivityStackManager.getInstance().getActivities(LiveDoFunActivity.class);
      if (activities != null) {
        for (Activity activity : activities) {
          activity.finish();
        }
      }
    } catch (Exception e) {
      Logger2.error(e);
    }
  }

  @Override public LikeMomentResultComponent.IPresenter getPresenter() {
    return mPresenter;
  }

  @Override public void setPresenter(LikeMomentResultComponent.IPresenter presenter) {
    mPresenter = presenter;
  }

}
