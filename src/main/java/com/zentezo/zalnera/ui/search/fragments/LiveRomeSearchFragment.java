/*
 * Drives a search screen where saved history is listed until the presenter confirms a keyword.
 * Then the list is hidden and a one-page pager with a user-result fragment takes its place. The
 * keyboard's search action and history taps both go through performSearch. It strips spaces and,
 * for two or more remaining characters, requests results, otherwise it cancels and refetches
 * history. Presenter callbacks then either refill the history list or pass the keyword, together
 * with whether it was typed or picked from history, to the user fragment and store it in history.
 */
package com.zentezo.zalnera.ui.search.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent;
import com.zentezo.heiye.home.mvvm.presenter.LiveHomeSearchPresenter;
import com.zentezo.zalnera.ui.base.AbstractZalneRaFragment;
import com.zentezo.zalnera.ui.home.fragments.LiveHomeSearchUserFragment;
import com.zentezo.hy.basic.utils.KeyboardUtil;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView;
import com.zentezo.heiye.home.utils.SearchReporter;

import java.util.List;

import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.heiye.home.ui.activity.search.SearchHistoryItemProvider;

public class LiveRomeSearchFragment extends AbstractZalneRaFragment implements LiveHomeSearchComponent.IView, ViewPager.OnPageChangeListener {

    @BindView(R.id.search_history_view)
    HomeSearchMainSearchHistoryView mSearchHistoryView;
    @BindView(R.id.search_history_edittext)
    EditText mSearchEdit;
    @BindView(R.id.search_history_delete)
    IconFontTextView historyDeleteBtn;
    @BindView(R.id.search_viewpager)
    ViewPager mViewPager;

    /**
     * Bound to this fragment in initView, so presenter results come back through the IView
     * callbacks below.
     */
    LiveHomeSearchPresenter historyPresenter;
    private TextWatcher textWatcher;
    /**
     * Cleared after the first history list, so the shown-history report is sent once per fragment
     * instance.
     */
    private boolean firstHistoryLoad = true;
    private boolean hasPendingSearch;
    LiveHomeSearchUserFragment userFragment;
    /**
     * Set only by showSearchKeyWord and null until then. reset and the user fragment's arguments
     * read it.
     */
    private String keyword;
    private String searchSource = "0"; // 0输入 1搜索历史

