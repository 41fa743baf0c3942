/*
 * Drives a search screen with three parts: an edit box, a recycler list that shows search history,
 * hot words and an optional banner, and a result area with two tabbed child fragments that is
 * inflated the first time it is needed. Submitting text goes through performSearch to the view
 * model, which reports the keyword back through LiveData to onSearchKeywordChanged; that method
 * shows the result area, runs the search on the current tab and saves the keyword to history.
 * Other LiveData streams feed the history item, the hot-word item and the empty view. The source
 * field is shared state: "1" after a history keyword is clicked and "0" after any typed edit, and
 * it is passed to the child fragments with every search.
 */
package com.zentezo.heiye.home.search.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.databinding.HomeSearchMainFragmentBinding;
import com.zentezo.heiye.home.search.main.mvvm.viewModel.HomeSearchMainViewModel;
import com.zentezo.heiye.home.search.main.ui.adapter.itemProvider.HomeSearchMainSearchHistoryItemProvider;
import com.zentezo.heiye.home.search.main.ui.adapter.itemProvider.HomeSearchMainSearchHistoryItemProvider.HistoryItemBean;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ColorFlipPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.zentezo.hy.basic.utils.ActivityUtils;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.lzlogan.Logz;

import ui.util.ScreenUtils;

import java.util.List;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import app.indicator.NavigatorAdapter;

import com.zentezo.heiye.home.utils.SearchReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the pager listener so that page scroll events reach the tab indicator and tab changes
 * are reported.
 */
public class HomeSearchMainFragment extends AbstractZalneRaFragment implements ViewPager.OnPageChangeListener {
    public HomeSearchMainViewModel viewModel;
    public HomeSearchMainFragmentBinding binding;
    /**
     * Inflated from its stub on the first showEmptyView call and stays null until then.
     */
    public View emptyView;
    /**
     * Null until the first keyword arrives; onHistoryChanged and showSearchResult check it to tell
     * whether results were ever shown.
     */
    public View searchResultView;
    public MagicIndicator magicIndicator;
    public CommonNavigator indicatorNavigator;
    public LzMultipleItemAdapter multiAdapter;

    /**
     * Set to "1" by a history-keyword click and reset to "0" by the text watcher on each edit;
     * forwarded to the child fragments with each search.
     */
    public String source = "0";
    public TextWatcher searchTextWatcher;
    /**
     * Filled in setupData; index 0 is the live tab and index 1 is the user tab, the same order as
     * the pager's fragments.
     */
    public String[] tabTitles;
    public ViewPager viewPager;
    public HomeSearchMainSearchLiveFragment liveFragment;
    public HomeSearchMainSearchUserFragment userFragment;


    public String keyword;


    /**
     * The one adapter item that holds history keywords; it is created once and then updated in
     * place so the adapter keeps a single history row.
     */
    public HistoryItemBean historyItemBean;
    /**
     * Set by updateAdapterItems; scheduleReport does nothing while it is false.
     */
    public boolean pendingReport = false;
    /**
     * The last hot-word item received; onHistoryItemClick looks up clicked hot words here, and
     * reportSearchHistory reads its keywords.
     */
    public HistoryItemBean hotWordBean;

    public static HomeSearchMainFragment newInstance() {
        MethodTracer.i(33419);
        HomeSearchMainFragment fragment = new HomeSearchMainFragment();
        MethodTracer.o(33419);
        return fragment;
    }


    /**
     * The stub is inflated only once; later calls just toggle visibility and hide the history
     * list.
     */
    private void showEmptyView() {
        MethodTracer.i(33431);
        if (emptyView == null) {
            emptyView = binding.listResultSearchEmpty.inflate();
        }
        binding.searchHistoryRv.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        MethodTracer.o(33431);
    }

    private void hideEmptyView() {
        MethodTracer.i(33432);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        MethodTracer.o(33432);
    }

