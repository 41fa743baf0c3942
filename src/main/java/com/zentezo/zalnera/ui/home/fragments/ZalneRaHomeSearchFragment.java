/*
 * Runs a search screen: a list of search history, hot words and a banner is shown until a search
 * runs, and then a result area is inflated once from a ViewStub with a banner list and two tabbed
 * child fragments. initView creates the SearchPresenter with this fragment as its view and asks it
 * for history and hot words. It also wires typing and the IME search key to doSearch, which either
 * requests results or falls back to history. The IView callbacks showSearchHistory, showHotWords
 * and showSearchKeyWord fill the adapters and switch between the two areas. The fields keyword,
 * source, hotWords, searchHistory and hotWordsLoaded are shared by these paths, and
 * initHistoryList must run before any callback because they all use historyAdapter.
 */
package com.zentezo.zalnera.ui.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.zalnera.component.home.LiveHomeSearchComponent;
import com.zentezo.zalnera.ui.base.AbstractZalneRaFragment;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.dorvinia.cylavik.TrackerHelper;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.common.base.utils.ViewUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import app.indicator.NavigatorAdapter;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.dorvinia.cylavik.common.magicindicator.utils.IndicatorUtils;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ColorFlipPagerTitleView;
import com.dorvinia.cylavik.common.magicindicator.view.CommonNavigator;
import com.dorvinia.cylavik.common.magicindicator.view.LinePagerIndicator2;
import com.dorvinia.cylavik.common.magicindicator.view.MagicIndicator;
import com.dorvinia.cylavik.commonbusiness.base.views.AddFriendsSearchHistoryView;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import com.zentezo.heiye.home.ui.activity.search.SearchHistoryItemProvider;

/**
 * Also acts as the pager's page listener, forwarding scroll events to the tab indicator and
 * tracking tab changes.
 */
public class ZalneRaHomeSearchFragment extends AbstractZalneRaFragment implements LiveHomeSearchComponent.IView, ViewPager.OnPageChangeListener {

    @BindView(R.id.search_history_edittext)
    EditText mSearchEdit;
    @BindView(R.id.viewstub_search_layout)
    ViewStub mSearchContentStub;
    @BindView(R.id.search_history_delete)
    IconFontTextView historyDeleteBtn;
    @BindView(R.id.search_history_rv)
    RecyclerView mHistoryRv;

    /**
     * Does not cap the input; text of 100 or more characters only makes the text watcher skip its
     * tracking and leave source unchanged.
     */
    private static final int KEYWORD_MAX_LENGTH = 100;

    /**
     * Renders both HistoryData blocks and MediaAdvItemModel banners, because it is built with both
     * item providers.
     */
    private LzMultipleItemAdapter historyAdapter;
    /**
     * Only exists after the first search inflates the result area; resultCallback keeps it to the
     * single latest banner.
     */
    private LzMultipleItemAdapter resultAdapter;

    /**
     * Created on the first history callback and then updated in place, so indexOf in
     * showSearchHistory finds the same item to refresh.
     */
    private SearchHistoryItemProvider.HistoryData searchHistory;
    /**
     * Latest hot-word block, read both when a hot word is clicked and when search words are
     * reported.
     */
    private SearchHistoryItemProvider.HistoryData hotWords;

    /**
     * Passed to the child fragments' searchWithCallback; it empties the result banner list and
     * adds the given banner, so a new search replaces the old banner. It is only handed out in
     * showSearchKeyWord, after initPresenter has created resultAdapter.
     */
    Function1 resultCallback = new Function1<MediaAdvItemModel, Unit>() {
        @Override
        public Unit invoke(MediaAdvItemModel advItemModel) {
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();
            resultAdapter.addItem(advItemModel);
            return null;
        }
    };

    /**
     * Created once in initViewPager; their arguments carry the keyword and source current at that
     * moment, and later searches reach them through searchWithCallback and reset calls.
     */
    LiveHomeSearchLiveFragment liveFragment;
    LiveHomeSearchUserFragment userFragment;

    /**
     * Stays null until the first search inflates the stub, and also serves as the "results have
     * been shown" flag in showSearchHistory.
     */
    View searchContentView;
    private RecyclerView resultBannerRv;
    private ViewPager viewPager;
    private CommonNavigator commonNavigator;
    private MagicIndicator magicIndicator;
    private String[] tabTitles;
    private TextWatcher searchTextWatcher;
    private String keyword;

    /**
     * Built in initView instead of createPresenter, which returns null.
     */
    private com.zentezo.zalnera.search.presenter.SearchPresenter presenter4;

    /**
     * Stays false until showHotWords runs, so reportSearchWords sends nothing before hot words
     * arrive.
     */
    private boolean hotWordsLoaded = false;