    private String fromSource;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        historyPresenter = new LiveHomeSearchPresenter(this);
        // Fetched before any input, so history is ready when the screen opens.
        historyPresenter.fetchSearchHistoryData();
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, clearing included, sets the source back to typed.
                // applyKeyword removes this watcher while it fills in a history entry.
                SearchReporter.markSearchSource("search_result");
                searchSource = "0";
            }
        };
        mSearchEdit.addTextChangedListener(textWatcher);
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                // The action is left unconsumed, so the editor's own handling of the search key
                // still runs.
                return false;
            }
        });
        mSearchHistoryView.setOnSearchHistoryViewListener(new HomeSearchMainSearchHistoryView.OnSearchHistoryViewListener() {
            @Override
            public void onHistoryKeyWordClick(String keyword, int position) {
                // Blank entries are skipped entirely, with no search and no report.
                if (!TextUtils.isEmpty(keyword)) {
                    searchSource = "1";
                    // A history pick leaves the keyboard as it is.
                    applyKeyword(keyword);
                    SearchReporter.reportHistoryKeywordClick(keyword, "1");
                }
            }
        });
        initViewPager();
    }

    private void performSearch() {
        String keyword = mSearchEdit.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            // Only the space character is removed, anywhere in the text, e.g. " ab c " becomes
            // "abc".
            keyword = keyword.replaceAll(" ", "");
            // Input of spaces alone is empty after stripping, so the clear button hides.
            setClearButtonVisible(!TextUtils.isEmpty(keyword));
            // At least two characters must remain, e.g. "x y" becomes "xy" and searches, while "x"
            // alone cancels the pending search and reloads history.
            if (keyword.length() > 1) {
                SearchReporter.reportSearch(keyword);
                historyPresenter.fetchSearchResult(keyword);
            } else {
                historyPresenter.cancelSearchResult();
                historyPresenter.fetchSearchHistoryData();
            }
        } else {
            // An empty field means no search: the button is hidden, any request in flight is
            // cancelled and history is refetched.
            setClearButtonVisible(false);
            historyPresenter.cancelSearchResult();
            historyPresenter.fetchSearchHistoryData();
        }
    }

    /**
     * Fills the field from a history entry and searches right away. A null key is ignored.
     */
    private void applyKeyword(String key) {
        if (key == null) {
            return;
        }
        SearchReporter.markSearchSource("search_history");
        // With the watcher removed, setting the text leaves searchSource at "1" for the search
        // that follows. The watcher is restored afterwards.
        mSearchEdit.removeTextChangedListener(textWatcher);
        mSearchEdit.setText(key);
        // Places the cursor at the end of the inserted keyword.
        mSearchEdit.setSelection(key.length());
        performSearch();
        mSearchEdit.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.search_history_delete)
    public void onClearButtonClick() {
        // Only empties the field. The watcher still fires, so the source returns to typed.
        mSearchEdit.setText("");
    }

    private void setClearButtonVisible(boolean isvisible) {
        // Guarded because the button field is null outside the bound period.
        if (historyDeleteBtn != null) {
            // INVISIBLE keeps the button's space, so the field does not shift when it toggles.
            historyDeleteBtn.setVisibility(isvisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_rome_search;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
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

    @Override
    public void showHotWords(SearchHistoryItemProvider.HistoryData words, MediaAdvItemModel advItemModel) {

    }

    @Override
    public void showSearchHistory(List<String> searchHistory) {
        // The history list is replaced on every delivery.
        mSearchHistoryView.setHistory(searchHistory, true, true);
        if (userFragment != null) {
            // The user fragment is reset with the last confirmed keyword, or null if none has been
            // confirmed.
            userFragment.reset(keyword);
        }
        if (firstHistoryLoad) {
            firstHistoryLoad = false;
            StringBuilder builder = new StringBuilder();
            // Builds a comma-separated string with no trailing comma, e.g. ["a","b","c"] gives
            // "a,b,c".
            for (int i = 0; i < searchHistory.size(); i++) {
                if (i == searchHistory.size() - 1) {
                    builder.append(searchHistory.get(i));
                } else {
                    builder.append(searchHistory.get(i)).append(",");
                }
            }
            SearchReporter.reportHistoryShown(builder.toString());
        }
    }

    @Override
    public void showSearchKeyWord(String keyword) {
        // Remembered for later resets and saved to history below.
        this.keyword = keyword;
        initPresenter();
        // Index 0 is the only page, the user fragment, which receives the keyword and whether it
        // was typed ("0") or picked ("1").
        if (userFragment != null && mViewPager.getCurrentItem() == 0) {
            userFragment.search(keyword, searchSource);
        }
        if (historyPresenter != null) {
            // The confirmed keyword is stored in history, even when it came from history.
            historyPresenter.onSaveHistory(this.keyword);
        }
    }

    private void initPresenter() {
        mSearchHistoryView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
    }

    public static LiveRomeSearchFragment newInstance() {
        LiveRomeSearchFragment fragment = new LiveRomeSearchFragment();
        return fragment;
    }

    private void initViewPager() {
        setupViewPager();
    }


    private void setupViewPager() {
        // Built once, with arguments captured now: keyword is still null at this point, and
        // fromSource falls back to "search". Calling setFromSource after initView does not change
        // these arguments.
        if (userFragment == null) {
            userFragment = new LiveHomeSearchUserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putString("fromSource", fromSource != null ? fromSource : "search");
            bundle.putInt("adapter_type", 2);
            userFragment.setArguments(bundle);
        }
        // The adapter serves this one-element array, so the pager has exactly one page.
        Fragment[] fragments = {userFragment};
        mViewPager.setOffscreenPageLimit(1);
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

        };
        mViewPager.setAdapter(pagerAdapter);
        // The page callbacks here are empty, so the listener does nothing.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
        // Shows the keyboard on the field when the fragment becomes visible and hides it when it
        // is hidden.
        if (isVisibleToUser) {
            KeyboardUtil.showSoftKeyboard(mSearchEdit);
        } else {
            KeyboardUtil.hideKeyboardFrom(mSearchEdit);
        }
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }
}