    /**
     * On the first call this inflates the result stub and wires the indicator, pager and fragments
     * in that order, because setupFragments needs viewPager and setupIndicator needs
     * magicIndicator and tabTitles. Later calls only switch visibility from the history list to
     * the results.
     */
    private void showSearchResult() {
        MethodTracer.i(33436);
        if (searchResultView == null) {
            searchResultView = binding.viewstubSearchLayout.inflate();
            magicIndicator = searchResultView.findViewById(R.id.search_magicIndicator);
            viewPager = searchResultView.findViewById(R.id.search_viewpager);
            setupIndicator();
            setupFragments();
            setupPlaceholder();
        }
        binding.searchHistoryRv.setVisibility(View.GONE);
        searchResultView.setVisibility(View.VISIBLE);
        MethodTracer.o(33436);
    }

    /**
     * Assigns viewModel, which setupData, performSearch and clearHistory dereference, so this must
     * run before them. The observers are bound to the view lifecycle, so LiveData stops delivering
     * to them once the view is destroyed.
     */
    private void observeViewModel() {
        MethodTracer.i(33424);
        viewModel = ViewModelProviders.of(this).get(HomeSearchMainViewModel.class);
        viewModel.getHomeSearchHistorySearchKeyWordLiveData()
                .observe(getViewLifecycleOwner(), this::onHistoryChanged);
        HomeSearchMainFragment fragment = this;
        viewModel.getHomeSearchHistorySearchHotWordLiveData()
                .observe(getViewLifecycleOwner(), hotWord -> fragment.onHotWordChanged(hotWord));
        viewModel.getHomeSearchSearchKeyWordLiveData()
                .observe(getViewLifecycleOwner(), this::onSearchKeywordChanged);
        viewModel.getHomeSearchSearchHistoryEmptyLiveData()
                .observe(getViewLifecycleOwner(), isEmpty -> fragment.onEmptyHistoryChanged(isEmpty));
        MethodTracer.o(33424);
    }

    /**
     * Each child fragment is created once and gets the keyword and source in its arguments at that
     * moment; later keywords reach it through search, refreshSearch or resetSearch. The array
     * order (live, then user) must match tabTitles.
     */
    private void setupFragments() {
        MethodTracer.i(33437);
        if (liveFragment == null) {
            liveFragment = new HomeSearchMainSearchLiveFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putString("source", source);
            liveFragment.setArguments(bundle);
        }
        if (userFragment == null) {
            userFragment = new HomeSearchMainSearchUserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putString("source", source);
            userFragment.setArguments(bundle);
        }
        Fragment[] fragments = {liveFragment, userFragment};
        // With only two pages, a limit of one keeps both fragments alive while the user switches
        // tabs.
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
        MethodTracer.o(33437);
    }


