/*
 * Shows one row of a fans or follows list. The constructor inflates the row layout, binds its four
 * child views and makes the row its own click listener. A caller hands over a UserFansFollowBean
 * through setData, which stores it and fills in the name, the waveband label, the mutual-follow
 * label and a circular avatar. A tap forwards the stored bean to the registered listener, but only
 * once both the bean and the listener are set. The notification observer callbacks return the
 * context and otherwise do nothing.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import common.StringUtils;

/**
 * 我的粉丝/我的关注 列表项
 */
public class UserFansItem extends RelativeLayout implements NotificationObserver, View.OnClickListener {

	@BindView(R.id.user_fans_user_name)
	public EmojiTextView mETVmName;
	@BindView(R.id.user_fans_ralation_status)
	public TextView mTVralation;
	@BindView(R.id.user_fans_user_fm)
	public TextView mTVfm;
	@BindView(R.id.user_fans_user_head)
	public RoundImageView mUIHuserImage;

	private UserFansFollowBean fansBean;

	private OnUserFansItemClickListener clickListener;

	public static final String TAG = "UserFansItem";

	private void initViews() {
		inflateView();
		ButterKnife.bind(this);
	}

	/**
	 * Passing this as the root attaches the layout's children directly to this RelativeLayout, so
	 * the ids bound afterwards are found inside it.
	 */
	protected void inflateView() {
		inflate(getContext(), R.layout.view_user_fans_item, this);
		ButterKnife.bind(this);
	}

	@Override
	public Context getObserverContext() {
		return getContext();
	}

	@Override
	public void onClick(View view) {
		// Taps before setData or before a listener is registered are silently ignored.
		if (clickListener != null && fansBean != null) {
			clickListener.onUserFansItemClick(fansBean);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onNotify(String key, Object obj) {

	}

	public void setOnUserFansItemClickListener(OnUserFansItemClickListener listener) {
		this.clickListener = listener;
	}

	public interface OnUserFansItemClickListener {

		void onUserFansItemClick(UserFansFollowBean bean);
	}

	public UserFansItem(Context context) {
		this(context, null);
	}

	public UserFansItem(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initViews();
		setOnClickListener(this);
	}

	/**
	 * With no bean the views keep whatever they showed before. Name and waveband are only written
	 * when both getUserPlus() and its user are non-null. An empty waveband leaves mTVfm unchanged
	 * rather than clearing it.
	 */
	public void bindData(boolean relationShow) {
		if (null == fansBean) {
			return;
		}
		if (fansBean.getUserPlus() != null && fansBean.getUserPlus().user != null) {
			mETVmName.setText(fansBean.getUserPlus().user.name);
			String wavebandStr = fansBean.getUserPlus().waveband;
			if (!StringUtils.isEmpty(wavebandStr)) {
				mTVfm.setText(getContext().getString(R.string.waveband, wavebandStr));
			}
		}
		UsersRelation usersRelation = fansBean.getUsersRelation();
		// Only bit 0 of the relation flag selects the mutual-follow text. For example, flag 3
		// gives 3 & 1 = 1 and shows the label, while flag 2 gives 0 and clears it.
		if (usersRelation != null && (fansBean.getUsersRelation().getFlag() & 1L) == 1) {
			mTVralation.setText(R.string.my_fanse_follow_each_other);
		} else {
			mTVralation.setText("");
		}
		// Visibility depends only on relationShow, not on the flag, so a visible label may be
		// empty.
		mTVralation.setVisibility(relationShow ? View.VISIBLE : View.GONE);
		// The URL stays empty when any link in the user, portrait or thumb chain is null, and it
		// is still passed to the loader with the placeholder options.
		String portraitUrl = "";
		if (fansBean.getUserPlus() != null && fansBean.getUserPlus().user != null &&
				fansBean.getUserPlus().user.portrait != null && fansBean.getUserPlus().user.portrait.thumb != null) {
			portraitUrl = fansBean.getUserPlus().user.portrait.thumb.file;
		}
		ImageLoaderOptions options = new ImageLoaderOptions.Builder()
				.placeholder(R.drawable.default_user_cover)
				.centerCrop()
				.circle().build();
		LZImageLoader.getInstance().displayImage(portraitUrl, mUIHuserImage, options);

	}

	/**
	 * The bean must be stored before bindData runs, because bindData reads it from the field.
	 */
	public void setData(UserFansFollowBean bean, boolean relationShow) {
		this.fansBean = bean;
		bindData(relationShow);
	}

}
