/*
 * Runs a search screen with a text box, a history list, an empty-state view and a one-page
 * ViewPager that holds a HomeSearchMainSearchUserFragment. Typing, the IME search key and tapping
 * a history entry all end in performSearch. performSearch strips spaces, then either asks
 * HomeSearchMainViewModel for a delayed search or fetches history again. The fragment reacts to
 * three LiveData streams from the view model. History lists fill the history view. Keywords switch
 * to the result pager, refresh the child page and save the keyword to history. An empty flag
 * toggles the empty view. observeViewModel is the only place viewModel is assigned, so it must run
 * before setupData or performSearch use it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.databinding.HomeSearchMainMessageSearchUserFragmentBinding;
import com.zentezo.heiye.home.search.main.mvvm.viewModel.HomeSearchMainViewModel;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.zentezo.hy.common.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import com.zentezo.heiye.home.utils.SearchReporter;

public class HomeSearchMainMessageFragment extends AbstractZalneRaFragment implements ViewPager.OnPageChangeListener {

    public View emptyView;
    public HomeSearchMainMessageSearchUserFragmentBinding binding;
    public HomeSearchMainViewModel viewModel;
    public HomeSearchMainSearchUserFragment searchUserFragment;
    public String keyword;
    public TextWatcher textWatcher;
    /**
     * Starts true so that only the first history list received is reported; onHistoryKeyWords
     * clears it before building the report.
     */
    public boolean historyReported = true; // 首次收到历史记录时上报一次
    public String source; // 搜索来源
    /**
     * Passed to the child page with each keyword. The text watcher resets it to "0" on any edit,
     * and a history tap sets it to "1" just before filling the box.
     */
    public String searchType="0";

    public static HomeSearchMainMessageFragment newInstance() {
        MethodTracer.i(33454);
        HomeSearchMainMessageFragment homeSearchMainMessageFragment = new HomeSearchMainMessageFragment();
        MethodTracer.o(33454);
        return homeSearchMainMessageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_main_message_search_user_fragment;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(View view) {
        MethodTracer.i(33458);
        binding.searchHistoryDelete.setOnClickListener(this::onClearClick);
        MethodTracer.o(33458);
    }

    @Override
    public View createCustomView() {
        MethodTracer.i(33457);
        // The binding is inflated without a parent, and its root becomes the fragment's view;
        // almost every other method here dereferences binding.
        binding = HomeSearchMainMessageSearchUserFragmentBinding.inflate(LayoutInflater.from(getContext()));
        View rootView = binding.getRoot();
        MethodTracer.o(33457);
        return rootView;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        MethodTracer.i(33459);
        // Any edit, including the setText("") in clearInput, marks the source as "search_result"
        // and resets searchType to "0"; fillKeyword detaches this watcher so that a history fill
        // keeps its own source and type.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.i(33453);
                SearchReporter.markSearchSource("search_result");
                setSearchType(HomeSearchMainMessageFragment.this, "0");
                MethodTracer.o(33453);
            }
        };
        // Requests history up front; the list comes back through the LiveData observed by
        // onHistoryKeyWords.
        viewModel.fetchHistoryKeyWord();
        binding.searchHistoryEdittext.addTextChangedListener(textWatcher);
        binding.searchHistoryEdittext.setOnEditorActionListener(this::onEditorAction);
        binding.searchHistoryView.setOnSearchHistoryViewListener(this::onHistoryItemClick);
        binding.searchHistoryView.setOnSearchHistoryClearListener(this::onHistoryClear);
        initPages();
        MethodTracer.o(33459);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(33455);
        // Called ahead of super.onViewCreated; viewModel is only assigned inside it, and setupData
        // and performSearch both dereference viewModel.
        observeViewModel();
        super.onViewCreated(view, savedInstanceState);
        MethodTracer.o(33455);
    }

    /**
     * Static setter used from the anonymous TextWatcher to write this instance's searchType.
     */
    public static void setSearchType(HomeSearchMainMessageFragment homeSearchMainMessageFragment, String searchType) {
        homeSearchMainMessageFragment.searchType = searchType;
    }

    private void observeViewModel() {
        MethodTracer.i(33456);
        // The ViewModel is scoped to this fragment, while the observers are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(HomeSearchMainViewModel.class);
        viewModel.getHomeSearchHistorySearchKeyWordLiveData().observe(getViewLifecycleOwner(), this::onHistoryKeyWords);
        viewModel.getHomeSearchSearchKeyWordLiveData().observe(getViewLifecycleOwner(), this::onKeywordChanged);
        viewModel.getHomeSearchSearchHistoryEmptyLiveData().observe(getViewLifecycleOwner(), this::onHistoryEmptyChanged);
        MethodTracer.o(33456);
    }

    private void initPages() {
        MethodTracer.i(33466);
        setupViewPager();
        MethodTracer.o(33466);
    }

    private void setupViewPager() {
        MethodTracer.i(33467);
        // The child page is built once and then reused, so later calls keep its first arguments;
        // keyword is null until onKeywordChanged runs, and a null source falls back to "search".
        if (searchUserFragment == null) {
            searchUserFragment = new HomeSearchMainSearchUserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putString("fromSource", source == null ? "search" : source);
            bundle.putInt("adapter_type", 2);
            searchUserFragment.setArguments(bundle);
        }
        // Single-page array: getCount returns 1 and position 0 is the only valid index, which is
        // why onKeywordChanged checks for item 0.
        Fragment[] frags = new Fragment[]{searchUserFragment};
        binding.searchViewpager.setOffscreenPageLimit(1);
        binding.searchViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return frags[i];
            }

            @Override
            public int getCount() {
                return frags.length;
            }
        });
        binding.searchViewpager.addOnPageChangeListener(this);
        binding.searchViewpager.setCurrentItem(0);
        MethodTracer.o(33467);
    }

    /**
     * All spaces are stripped before deciding. For example, "a b" becomes "ab" (length 2), so it
     * is reported and passed to delayStartSearchTask. "a" (length 1) only refetches history. "   "
     * becomes empty, which hides the clear button and refetches history.
     */
    public final void performSearch() {
        MethodTracer.i(33469);
        String content = binding.searchHistoryEdittext.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            String validText = content.replaceAll(" ", "");
            setClearButtonVisible(!TextUtils.isEmpty(validText));
            if (validText.length() > 1) {
                SearchReporter.reportSearch(validText);
                viewModel.delayStartSearchTask(validText);
            } else {
                viewModel.fetchHistoryKeyWord();
            }
        } else {
            setClearButtonVisible(false);
            viewModel.fetchHistoryKeyWord();
        }
        MethodTracer.o(33469);
    }

    private void setClearButtonVisible(boolean visible) {
        MethodTracer.i(33468);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.searchHistoryDelete.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        MethodTracer.o(33468);
    }

    private void fillKeyword(String keyword) {
        MethodTracer.i(33470);
        if (keyword == null) {
            MethodTracer.o(33470);
            return;
        }

        SearchReporter.markSearchSource("search_history");
        // The watcher is removed during setText so afterTextChanged cannot overwrite the
        // "search_history" source with "search_result" or reset searchType; it is reattached after
        // performSearch.
        binding.searchHistoryEdittext.removeTextChangedListener(textWatcher);
        binding.searchHistoryEdittext.setText(keyword);
        // Places the cursor after the filled keyword.
        binding.searchHistoryEdittext.setSelection(keyword.length());

        performSearch();
        binding.searchHistoryEdittext.addTextChangedListener(textWatcher);
        MethodTracer.o(33470);
    }

    private void showEmptyView() {
        MethodTracer.i(33463);
        // The stub is inflated on first use and the view is kept in emptyView; later calls only
        // toggle visibility, and the history view is hidden as well.
        if (emptyView == null) {
            emptyView = binding.listResultSearchEmpty.inflate();
        }
        binding.searchHistoryView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        MethodTracer.o(33463);
    }

    private void hideEmptyView() {
        MethodTracer.i(33464);
        // Nothing to hide until showEmptyView has inflated the stub.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        MethodTracer.o(33464);
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        MethodTracer.i(33471);
        super.onUserVisibilityChanged(isVisibleToUser);
        // The keyboard follows visibility: it is shown for the text box when the page becomes
        // visible and hidden otherwise.
        if (isVisibleToUser) {
            KeyboardUtils2.showKeyboard(binding.searchHistoryEdittext);
        } else {
            KeyboardUtils2.hideKeyboard(binding.searchHistoryEdittext, true);
        }
        MethodTracer.o(33471);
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

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MethodTracer.i(33474);
        // Only the IME search action triggers a search; returning false leaves the event
        // unconsumed, so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        MethodTracer.o(33474);
        return false;
    }

    private void onClearClick(View v) {
        MethodTracer.i(33475);
        // The click trace is started before clearInput, and the report is sent after the input is
        // cleared.
        CobraClickReport.startTrace(v);
        clearInput();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33475);
    }

    public void clearInput() {
        MethodTracer.i(33460);
        // Clearing the text fires the text watcher, which marks the source as "search_result" and
        // resets searchType to "0"; focus then returns to the box with the keyboard.
        binding.searchHistoryEdittext.setText("");
        KeyboardUtils2.showKeyboardWithFocus(binding.searchHistoryEdittext);
        MethodTracer.o(33460);
    }

    /**
     * The searchType argument is ignored. The field is set to "1" before fillKeyword, so later
     * child refreshes pass "1" until the next edit resets it. An empty keyword does nothing.
     */
    public final void onHistoryItemClick(String keyword, int searchType) {
        MethodTracer.i(33473);
        if (!TextUtils.isEmpty(keyword)) {
            this.searchType = "1";
            fillKeyword(keyword);
            KeyboardUtils2.hideKeyboard(getActivity(), true);
            SearchReporter.reportKeywordClick(String.valueOf(1), keyword);
        }
        MethodTracer.o(33473);
    }

    public final void onHistoryEmptyChanged(Boolean empty) {
        MethodTracer.i(33476);
        // true shows the empty view and hides history; false hides only the empty view and leaves
        // the history view's visibility as it is.
        if (empty) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        MethodTracer.o(33476);
    }

    public final void onHistoryClear() {
        MethodTracer.i(33472);
        // The stored history under the "search_history" key is overwritten with an empty string,
        // then the view is emptied and the empty state is shown.
        AppPreferences.addSearchHistory("search_history", "");
        binding.searchHistoryView.setVisibility(View.GONE);
        binding.searchHistoryView.setHistory(new ArrayList<String>(), true, true);
        showEmptyView();
        MethodTracer.o(33472);
    }

    public void onHistoryKeyWords(List<String> historyKeyWords) {
        MethodTracer.i(33461);
        binding.searchHistoryView.setHistory(historyKeyWords, true, true);
        // Skipped while setupViewPager has not yet created the child page.
        if (searchUserFragment != null) {
            searchUserFragment.resetSearch(keyword);
        }

        if (historyReported) {
            historyReported = false;
            // Joins the entries with commas and no trailing comma: ["a","b","c"] gives "a,b,c",
            // and an empty list reports "".
            StringBuilder sb = new StringBuilder();
            for (int p = 0; p < historyKeyWords.size(); p++) {
                if (p == historyKeyWords.size() - 1) {
                    sb.append(historyKeyWords.get(p));
                } else {
                    sb.append(historyKeyWords.get(p)).append(",");
                }
            }
            SearchReporter.reportHistoryShown(sb.toString());
        }
        MethodTracer.o(33461);
    }

    public void onKeywordChanged(String keyword) {
        MethodTracer.i(33462);
        // Stored so that setupViewPager and the next history emission hand it to the child page.
        this.keyword = keyword;
        showResultPager();

        if (searchUserFragment != null) {
            // Page 0 is the only page, so this refreshes the child whenever the child exists,
            // using the current searchType.
            if (binding.searchViewpager.getCurrentItem() == 0) {
                searchUserFragment.refreshSearch(keyword, searchType);
            }
            hideEmptyView();
        }

        // Each keyword received is saved back to history through the view model.
        if (viewModel != null) {
            viewModel.saveHistoryKeyWord(this.keyword);
        }
        MethodTracer.o(33462);
    }

    private void showResultPager() {
        MethodTracer.i(33465);
        binding.searchHistoryView.setVisibility(View.GONE);
        binding.searchViewpager.setVisibility(View.VISIBLE);
        MethodTracer.o(33465);
    }

}
