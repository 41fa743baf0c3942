/*
 * Runs a message search screen made of a text box, a search history view and a one-page ViewPager
 * that holds a LiveHomeSearchUserFragment. setupData creates the LiveHomeSearchPresenter, asks it
 * for history, wires the text watcher, the keyboard search action and history taps, and then
 * builds the pager. performSearch reads the box, removes spaces, and asks the presenter for
 * results when more than one character remains; otherwise it cancels any search and reloads
 * history. The presenter answers through showSearchHistory and showSearchKeyWord.
 * showSearchKeyWord switches to the pager, forwards the keyword and searchType to the user
 * fragment, and asks the presenter to save the keyword. searchType is "0" for typed input and "1"
 * after a history tap.
 */
package com.zentezo.heiye.home.ui.fragment.search;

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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent;
import com.zentezo.heiye.home.mvvm.presenter.LiveHomeSearchPresenter;
import com.zentezo.heiye.home.ui.activity.search.SearchHistoryItemProvider;
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView;
import com.zentezo.heiye.home.utils.SearchReporter;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.utils.KeyboardUtil;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;

import java.util.List;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

/**
 * Implements the search view interface so the presenter can call back into it; the page-change
 * callbacks do nothing.
 */
public class HomeMessageSearchFragment extends AbstractZalneRaFragment implements LiveHomeSearchComponent.IView, ViewPager.OnPageChangeListener {

    public EditText searchEditText;
    public HomeSearchMainSearchHistoryView searchHistoryView;
    public ViewPager viewPager;
    public IconFontTextView deleteButton;
    public LiveHomeSearchPresenter presenter;
    public LiveHomeSearchUserFragment userFragment;
    /**
     * Set only from showSearchKeyWord; it seeds the user fragment's arguments and is passed to
     * resetWithKeyword when history is shown again.
     */
    public String keyword;
    /**
     * Kept in a field so setKeywordAndSearch can detach it and attach it again.
     */
    public TextWatcher textWatcher;
    public String fromSource;
    /**
     * Limits the history-shown report to the first history list delivered.
     */
    public boolean firstHistoryLoad = true;
    public String searchType = "0"; //0、输入状态 1、搜索历史
    public static HomeMessageSearchFragment newInstance() {
        MethodTracer.enter(108099);
        HomeMessageSearchFragment fragment = new HomeMessageSearchFragment();
        MethodTracer.exit(108099);
        return fragment;
    }

    @Override
    public View createCustomView() {
        // null: the base inflates getLayoutId().
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_message_home_search;
    }

    @Override
    public void initViews(@Nullable View onCreateView) {
        MethodTracer.enter(108100);
        // Looks up the views inside the inflated layout; the delete button is routed to
        // onDeleteClick.
        searchHistoryView = onCreateView.findViewById(R.id.search_history_view);
        searchEditText = onCreateView.findViewById(R.id.search_history_edittext);
        deleteButton = onCreateView.findViewById(R.id.search_history_delete);
        viewPager = onCreateView.findViewById(R.id.search_viewpager);
        deleteButton.setOnClickListener(this::onDeleteClick);
        MethodTracer.exit(108100);
    }

