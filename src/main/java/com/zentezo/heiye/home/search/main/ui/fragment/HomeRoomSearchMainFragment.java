/*
 * Runs a search screen: text typed in the edit box is searched through HomeSearchMainViewModel,
 * which publishes a history-keyword list and a confirmed keyword as LiveData. History is shown
 * first. When a keyword arrives, the fragment switches to a one-page ViewPager holding a
 * user-result child fragment and refreshes it. The edit box, editor action and history taps all
 * lead to performSearch, and mSearchSource records whether the search came from typing ("0") or a
 * history pick ("1"). setupData uses both mViewModel and mBinding, so initObserver and
 * createCustomView must have run before it.
 */
package com.zentezo.heiye.home.search.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.databinding.HomeRoomSearchMainFragmentBinding;
import com.zentezo.heiye.home.search.main.mvvm.viewModel.HomeSearchMainViewModel;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;

import java.util.List;

import com.zentezo.heiye.home.utils.SearchReporter;

/**
 * 搜索主页Fragment
 */
@Deprecated
public class HomeRoomSearchMainFragment extends AbstractZalneRaFragment implements ViewPager.OnPageChangeListener {

	public static HomeRoomSearchMainFragment newInstance() {
		MethodTracer.i(33396);
		HomeRoomSearchMainFragment fragment = new HomeRoomSearchMainFragment();
		MethodTracer.o(33396);
		return fragment;
	}

	/**
	 * Set by createCustomView. Every view access goes through it, so methods that touch views need
	 * createCustomView to have run first.
	 */
	public HomeRoomSearchMainFragmentBinding mBinding;
	/**
	 * Kept in a field so fillKeyword can detach it and attach it again around a programmatic
	 * setText.
	 */
	public TextWatcher mSearchEditWatcher;
	/**
	 * Makes the history-shown report fire only on the first history delivery for this instance.
	 */
	public boolean mIsFirstSave = true;

	/**
	 * Stays null until setupViewPager creates it, which is why the LiveData callbacks null-check
	 * it before use.
	 */
	public HomeSearchMainSearchUserFragment mUserSearchFragment;
	/**
	 * Read only when the child fragment is first created, so setFromSource must be called before
	 * setupViewPager to have any effect.
	 */
	public String fromSource;

	public HomeSearchMainViewModel mViewModel;
	public String mKeyword;
	/**
	 * "0" for a typed search, "1" for a history pick; it is passed on to refreshSearch.
	 */
	public String mSearchSource = "0";


	/**
	 * initObserver runs before the super call, so mViewModel is assigned at that point.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		MethodTracer.i(33397);
		initObserver();
		super.onViewCreated(view, savedInstanceState);
		MethodTracer.o(33397);
	}

	/**
	 * 观察回调数据
	 */
	private void initObserver() {
		MethodTracer.i(33398);
		// Observers are bound to the view lifecycle owner, so they stop delivering once the view
		// is destroyed.
		mViewModel = ViewModelProviders.of(this).get(HomeSearchMainViewModel.class);
		mViewModel.getHomeSearchHistorySearchKeyWordLiveData().observe(getViewLifecycleOwner(), this::onHistoryLoaded);
		mViewModel.getHomeSearchSearchKeyWordLiveData().observe(getViewLifecycleOwner(), this::onKeywordChanged);
		MethodTracer.o(33398);
	}

	public final void initPager() {
		MethodTracer.i(33406);

		setupViewPager();
		MethodTracer.o(33406);
	}

	private void setupViewPager() {
		MethodTracer.i(33407);
		// An existing child is reused as-is; its arguments are not refreshed with a newer mKeyword
		// or fromSource.
		if (mUserSearchFragment == null) {
			mUserSearchFragment = new HomeSearchMainSearchUserFragment();


			Bundle bundle = new Bundle();
			bundle.putString("keyword", mKeyword);
			bundle.putString("fromSource", fromSource != null ? fromSource : "search");
			bundle.putInt("adapter_type", 2);
			mUserSearchFragment.setArguments(bundle);
		}
		// Holds a single page, so getCount returns 1 and position 0 is the only valid index.
		Fragment[] pages = {mUserSearchFragment};
		mBinding.searchViewpager.setOffscreenPageLimit(1);
		mBinding.searchViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		// The listener methods below are all empty, so registering it has no effect on behaviour.
		mBinding.searchViewpager.addOnPageChangeListener(this);
		mBinding.searchViewpager.setCurrentItem(0);
		MethodTracer.o(33407);
	}