    /**
     * "0" marks typed input and "1" a clicked history keyword; it is copied into child fragment
     * arguments and search calls.
     */
    private String source = "0";

    public static ZalneRaHomeSearchFragment newInstance() {
        ZalneRaHomeSearchFragment fragment = new ZalneRaHomeSearchFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_home_search;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Must come first so historyAdapter exists before the presenter can deliver history or hot
        // words.
        initHistoryList();
        // The order must match the fragment array in initViewPager: index 0 is the live-room tab
        // and index 1 is the user tab.
        tabTitles = new String[]{getResources().getString(R.string.search_tab_live_room),
                getResources().getString(R.string.search_tab_user)
        };
        presenter4 = new com.zentezo.zalnera.search.presenter.SearchPresenter(this);
        presenter4.fetchSearchHistoryData();

        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change, including clearing, tracks "search_result" and resets source to
                // "0", unless the text has reached KEYWORD_MAX_LENGTH.
                if (null != mSearchEdit) {
                    String keyword = mSearchEdit.getText().toString();
                    if (null != keyword && keyword.length() >= KEYWORD_MAX_LENGTH) {
                        return;
                    }
                }
                //输入搜索
                TrackerHelper.trackEvent("search_result");
                source = "0";
            }
        };
        mSearchEdit.addTextChangedListener(searchTextWatcher);
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a search; returning false keeps the default
                // editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });
        presenter4.fetchSearchHotWords();

        // Tracks the first tab up front, because the pager and its listener only exist after the
        // first search.
        TrackerHelper.trackTabClick(tabTitles[0]);

        ViewUtils.hideKeyboard(mSearchEdit);
    }

    /**
     * ViewStub.inflate works only once, so the null check makes the inflation and setup run just
     * on the first search. Every call then hides the history list and shows the results.
     */
    private void initPresenter() {
        if (null == searchContentView) {
            searchContentView = mSearchContentStub.inflate();
            resultBannerRv = searchContentView.findViewById(R.id.search_result_banner_rv);
            magicIndicator = searchContentView.findViewById(R.id.search_magicIndicator);
            viewPager = searchContentView.findViewById(R.id.search_viewpager);
            initTabIndicator();
            // Uses the keyword and source as they stand now to build the child fragments'
            // arguments.
            initViewPager();
            initResultList();
        }
        mHistoryRv.setVisibility(View.GONE);
        searchContentView.setVisibility(View.VISIBLE);
    }

    private void initHistoryList() {
        // 16 dp is converted to pixels and used as the banner padding on all four sides.
        int padding = DensityUtils.dp2px(getActivity(), 16.0F);
        PPBannerProvider bannerProvider = new PPBannerProvider(PPBannerProvider.BannerConfig.Companion
                .padding(padding, padding, padding, padding).tag("search_home"));
        SearchHistoryItemProvider searchHistoryItemProvider = new SearchHistoryItemProvider(new AddFriendsSearchHistoryView.OnSearchHistoryViewListener() {
            @Override
            public void onHistoryKeyWordClick(String s, int i) {
                onHistoryKeywordClick(s, i);
            }
        });
        historyAdapter = new LzMultipleItemAdapter<>(mHistoryRv, searchHistoryItemProvider, bannerProvider);
        mHistoryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHistoryRv.setAdapter(historyAdapter);
    }

    private void initTabIndicator() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(tabTitles[index]);
                colorFlipPagerTitleView.setGravity(Gravity.CENTER | Gravity.BOTTOM);
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_00c3ff));
                colorFlipPagerTitleView.setmNormalTextSize(16f);
                colorFlipPagerTitleView.setPadding(0, 0, 0, IndicatorUtils.dpToPx(context, 4.0F));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator2 linePagerIndicator = new LinePagerIndicator2(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(IndicatorUtils.dpToPx(context, 4.0F));
                linePagerIndicator.setLineWidth(IndicatorUtils.dpToPx(context, 8.0F));
                linePagerIndicator.setRoundRadius(IndicatorUtils.dpToPx(context, 3.0F));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_00c3ff));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initResultList() {
        int padding = DensityUtils.dp2px(getActivity(), 16.0F);
        PPBannerProvider bannerProvider = new PPBannerProvider(PPBannerProvider.BannerConfig.Companion
                .padding(padding, padding, padding, padding).tag("search_result"));
        // Only the banner provider is registered here, so this list shows banners and nothing
        // else.
        resultAdapter = new LzMultipleItemAdapter<>(resultBannerRv, bannerProvider);
        resultBannerRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultBannerRv.setAdapter(resultAdapter);
    }

    private void initViewPager() {
        // Tab order is fixed here: live fragment at 0 and user fragment at 1, matching tabTitles.
        Fragment[] fragments = new Fragment[2];
        // Kept in fields and reused, so rebuilding the pager does not replace fragments that
        // already exist.
        if (null == liveFragment) {
            liveFragment = new LiveHomeSearchLiveFragment();
            Bundle args = new Bundle();
            args.putString("keyword", keyword);
            args.putString("source", source);
            liveFragment.setArguments(args);
        }
        fragments[0] = liveFragment;

        if (null == userFragment) {
            userFragment = new LiveHomeSearchUserFragment();
            Bundle args = new Bundle();
            args.putString("keyword", keyword);
            args.putString("source", source);
            userFragment.setArguments(args);
        }
        fragments[1] = userFragment;
        final Fragment[] finalFragments = fragments;

        // With only two pages, a limit of 1 keeps both pages alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return finalFragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return finalFragments[position];
            }
        });
        viewPager.addOnPageChangeListener(this);
    }

    private void doSearch() {
        // Removes every space, including inner ones. For example, "a b" becomes "ab" (length 2)
        // and fetches results, "a" (length 1) cancels and reloads history, and "  " is not empty
        // at first but becomes "", which hides the clear button and reloads history.
        String keyword = mSearchEdit.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            keyword = keyword.replaceAll(" ", "");
            // The clear button is visible only when the keyword is non-empty after spaces are
            // removed.
            setClearButtonVisible(!TextUtils.isEmpty(keyword));
            if (keyword.length() > 1) {
                TrackerHelper.trackSearch(keyword);
                presenter4.fetchSearchResult(keyword);
            } else {
                presenter4.cancelSearchResult();
                presenter4.fetchSearchHistoryData();
            }
        } else {
            setClearButtonVisible(false);
            presenter4.cancelSearchResult();
            presenter4.fetchSearchHistoryData();
        }
    }

    @OnClick(R.id.tv_live_search_cancel_button)
    public void onCancelButtonClick() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.search_history_delete)
    public void onClearButtonClick() {
        // Clearing fires the text watcher, which tracks and sets source to "0", but it does not
        // run a search or switch back to history.
        mSearchEdit.setText("");
        ViewUtils.hideKeyboard(mSearchEdit);
    }

    private void setClearButtonVisible(boolean visible) {
        if (historyDeleteBtn != null) {
            // INVISIBLE instead of GONE keeps the button's space in the layout; the null check
            // covers calls made after bindings are cleared.
            historyDeleteBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (null != magicIndicator) {
            magicIndicator.onPageScrollStateChanged(i);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (null != magicIndicator) {
            magicIndicator.onPageScrolled(i, v, i1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds check keeps the tabTitles lookup safe, but "search_tab" is tracked for any
        // position.
        if (position >= 0 && position < tabTitles.length) {
            TrackerHelper.trackTabClick(tabTitles[position]);
        }
        TrackerHelper.trackEvent("search_tab");
        if (null != magicIndicator) {
            magicIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        ViewUtils.hideKeyboard(getActivity(), true);
    }

    @Override
    public void showHotWords(SearchHistoryItemProvider.HistoryData historyData, MediaAdvItemModel advItemModel) {
        // Set before reporting so the reportSearchWords call at the end actually sends.
        hotWordsLoaded = true;
        if (null != historyData) {
            hotWords = historyData;
            historyAdapter.addItem(historyData);
        }
        if (null != advItemModel) {
            // The banner position is 1-based. For example, position 2 gives index 1: with one item
            // already in the list the banner is appended, and with three items it is inserted at
            // index 1.
            int index = advItemModel.getPosition() - 1;
            if (historyAdapter.getData().size() <= index) {
                historyAdapter.addItem(advItemModel);
            } else {
                historyAdapter.insertItem(index, advItemModel);
            }
        }
        reportSearchWords();
    }

    @Override
    public void showSearchHistory(List<String> historyList) {
        // The first call adds the history block. Later calls change its keywords in place and only
        // refresh that row if it is still in the adapter.
        if (null == searchHistory) {
            searchHistory = new SearchHistoryItemProvider.HistoryData(historyList);
            historyAdapter.addItem(searchHistory);
        } else {
            searchHistory.setKeywords(historyList);
            int index = historyAdapter.getData().indexOf(searchHistory);
            if (index >= 0) {
                historyAdapter.notifyItemChanged(index);
            }
        }
        mHistoryRv.setVisibility(View.VISIBLE);
        // Reports only once results have been shown, that is, when coming back from a search to
        // history.
        if (null != searchContentView) {
            searchContentView.setVisibility(View.GONE);
            reportSearchWords();
        }
    }

    @Override
    public void showSearchKeyWord(String keyword) {
        // Stored before initPresenter so that child fragments created on the first search get this
        // keyword in their arguments.
        this.keyword = keyword;
        initPresenter();
        if (null != liveFragment && null != userFragment) {
            // The visible tab searches with resultCallback, which updates the banner, while the
            // other tab is only reset with the same keyword.
            if (viewPager.getCurrentItem() == 0) {
                liveFragment.searchWithCallback(this.keyword, source, resultCallback);
                userFragment.reset(keyword);
            } else {
                userFragment.searchWithCallback(keyword, source, resultCallback);
                liveFragment.resetWithKeyword(keyword);
            }
        }
        if (null != presenter4) {
            // The keyword is saved to history after it has been dispatched to the tabs.
            presenter4.onSaveHistory(this.keyword);
        }
    }

    /**
     * Runs its work through TaskExecutor and joins each keyword list with commas; ["a","b","c"]
     * becomes "a,b,c", and a null block or empty list sends "".
     */
    private void reportSearchWords() {
        if (!hotWordsLoaded) {
            return;
        }
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                //上报历史记录和热搜
                String historyKey = "";
                if (null != searchHistory) {
                    List<String> keywords = searchHistory.getKeywords();
                    if (CollectionUtils.isNotEmpty(keywords)) {
                        StringBuilder sbKey = new StringBuilder();
                        for (int i = 0; i < keywords.size(); i++) {
                            if (i == keywords.size() - 1) {
                                sbKey.append(keywords.get(i));
                            } else {
                                sbKey.append(keywords.get(i));
                                sbKey.append(",");
                            }
                        }
                        historyKey = sbKey.toString();
                    }
                }
                String hots = "";
                if (null != hotWords) {
                    List<String> keywords = hotWords.getKeywords();
                    if (CollectionUtils.isNotEmpty(keywords)) {
                        StringBuilder sbKey = new StringBuilder();
                        for (int i = 0; i < keywords.size(); i++) {
                            if (i == keywords.size() - 1) {
                                sbKey.append(keywords.get(i));
                            } else {
                                sbKey.append(keywords.get(i));
                                sbKey.append(",");
                            }
                        }
                        hots = sbKey.toString();
                    }
                }
                TrackerHelper.trackSearchWords(historyKey, hots);
            }
        });
    }

    private void onHistoryKeywordClick(String keyword, int type) {
        // Type 1 searches the keyword at once with source "1". Any other type looks up the keyword
        // among the hot words and leaves source unchanged.
        if (type == 1) {
            if (!TextUtils.isEmpty(keyword)) {
                source = "1";
                searchKeyword(keyword);
                TrackerHelper.trackSearchWithSource("1", keyword);
                ViewUtils.hideKeyboard(getActivity(), true);
            }
        } else {
            if (null == hotWords) {
                return;
            }
            List<SearchHistoryItemProvider.HistoryData.HistoryItem> items = hotWords.getItems();
            if (CollectionUtils.isNotEmpty(items)) {
                // only the first hot word matching the keyword is handled
                for (SearchHistoryItemProvider.HistoryData.HistoryItem item : items) {
                    // Every match is tracked with source "2"; an item of type 1 searches, type 3
                    // runs the item's JSON as an Action, and other types only track.
                    if (keyword.equals(item.getKeyword())) {
                        TrackerHelper.trackSearchWithSource("2", keyword);
                        if (item.getType() == 1) {
                            searchKeyword(keyword);
                            ViewUtils.hideKeyboard(getActivity(), true);
                            return;
                        } else if (item.getType() == 3) {
                            if (CollectionUtils.isNotEmpty(item.getJson())) {
                                try {
                                    // A JSON parse error is logged and the click does nothing
                                    // else; a null parsed action is ignored.
                                    Action action = Action.parseJson(new JSONObject(item.getJson()), null);
                                    if (null != action) {
                                        ActionEngine.getInstance().action(action, getActivity(), "");
                                    }
                                } catch (JSONException e) {
                                    Logz.e(e);
                                }
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    private void searchKeyword(String keyword) {
        if (null == keyword) {
            return;
        }
        TrackerHelper.trackEvent("search_history");
        // The watcher is detached so that setting the text does not track "search_result" or reset
        // source to the value chosen by the caller. It is re-attached after doSearch has read the
        // text.
        mSearchEdit.removeTextChangedListener(searchTextWatcher);
        mSearchEdit.setText(keyword);
        // Puts the cursor after the last character of the new text.
        mSearchEdit.setSelection(keyword.length());
        doSearch();
        mSearchEdit.addTextChangedListener(searchTextWatcher);
    }
}