    @Override
    public void setupData(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(108101);
        // The presenter is created here rather than in createPresenter, which returns null, and
        // history is requested right away.
        presenter = new LiveHomeSearchPresenter(this);
        presenter.fetchSearchHistoryData();
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.enter(108059);
                // Any edit marks the source as "search_result" and resets searchType, so a later
                // search from typed text counts as input.
                SearchReporter.markSearchSource("search_result");
                searchType = "0";
                MethodTracer.exit(108059);
            }
        };
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MethodTracer.enter(108065);
                // Only the keyboard's search action triggers a search; returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                MethodTracer.exit(108065);
                return false;
            }
        });
        searchHistoryView.setOnSearchHistoryViewListener(new HomeSearchMainSearchHistoryView.OnSearchHistoryViewListener() {
            @Override
            public void onHistoryKeyWordClick(String text, int position) {
                MethodTracer.enter(108067);
                if (!TextUtils.isEmpty(text)) {
                    // searchType is set before setKeywordAndSearch, which detaches the watcher
                    // while it sets the text, so the "1" survives the text change.
                    searchType = "1";
                    setKeywordAndSearch(text);
                    KeyboardUtil.hideSoftKeyboard(getActivity(), true);
                    SearchReporter.reportHistoryKeywordClick(text, "1");
                }
                MethodTracer.exit(108067);
            }
        });
        initPages();
        MethodTracer.exit(108101);
    }

    public final void setupViewPager() {
        MethodTracer.enter(108107);
        // The child fragment is created only once; its arguments carry the current keyword
        // (possibly null at first), fromSource with "search" as the default, and adapter_type 2.
        if (userFragment == null) {
            userFragment = new LiveHomeSearchUserFragment();
            Bundle args = new Bundle();
            args.putString("keyword", keyword);
            args.putString("fromSource", fromSource == null ? "search" : fromSource);
            args.putInt("adapter_type", 2);
            userFragment.setArguments(args);
        }
        // The pager has a single page, so position 0 is always the user fragment.
        final Fragment[] fragments = {userFragment};
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        MethodTracer.exit(108107);
    }

    public void clearSearchText(){
        MethodTracer.enter(108102);
        // Clearing the text fires the watcher, which resets searchType and the source mark; no
        // search is run here.
        searchEditText.setText("");
        KeyboardUtil.focusAndShowKeyboard(searchEditText);
        MethodTracer.exit(108102);
    }

    private void onDeleteClick(View view) {
        MethodTracer.enter(108112);
        CobraClickReport.startTrace(view);
        clearSearchText();
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(108112);
    }

    public final void initPages() {
        MethodTracer.enter(108106);
        setupViewPager();
        MethodTracer.exit(108106);
    }

    @Override
    public void showSearchHistory(List<String> list) {
        MethodTracer.enter(108103);
        searchHistoryView.setHistory(list, true, true);
        if (userFragment != null) {
            // Resets the results page to the last confirmed keyword whenever history comes back.
            userFragment.resetWithKeyword(keyword);
        }
        if (firstHistoryLoad){
            firstHistoryLoad = false;
            // Joins the entries with commas and no trailing comma: ["a","b","c"] becomes "a,b,c",
            // and an empty list gives "".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append(list.get(i));
                } else {
                    sb.append(list.get(i));
                    sb.append(",");
                }
            }
            SearchReporter.reportHistoryShown(sb.toString());
        }
        MethodTracer.exit(108103);
    }

    public final void setDeleteVisible(boolean visible) {
        MethodTracer.enter(108108);
        if (deleteButton != null) {
            // INVISIBLE keeps the button's space in the layout so the text box does not shift.
            deleteButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        MethodTracer.exit(108108);
    }

    public final void performSearch() {
        MethodTracer.enter(108109);
        String keyword = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            // replaceAll with " " removes only plain spaces: "a b" becomes "ab" (length 2, so it
            // searches), while " a " becomes "a" (length 1, so it falls back to history), and "
            // " becomes "" with the delete button hidden.
            keyword = keyword.replaceAll(" ", "");
            setDeleteVisible(!TextUtils.isEmpty(keyword));
            if (keyword.length() > 1) {
                SearchReporter.reportSearch(keyword);
                presenter.fetchSearchResult(keyword);
            } else {
                presenter.cancelSearchResult();
                presenter.fetchSearchHistoryData();
            }
        } else {
            setDeleteVisible(false);
            presenter.cancelSearchResult();
            presenter.fetchSearchHistoryData();
        }
        MethodTracer.exit(108109);
    }

    public final void setKeywordAndSearch(String keyword) {
        MethodTracer.enter(108110);
        // A null keyword does nothing, and the tracer exit is still called before returning.
        if (keyword == null) {
            MethodTracer.exit(108110);
            return;
        }
        SearchReporter.markSearchSource("search_history");
        // set the text without triggering the watcher
        searchEditText.removeTextChangedListener(textWatcher);
        searchEditText.setText(keyword);
        // Places the cursor after the inserted keyword.
        searchEditText.setSelection(keyword.length());
        performSearch();
        // The watcher is attached again only after the search, so setText does not reset
        // searchType or overwrite the "search_history" source mark.
        searchEditText.addTextChangedListener(textWatcher);
        MethodTracer.exit(108110);
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        // No base-class presenter is used; the search presenter is owned by setupData.
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MethodTracer.enter(108111);
        super.onHiddenChanged(hidden);
        // Hides the soft keyboard when the fragment is hidden and shows it on the text box when
        // the fragment becomes visible again.
        if (hidden) {
            KeyboardUtil.hideKeyboardFrom(searchEditText);
        } else {
            KeyboardUtil.showKeyboardOn(searchEditText , true);
        }
        MethodTracer.exit(108111);
    }

    @Override
    public void showSearchKeyWord(String keyword) {
        MethodTracer.enter(108104);
        this.keyword = keyword;
        showResultView();
        if (userFragment != null) {
            // The keyword is forwarded only while page 0 is current, which is the only page the
            // pager has.
            if (viewPager.getCurrentItem() == 0) {
                userFragment.search(keyword, searchType);
            }
        }
        // Saves the confirmed keyword to history through the presenter.
        if (presenter != null) presenter.onSaveHistory(this.keyword);
        MethodTracer.exit(108104);
    }

    public final void showResultView() {
        MethodTracer.enter(108105);
        // Swaps from the history list to the results pager.
        searchHistoryView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        MethodTracer.exit(108105);
    }

    /**
     * Hot words and ads delivered by the presenter are ignored on this screen.
     */
    @Override
    public void showHotWords(SearchHistoryItemProvider.HistoryData hotData, MediaAdvItemModel adv) {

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
}
