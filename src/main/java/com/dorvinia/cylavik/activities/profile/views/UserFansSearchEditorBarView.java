/*
 * A clickable bar that opens the fan/follow search screen. The constructors inflate the bar layout
 * and attach a click handler. That handler records an analytics event and then starts
 * UserFansFollowSearchActivity with the user id, list type and source most recently given to
 * setSearchParams.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.profile.UserFansFollowSearchActivity;
import com.zentezo.heiye.mine.bean.UserFansSearchItem;
import app.common.Logger2;
import com.wbtech.ums.UmsAgent;

/**
 * 粉丝搜索入口，点击后进入搜索
 */
public class UserFansSearchEditorBarView extends RelativeLayout {

	private UserFansSearchItem    searchInfo;

	private String searchSource;

	public UserFansSearchEditorBarView(Context context) {
		this(context, null);
	}

	public UserFansSearchEditorBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UserFansSearchEditorBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(attrs, defStyle);

	} // end public constructor

	private void initView(AttributeSet attrs, int defStyle) {
		inflate(getContext(), R.layout.view_user_fans_search_bar_item, this);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A failure from the analytics call is caught and logged so the search screen
				// still opens.
				try {
					UmsAgent.onEvent(getContext(), "EVENT_FOLLOW_SEARCH_CLICK");
				} catch (Exception e) {
					Logger2.error(e);
				}
				openSearchActivity();
			}
		});
	}

	/**
	 * Requires setSearchParams to have been called with a non-null info; otherwise a click throws
	 * a NullPointerException here.
	 */
	private void openSearchActivity() {
		getContext().startActivity(UserFansFollowSearchActivity.intentFor(getContext(), searchInfo.getmUserId(), searchInfo.getmListType(), searchSource));
	}

	/**
	 * Must run before the bar can be clicked. It stores the info and source that
	 * openSearchActivity reads.
	 */
	public void setSearchParams(int searchType, UserFansSearchItem info, String searchSource) {
		this.searchInfo = info;
		this.searchSource = searchSource;
	}
}