	@Override
	public AbstractComponent.IPresenter createPresenter() {
		return null;
	}

	@Override
	public int getLayoutId() {


		return R.layout.home_room_search_main_fragment;
	}

	@Override
	public View createCustomView() {
		MethodTracer.i(33399);
		// Inflated without a parent; the root RelativeLayout becomes the fragment's view.
		mBinding = HomeRoomSearchMainFragmentBinding.inflate(LayoutInflater.from(getContext()));
		RelativeLayout view = mBinding.getRootView();
		MethodTracer.o(33399);
		return view;


	}

	@Override
	public void setupData(@Nullable Bundle savedInstanceState) {
		MethodTracer.i(33401);

		// Requests the history so the history list can be shown before anything is typed.
		mViewModel.fetchHistoryKeyWord();
		mSearchEditWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				MethodTracer.i(33395);
				// Any edit, including clearing, tags the source as "search_result" and resets
				// mSearchSource to "0". The watcher does not start a search itself.
				SearchReporter.markSearchSource("search_result");
				setSearchSource(HomeRoomSearchMainFragment.this, "0");
				MethodTracer.o(33395);
			}
		};
		mBinding.searchHistoryEdittext.addTextChangedListener(mSearchEditWatcher);
		mBinding.searchHistoryEdittext.setOnEditorActionListener(this::onSearchEditorAction);
		mBinding.searchHistoryView.setOnSearchHistoryViewListener(this::onHistoryItemClick);
		initPager();
		MethodTracer.o(33401);
	}

	@Override
	public void initViews(View view) {
		MethodTracer.i(33400);

		// Clearing sets empty text, which fires the watcher and so also resets the search source.
		mBinding.searchHistoryDelete.setOnClickListener(this::onClearClick);
		MethodTracer.o(33400);
	}

	private void onClearClick(View v) {
		MethodTracer.i(33414);
		CobraClickReport.startTrace(v);
		clearInput();
		CobraClickReport.reportSafely(0);
		MethodTracer.o(33414);
	}

	public void clearInput() {
		MethodTracer.i(33402);
		mBinding.searchHistoryEdittext.setText("");
		MethodTracer.o(33402);
	}

	public final void setClearVisible(boolean visible) {
		MethodTracer.i(33408);
		mBinding.searchHistoryDelete.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		MethodTracer.o(33408);
	}

	/**
	 * Strips space characters before checking length, then searches only if at least two
	 * characters remain. Examples: " a b " becomes "ab" (length 2) and is searched; "a" reloads
	 * history; "   " becomes "" so the clear button is hidden and history reloads.
	 */
	public final void performSearch() {
		MethodTracer.i(33409);
		String keyword = mBinding.searchHistoryEdittext.getText().toString();
		if (!TextUtils.isEmpty(keyword)) {
			// Only the space character is removed; tabs and other whitespace are kept.
			keyword = keyword.replaceAll(" ", "");
			boolean filled = !TextUtils.isEmpty(keyword);
			setClearVisible(filled);
			if (keyword.length() > 1) {
				SearchReporter.reportSearch(keyword);


				mViewModel.delayStartSearchTask(keyword);
			} else {
				mViewModel.fetchHistoryKeyWord();
			}
		} else {
			setClearVisible(false);
			mViewModel.fetchHistoryKeyWord();
		}
		MethodTracer.o(33409);
	}

	public void setFromSource(String fromSource) {
		this.fromSource = fromSource;
	}

	/**
	 * The watcher is removed around setText so it cannot overwrite the "search_history" mark with
	 * "search_result" or reset mSearchSource back to "0". It is attached again after
	 * performSearch.
	 */
	public final void fillKeyword(String keyword) {
		MethodTracer.i(33410);
		if (keyword == null) {
			MethodTracer.o(33410);
			return;
		}
		SearchReporter.markSearchSource("search_history");
		mBinding.searchHistoryEdittext.removeTextChangedListener(mSearchEditWatcher);
		mBinding.searchHistoryEdittext.setText(keyword);
		mBinding.searchHistoryEdittext.setSelection(keyword.length());
		performSearch();
		mBinding.searchHistoryEdittext.addTextChangedListener(mSearchEditWatcher);
		MethodTracer.o(33410);
	}

	/**
	 * The list is raw, and each entry is cast to String. Entries are joined with commas, so
	 * ["a","b"] gives "a,b" and an empty list gives "".
	 */
	public void onHistoryLoaded(List items) {
		MethodTracer.i(33403);
		mBinding.searchHistoryView.showKeywords(items);
		if (mUserSearchFragment != null) {
			//对用户的搜索结果
			mUserSearchFragment.resetSearch(mKeyword);
		}


		if (mIsFirstSave) {
			mIsFirstSave = false;
			StringBuilder saveStr = new StringBuilder();

			for (int i = 0; i < items.size(); i++) {
				if (i == items.size() - 1) {
					saveStr.append((String) items.get(i));
				} else {
					saveStr.append((String) items.get(i)).append(",");
				}
			}
			SearchReporter.reportHistoryShown(saveStr.toString());
		}

		MethodTracer.o(33403);
	}

	/**
	 * Records the keyword, switches from history to results, and saves the keyword to history. The
	 * child is refreshed only while page 0, the only page, is current.
	 */
	public void onKeywordChanged(String keyword) {
		MethodTracer.i(33404);
		mKeyword = keyword;
		showResultPager();
		if (mUserSearchFragment != null && mBinding.searchViewpager.getCurrentItem() == 0) {
			//对用户的搜索结果
			mUserSearchFragment.refreshSearch(keyword, mSearchSource);
		}


		// This null check always passes here, since the callback is registered only after
		// mViewModel is assigned.
		if (mViewModel != null) {
			mViewModel.saveHistoryKeyWord(keyword);
		}
		MethodTracer.o(33404);
	}

	public final void showResultPager() {
		MethodTracer.i(33405);
		mBinding.searchHistoryView.setVisibility(View.GONE);
		mBinding.searchViewpager.setVisibility(View.VISIBLE);
		MethodTracer.o(33405);
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * The keyboard is shown whenever the fragment becomes visible and hidden when it is not.
	 */
	@Override
	public void onUserVisibilityChanged(boolean isVisibile) {
		MethodTracer.i(33411);
		super.onUserVisibilityChanged(isVisibile);
		if (isVisibile) {
			KeyboardUtils2.showKeyboard(mBinding.searchHistoryEdittext);
		} else {
			KeyboardUtils2.hideKeyboard(mBinding.searchHistoryEdittext, true);
		}
		MethodTracer.o(33411);
	}

	/**
	 * Returns false even after handling the search action, so the event is not reported as
	 * consumed.
	 */
	public final boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
		MethodTracer.i(33413);
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			performSearch();
		}
		MethodTracer.o(33413);
		return false;
	}

	public final void onHistoryItemClick(String item) {
		MethodTracer.i(33412);
		if (!TextUtils.isEmpty(item)) {
			// Set before fillKeyword; the watcher is detached during fillKeyword, so this value
			// survives the text change.
			mSearchSource = "1";
			fillKeyword(item);
			SearchReporter.reportKeywordClick(String.valueOf(1), item);
		}
		MethodTracer.o(33412);
	}

	/**
	 * Static setter that lets the anonymous watcher reset the source on the enclosing fragment.
	 */
	public static void setSearchSource(HomeRoomSearchMainFragment searchMainFragment, String source) {
		searchMainFragment.mSearchSource = source;
	}


}