    /**
     * Type 1 is a history keyword: it sets source to "1" and searches it. Any other type is looked
     * up by name among hotWordBean's hot words, and only the first match counts. A matching hot
     * word of type 1 is searched, type 3 parses its action JSON and hands it to the host service,
     * and other types are only reported. Source is left unchanged on the hot-word path.
     */
    public final void onHistoryItemClick(String keyword, int type) {
        MethodTracer.i(33434);
        if (type == 1) {
            if (!TextUtils.isEmpty(keyword)) {
                // Set before fillSearchText, which detaches the watcher, so the "1" survives the
                // setText call.
                source = "1";
                fillSearchText(keyword);
                SearchReporter.reportKeywordClick(String.valueOf(type), keyword);
                ActivityUtils.hideSoftKeyboard(getActivity(), true);
            }
        } else {
            if (hotWordBean == null) {
                MethodTracer.o(33434);

                return;
            }
            List<HistoryItemBean.HotWord> hotWords = hotWordBean.getHotWords();
            if (ObjectUtils.isNotEmpty(hotWords)) {
                for (HistoryItemBean.HotWord hotWord : hotWords) {
                    if (keyword.equals(hotWord.getName())) {
                        SearchReporter.reportKeywordClick(String.valueOf(type), keyword);
                        if (hotWord.getType() == 1) {
                            fillSearchText(keyword);
                            ActivityUtils.hideSoftKeyboard(getActivity(), true);

                        } else if (hotWord.getType() == 3) {
                            if (ObjectUtils.isNotEmpty(hotWord.getAction())) {
                                try {
                                    // A malformed action string is logged and the click does
                                    // nothing further.
                                    com.zentezo.hy.basic.bean.action.Action action = com.zentezo.hy.basic.bean.action.Action.parseJson(new JSONObject(hotWord.getAction()), null);
                                    ModuleServiceUtil.HostService.service.action(action, getActivity(), "");
                                } catch (JSONException e) {
                                    Logz.e(e);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        MethodTracer.o(33434);
    }

    private void onBackClick(View view) {
        MethodTracer.i(33452);
        CobraClickReport.startTrace(view);
        finishActivity();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33452);
    }

    private void onClearClick(View view) {
        MethodTracer.i(33451);
        CobraClickReport.startTrace(view);
        clearSearchText();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33451);
    }


    /**
     * INVISIBLE rather than GONE keeps the button's layout space, so the edit box does not shift.
     */
    private void setClearButtonVisible(boolean visible) {
        MethodTracer.i(33442);
        binding.searchHistoryDelete.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        MethodTracer.o(33442);
    }

    /**
     * Strips every space character before validating. For example, "a b" becomes "ab" (length 2)
     * and is searched. " a " becomes "a" and shows the too-short toast. "   " passes the first
     * check but becomes "", so the clear button is hidden and the toast is shown. An empty box
     * hides the clear button and fetches history again instead of searching.
     */
    private void performSearch() {
        MethodTracer.i(33443);
        String content = binding.searchHistoryEdittext.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            content = content.replaceAll(" ", "");
            setClearButtonVisible(!TextUtils.isEmpty(content));
            if (content.length() > 1) {
                SearchReporter.reportSearch(content);
                viewModel.delayStartSearchTask(content);
            } else {
                SpiderToastManagerKt.toastShort(R.string.home_search_main_search_content_tip_title);
            }
        } else {
            setClearButtonVisible(false);
            viewModel.fetchHistoryKeyWord();
        }
        MethodTracer.o(33443);
    }

    //填充历史记录
    private void fillSearchText(String text) {
        MethodTracer.i(33444);
        if (text == null) {
            MethodTracer.o(33444);
            return;
        }
        // The watcher is removed around setText so that its afterTextChanged does not overwrite
        // this source mark with "search_result" or reset the source field to "0". It is added back
        // after the search has started.
        SearchReporter.markSearchSource("search_history");
        binding.searchHistoryEdittext.removeTextChangedListener(searchTextWatcher);
        binding.searchHistoryEdittext.setText(text);
        binding.searchHistoryEdittext.setSelection(binding.searchHistoryEdittext.getText().length());
        performSearch();
        binding.searchHistoryEdittext.addTextChangedListener(searchTextWatcher);
        MethodTracer.o(33444);
    }

    /**
     * Builds the single list adapter from two providers: history and hot-word rows, plus a banner
     * whose margins are all the 16dp value converted to pixels. Row clicks go to
     * onHistoryItemClick and the clear action goes to clearHistory. This must run before
     * onHistoryChanged updates an existing item, because that path dereferences multiAdapter.
     */
    public final void setupHistoryList() {
        MethodTracer.i(33433);
        final int cornerRadius = ScreenUtils.dpToPxWithContext(getActivity(), 16f);
        PPBannerProvider aboveZFBannerProviderMulti = new PPBannerProvider(PPBannerProvider.BannerConfig.Companion
                .createWithMargins(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                .setPage("search_home"
                ));
        HomeSearchMainFragment fragment = this;
        HomeSearchMainSearchHistoryItemProvider searchHistoryItemProvider = new HomeSearchMainSearchHistoryItemProvider((keyword, type) -> fragment.onHistoryItemClick(keyword, type),
                () ->
                        fragment.clearHistory());
        multiAdapter = new LzMultipleItemAdapter(binding.searchHistoryRv, searchHistoryItemProvider, aboveZFBannerProviderMulti);
        binding.searchHistoryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchHistoryRv.setAdapter(multiAdapter);
        MethodTracer.o(33433);
    }

    /**
     * Builds one title view per entry of tabTitles; a title click selects the matching pager page.
     * Adjust mode spreads the titles across the width. The indicator line is 12dp wide and 3dp
     * tall in the selected color.
     */
    public final void setupIndicator() {
        MethodTracer.i(33438);
        indicatorNavigator = new CommonNavigator(getActivity());
        indicatorNavigator.setScrollPivotX(0.65f);
        indicatorNavigator.setAdjustMode(true);
        indicatorNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView createTitleView(Context context, final int index) {
                MethodTracer.i(33416);
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(tabTitles[index]);
                colorFlipPagerTitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black_40));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.common_color_875aff));
                colorFlipPagerTitleView.setmNormalTextSize(16);
                int padding = DensityUtils.dpToPx(context, 8f);
                colorFlipPagerTitleView.setPadding(0, 0, 0, padding);
                colorFlipPagerTitleView.setOnClickListener((v) -> onTitleClick(index, v));
                MethodTracer.o(33416);
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator createIndicator(Context context) {
                MethodTracer.i(33417);
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(DensityUtils.dpToPx(context, 3f));
                linePagerIndicator.setLineWidth(DensityUtils.dpToPx(context, 12f));
                linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(context, 3f));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_875aff));
                MethodTracer.o(33417);
                return linePagerIndicator;
            }

            public final void onTitleClick(int index, View view) {
                MethodTracer.i(33418);
                CobraClickReport.startTrace(view);
                viewPager.setCurrentItem(index);
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33418);
            }
        });
        magicIndicator.setNavigator(indicatorNavigator);
        MethodTracer.o(33438);
    }

    public final void setupPlaceholder() {
    }

    /**
     * Action 3 is EditorInfo.IME_ACTION_SEARCH and key code 66 is KEYCODE_ENTER. Both the down and
     * up events of Enter are consumed, but the search runs only on ACTION_DOWN, or when there is
     * no event (the IME action), so one press searches once.
     */
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        MethodTracer.i(33450);
        if (3 == actionId || (event != null && 66 == event.getKeyCode())) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                performSearch();
                hideKeyboard();
            }
            MethodTracer.o(33450);
            return true;
        }
        MethodTracer.o(33450);
        return false;
    }

    public final void showKeyboard() {
        MethodTracer.i(33449);
        ActivityUtils.showSoftKeyboard(binding.searchHistoryEdittext);
        MethodTracer.o(33449);
    }

    public final void onHotWordChanged(HistoryItemBean hotWord) {
        MethodTracer.i(33448);
        // No ad item comes from this path, so only the hot-word item is added.
        updateAdapterItems(hotWord, null);
        MethodTracer.o(33448);
    }

    //清除所有历史记录
    public final void clearHistory() {
        MethodTracer.i(33435);
        viewModel.clearHistoryKeyWord();
        MethodTracer.o(33435);
    }

    /**
     * True shows the empty view and hides the history list. False only hides the empty view and
     * leaves the list's visibility to onHistoryChanged.
     */
    public final void onEmptyHistoryChanged(Boolean isEmpty) {
        MethodTracer.i(33447);
        if (isEmpty) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        MethodTracer.o(33447);
    }

    /**
     * Joins each list's keywords with commas, for example ["a","b","c"] gives "a,b,c". A missing
     * bean or an empty list gives "". Both strings are reported together as one exposure event.
     */
    public final void reportSearchHistory() {
        MethodTracer.i(33446);
        String historyContent = "";
        String hotWordContent = "";
        if (historyItemBean != null) {
            List<String> keywords = historyItemBean.getKeywords();
            if (ObjectUtils.isNotEmpty(keywords)) {
                StringBuilder content = new StringBuilder();
                for (int i = 0; i < keywords.size(); i++) {
                    if (i == keywords.size() - 1) {
                        content.append(keywords.get(i));
                    } else {
                        content.append(keywords.get(i));
                        content.append(",");
                    }
                }
                historyContent = content.toString();
            }
        }
        if (hotWordBean != null) {
            List<String> keywords = hotWordBean.getKeywords();
            if (ObjectUtils.isNotEmpty(keywords)) {
                StringBuilder content = new StringBuilder();
                for (int i = 0; i < keywords.size(); i++) {
                    if (i == keywords.size() - 1) {
                        content.append(keywords.get(i));
                    } else {
                        content.append(keywords.get(i));
                        content.append(",");
                    }
                }
                hotWordContent = content.toString();
            }
        }

        SearchReporter.reportWordsExposure(historyContent, hotWordContent);
        MethodTracer.o(33446);

    }

    @Override
    public com.zentezo.hy.common.mvp.component.AbstractComponent.IPresenter createPresenter() {
        // No presenter is used; the screen's state lives in the view model.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_main_fragment;
    }

    @Override
    public View createCustomView() {
        MethodTracer.i(33421);
        // Sets binding, which every other method uses to reach the views.
        binding = HomeSearchMainFragmentBinding.inflate(LayoutInflater.from(getContext()));
        RelativeLayout root = binding.getRootView();
        MethodTracer.o(33421);
        return root;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        MethodTracer.i(33423);
        setupHistoryList();
        tabTitles = new String[]{getResources().getString(R.string.home_search_tab_live_room),
                getResources().getString(R.string.home_search_tab_user)};
        viewModel.fetchHistoryKeyWord();
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.i(33415);
                String content = binding.searchHistoryEdittext.getText().toString();
                // At 100 or more characters the edit is ignored here, so source and the
                // search-source mark keep their earlier values.
                if (content.length() >= 100) {
                    MethodTracer.o(33415);
                    return;
                }
                SearchReporter.markSearchSource("search_result");
                // Any typed change marks the next search as typed, even one that follows a history
                // click.
                source = "0";
                MethodTracer.o(33415);
            }
        };
        binding.searchHistoryEdittext.addTextChangedListener(searchTextWatcher);
        HomeSearchMainFragment fragment = this;
        binding.searchHistoryEdittext.setOnEditorActionListener((view, actionId, event) -> fragment.onEditorAction(view, actionId, event));
        viewModel.fetchHistorySearchHotWord();
        SearchReporter.reportTab(tabTitles[0]);
        ThreadExecutor.MAIN.schedule(() -> fragment.showKeyboard(), 300L);
        MethodTracer.o(33423);
    }

    @Override
    public void initViews(View view) {
        MethodTracer.i(33422);
        View searchLayout = view.findViewById(R.id.layout_search);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        // Pushes the search bar below the status bar; the cast requires the bar's parent to be a
        // RelativeLayout.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        HomeSearchMainFragment fragment = this;
        binding.tvLiveSearchCancelButton.setOnClickListener((v) -> fragment.onBackClick(v));
        binding.searchHistoryDelete.setOnClickListener((v) -> fragment.onClearClick(v));
        MethodTracer.o(33422);
    }


    public void finishActivity() {
        MethodTracer.i(33425);
        if (getActivity() != null) {
            getActivity().finish();
        }
        MethodTracer.o(33425);
    }

    /**
     * The watcher is attached here, so clearing resets source to "0". It does not search or
     * refetch history by itself.
     */
    public void clearSearchText() {
        MethodTracer.i(33426);
        binding.searchHistoryEdittext.setText("");
        ActivityUtils.showSoftKeyboard(binding.searchHistoryEdittext);
        MethodTracer.o(33426);
    }

    /**
     * Hands reportSearchHistory to ThreadExecutor.MAIN, but only after updateAdapterItems has set
     * pendingReport.
     */
    public final void scheduleReport() {
        MethodTracer.i(33445);
        if (!pendingReport) {
            MethodTracer.o(33445);

            return;
        }
        HomeSearchMainFragment fragment = this;
        ThreadExecutor.MAIN.execute(() -> fragment.reportSearchHistory());
        MethodTracer.o(33445);
    }

    /**
     * The parameter hides the field of the same name. A non-null hot-word item is stored and
     * appended on every call. The ad's index is 1-based: an index of 3 gives position 2, which is
     * inserted there if the list holds more than 2 items and otherwise appended.
     */
    public void updateAdapterItems(@Nullable final HistoryItemBean hotWordBean, @Nullable MediaAdvItemModel mediaAdvItemModel) {
        MethodTracer.i(33430);
        pendingReport = true;
        if (hotWordBean != null) {
            this.hotWordBean = hotWordBean;
            multiAdapter.addItem(hotWordBean);
        }
        if (mediaAdvItemModel != null) {
            final int index = mediaAdvItemModel.getIndex() - 1;
            if (multiAdapter.getData().size() <= index) {
                multiAdapter.addItem(mediaAdvItemModel);
            } else {
                multiAdapter.addItemAt(index, mediaAdvItemModel);
            }
        }
        scheduleReport();
        MethodTracer.o(33430);
    }

    /**
     * The first call creates the history item and adds it only if the adapter exists. Later calls
     * change the same item's keywords and refresh its row if the item is in the list. An empty
     * list does not hide the recycler view.
     */
    public void onHistoryChanged(final List<String> keywords) {
        MethodTracer.i(33428);
        if (!keywords.isEmpty()) {
            binding.searchHistoryRv.setVisibility(View.VISIBLE);
        }
        if (historyItemBean == null) {
            historyItemBean = new HistoryItemBean(keywords);
            if (multiAdapter != null) {
                multiAdapter.addItem(historyItemBean);
            }
        } else {
            historyItemBean.setKeywords(keywords);
            int index = multiAdapter.getData().indexOf(historyItemBean);
            if (index >= 0) {
                multiAdapter.notifyItemChanged(index);
            }
        }

        // A history update after a search hides the results so the history list can be seen again,
        // and it may trigger the exposure report.
        if (searchResultView != null) {
            searchResultView.setVisibility(View.GONE);
            scheduleReport();
        }
        MethodTracer.o(33428);

    }

    /**
     * showSearchResult guarantees that both fragments exist. The visible tab runs the search with
     * the current source, and the other tab gets resetSearch with the keyword. The keyword is then
     * saved to history.
     */
    public void onSearchKeywordChanged(final String value) {
        MethodTracer.i(33429);
        this.keyword = value;
        showSearchResult();
        if (liveFragment != null && userFragment != null) {
            if (viewPager.getCurrentItem() == 0) {
                liveFragment.search(keyword, source);
                userFragment.resetSearch(value);
            } else {
                userFragment.refreshSearch(value, source);
                liveFragment.resetSearch(value);
            }
            hideEmptyView();
        }
        if (viewModel != null) {
            viewModel.saveHistoryKeyWord(keyword);
        }
        MethodTracer.o(33429);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MethodTracer.i(33441);
        if (magicIndicator != null) {
            magicIndicator.dispatchPageScrollStateChanged(state);
        }
        MethodTracer.o(33441);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.i(33439);
        if (magicIndicator != null) {
            magicIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        MethodTracer.o(33439);
    }

    @Override
    public void onPageSelected(int position) {
        MethodTracer.i(33440);
        // Positions outside tabTitles skip the tab report but still set the search-source mark and
        // update the indicator.
        if (position >= 0 && position < tabTitles.length) {
            SearchReporter.reportTab(tabTitles[position]);
        }
        SearchReporter.markSearchSource("search_tab");
        if (magicIndicator != null) {
            magicIndicator.dispatchPageSelected(position);
        }
        MethodTracer.o(33440);
    }

    @Override
    public void onPause() {
        MethodTracer.i(33427);
        super.onPause();
        // Closes the keyboard whenever the screen leaves the foreground.
        ActivityUtils.hideSoftKeyboard(getActivity(), true);
        MethodTracer.o(33427);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(33420);
        // Observers are registered, and viewModel assigned, before the superclass handles the
        // view.
        observeViewModel();
        super.onViewCreated(view, savedInstanceState);
        MethodTracer.o(33420);
    }
}
