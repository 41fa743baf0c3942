/*
 * Runs a search screen that switches between a history/hot-words list and a tabbed result area.
 * setupData builds the history list, creates the presenter and asks it for search history and hot
 * words. The presenter answers through showSearchHistory, showHotWords and showSearchKeyWord. A
 * keyboard search action calls search(), which either asks the presenter for results or falls back
 * to history. showSearchKeyWord inflates the result area on first use, then hands the keyword and
 * searchSource to the visible tab's fragment, and adCallback fills the banner list. setupData uses
 * views found in initViews, so initViews has to run first.
 */
package com.zentezo.heiye.home.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent;
import com.zentezo.heiye.home.mvvm.presenter.LiveHomeSearchPresenter;
import com.zentezo.heiye.home.ui.activity.search.SearchHistoryItemProvider;
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView;
import com.zentezo.heiye.home.utils.SearchReporter;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ColorFlipPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.zentezo.hy.basic.utils.KeyboardUtil;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import app.indicator.NavigatorAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import ui.util.ScreenUtils;

/**
 * Acts as the presenter's view and as the pager's page listener; initFragments registers it with
 * the ViewPager once the result area is inflated.
 */
public class ZalneRaHomeSearchFragment extends AbstractZalneRaFragment implements LiveHomeSearchComponent.IView, ViewPager.OnPageChangeListener {

    public EditText searchEditText;
    /**
     * Stays null until the first result arrives; showSearchKeyWord inflates it through
     * ensureResultView, and showSearchHistory checks this null to decide whether there is a result
     * area to hide.
     */
    public View resultView;
    public ViewStub resultViewStub;
    public IconFontTextView deleteIcon;
    public RecyclerView historyRecyclerView;
    // 搜索历史/热搜 adapter
    public LzMultipleItemAdapter historyAdapter;
    // 热搜数据
    public SearchHistoryItemProvider.HistoryData hotWordsData;
    // 历史记录数据
    public SearchHistoryItemProvider.HistoryData historyData;

    // 搜索结果 Banner 列表
    public RecyclerView resultRecyclerView;
    // 搜索结果 adapter
    public LzMultipleItemAdapter resultAdapter;
    // 游标指示器
    public MagicIndicator magicIndicator;
    public CommonNavigator navigator;
    public ViewPager viewPager;
    // 直播频道/用户 Tab 列表
    public String[] tabTitles;
    // 直播频道/用户 Fragment
    public LiveHomeSearchLiveFragment liveFragment;
    public LiveHomeSearchUserFragment userFragment;
    /// 冗余存储当前搜索的 keyword
    public String keyword;
    /**
     * Kept in a field so setKeyword can detach it while filling the box from code and attach it
     * again afterwards.
     */
    public TextWatcher textWatcher;
    /**
     * Built by hand in setupData, because createPresenter returns null.
     */
    public LiveHomeSearchPresenter presenter;

    /**
     * Replaces the whole result banner list with the one ad it receives. The list is cleared and
     * notified first so the banner from an earlier search never stays above the new one. It writes
     * into resultAdapter, which only exists after initResultList has run.
     */
    public Function1<MediaAdvItemModel, Unit> adCallback = new Function1<MediaAdvItemModel, Unit>() {
        @Override
        public Unit invoke(MediaAdvItemModel data) {
            MethodTracer.start(108233);
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();
            resultAdapter.addData(data);
            MethodTracer.end(108233);
            return null;
        }
    };


    public static ZalneRaHomeSearchFragment newInstance() {
        MethodTracer.start(108300);
        ZalneRaHomeSearchFragment fragment = new ZalneRaHomeSearchFragment();
        MethodTracer.end(108300);
        return fragment;
    }

    public void finishActivity() {
        MethodTracer.start(108303);
        getActivity().finish();
        MethodTracer.end(108303);
    }

    /**
     * setText("") fires the text watcher, which reports an event and resets searchSource to "0".
     * It does not call search(), so the screen stays on whatever list it showed.
     */
    public void clearInput() {
        MethodTracer.start(108304);
        searchEditText.setText("");
        KeyboardUtil.showSoftKeyboard(searchEditText);
        MethodTracer.end(108304);
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the input box does not shift when the
     * icon toggles.
     */
    public final void setDeleteIconVisible(boolean visible) {
        MethodTracer.start(108318);
        if (this.deleteIcon != null) {
            this.deleteIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        MethodTracer.end(108318);
    }

    /**
     * Decides between a result query and the history list from the typed text. Only ordinary
     * spaces are removed. "a b" becomes "ab" (length 2) and is reported and fetched. "a" (length
     * 1) cancels any running query and reloads history. "   " passes the first empty check but
     * becomes "", so the delete icon hides and history is shown.
     */
    public final void search() {
        MethodTracer.start(108319);
        String searchKeyWord = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(searchKeyWord)) {
            searchKeyWord = searchKeyWord.replaceAll(" ", "");
            setDeleteIconVisible(!TextUtils.isEmpty(searchKeyWord));
            // Needs at least two characters after removing spaces before a real search is sent.
            if (searchKeyWord.length() > 1) {
                SearchReporter.reportSearch(searchKeyWord);
                presenter.fetchSearchResult(searchKeyWord);
            } else {
                presenter.cancelSearchResult();
                presenter.fetchSearchHistoryData();
            }
        } else {
            setDeleteIconVisible(false);
            presenter.cancelSearchResult();
            presenter.fetchSearchHistoryData();
        }
        MethodTracer.end(108319);
    }

    /**
     * Reports which history entries and hot words were on screen. It does nothing until
     * showHotWords has set hotWordsLoaded, so exposure is never sent without hot-word data. Both
     * lists are joined with commas on a background thread; for example, history ["a","b","c"]
     * becomes "a,b,c". A null or empty list leaves its string as "".
     */
    public final void loadSearchHistoryAsync() {
        MethodTracer.start(108321);
        if (!hotWordsLoaded) {
            MethodTracer.end(108321);
            return;
        }
        ThreadExecutor.ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.start(108295);
                String history = "";
                String host = "";
                String union = ",";
                if (null != historyData) {
                    List<String> hist = historyData.getHistory();
                    if (ObjectUtils.isNotEmpty(hist)) {
                        StringBuilder text = new StringBuilder();
                        for (int i = 0; i < hist.size(); i++) {
                            // The last element is appended without the separator, so a one-item
                            // list yields just that item and no trailing comma.
                            if (i == hist.size() - 1) {
                                text.append(hist.get(i));
                            } else {
                                text.append(hist.get(i)).append(union);
                            }
                        }
                        history = text.toString();
                    }
                }
                if (null != hotWordsData) {
                    List<String> words = hotWordsData.getHistory();
                    if (ObjectUtils.isNotEmpty(words)) {
                        StringBuilder text = new StringBuilder();
                        for (int i = 0; i < words.size(); i++) {
                            if (i == words.size() - 1) {
                                text.append(words.get(i));
                            } else {
                                text.append(words.get(i)).append(union);
                            }
                        }
                        host = text.toString();
                    }
                }

                SearchReporter.reportWordsExposure(history, host);
                MethodTracer.end(108295);
            }
        });
        MethodTracer.end(108321);
    }

    /**
     * Empties the input and reopens the keyboard; the call is wrapped in the click trace
     * start/report pair.
     */
    private void onDeleteClick(View v) {
        MethodTracer.start(108322);
        com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
        clearInput();
        com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
        MethodTracer.end(108322);
    }

    /**
     * Closes the hosting activity from the cancel button, wrapped in the same click trace pair.
     */
    private void onCancelClick(View v) {
        MethodTracer.start(108323);
        com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
        finishActivity();
        com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
        MethodTracer.end(108323);
    }

    /**
     * Origin of the current search, passed to the tab fragments: "0" after typing (the text
     * watcher sets it) and "1" after a history tap. A hot-word tap leaves whatever value was
     * there.
     */
    public String searchSource = "0";

    /**
     * Every call hides the history list and shows results. The first call also inflates the stub
     * and caches its views, then wires them in a fixed order: initNavigator needs magicIndicator,
     * initFragments needs viewPager, and initResultList needs resultRecyclerView.
     */
    public final void ensureResultView() {
        MethodTracer.start(108311);
        if (resultView == null) {
            resultView = resultViewStub.inflate();
            resultRecyclerView = resultView.findViewById(R.id.search_result_banner_rv);
            magicIndicator = resultView.findViewById(R.id.search_magicIndicator);
            viewPager = resultView.findViewById(R.id.search_viewpager);
            // A null outline removes the app bar's shadow outline, while BOUNDS gives the
            // collapsing toolbar a rectangular outline taken from its bounds.
            resultView.findViewById(R.id.appbar).setOutlineProvider(null);
            resultView.findViewById(R.id.collapsing_toolbar).setOutlineProvider(ViewOutlineProvider.BOUNDS);

            initNavigator();
            initFragments();
            initResultList();
        }
        historyRecyclerView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        MethodTracer.end(108311);
    }

    /**
     * Handles a tap in the history view. Source 1 means a history entry, which is searched
     * directly. Any other source looks up the first hot word with the same name and reports it as
     * "2". Type 1 searches for it, type 3 parses its action JSON and passes it to the host
     * service, and other types are only reported. Malformed action JSON is logged and ignored.
     */
    public final void onKeyWordSelected(String key, int mSource) {
        MethodTracer.start(108310);
        // 1 为历史记录点击，否则在热搜词中查找
        if (mSource == 1) {
            // An empty history key is dropped without reporting or changing searchSource.
            if (!TextUtils.isEmpty(key)) {
                searchSource = "1";
                setKeyword(key);
                SearchReporter.reportKeywordClick("1", key);
                KeyboardUtil.hideSoftKeyboard(getActivity(), true);
            }
        } else {
            if (null == hotWordsData) {
                MethodTracer.end(108310);
                return;
            }
            List<SearchHistoryItemProvider.HistoryData.HotWord> words = hotWordsData.getHotWords();
            if (ObjectUtils.isNotEmpty(words)) {
                for (SearchHistoryItemProvider.HistoryData.HotWord word : words) {
                    if (key.equals(word.getName())) {
                        SearchReporter.reportKeywordClick("2", key);
                        if (word.getType() == 1) {
                            setKeyword(key);
                            KeyboardUtil.hideSoftKeyboard(getActivity(), true);
                        } else if (word.getType() == 3) {
                            if (ObjectUtils.isNotEmpty(word.getAction())) {
                                try {
                                    JSONObject obj = new JSONObject(word.getAction());
                                    Action action = Action.parseJson(obj, null);
                                    if (action != null) {
                                        ModuleServiceUtil.HostService.service.action(action, this.getActivity(), "");
                                    }
                                } catch (JSONException e) {
                                    Logz.e(e);
                                }
                            }
                        }
                        // Stops after the first matching name, so duplicate hot-word names are
                        // handled once.
                        break;
                    }
                }
            }
        }
        MethodTracer.end(108310);
    }

    /**
     * One adapter holds both banner items and history data items. Later showHotWords and
     * showSearchHistory add the HistoryData objects and ad models to it, so it must exist before
     * the presenter answers. Margins are 16dp on every side and the banner page is "search_home".
     */
    public final void initHistoryList() {
        MethodTracer.start(108309);
        int padding = DensityUtils.dpToPx(getActivity(), 16f);
        // 创建 Banner Provider
        PPBannerProvider adProvider = new PPBannerProvider(PPBannerProvider.BannerConfig.Companion
                .createWithMargins(padding, padding, padding, padding)
                .setPage("search_home"));
        // 创建 SearchHistory Provider
        SearchHistoryItemProvider historyProvider = new SearchHistoryItemProvider(new HomeSearchMainSearchHistoryView.OnSearchHistoryViewListener() {

            @Override
            public void onHistoryKeyWordClick(String text, int source) {
                MethodTracer.start(108255);
                onKeyWordSelected(text, source);
                MethodTracer.end(108255);
            }
        });
        historyAdapter = new LzMultipleItemAdapter<>(historyRecyclerView, historyProvider, adProvider);

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecyclerView.setAdapter(historyAdapter);
        MethodTracer.end(108309);
    }

    /**
     * Builds the tab strip from tabTitles, so setupData must have filled that array first. Tapping
     * a title moves the ViewPager to that index. The indicator is a 12dp by 3dp line with a 3dp
     * corner radius; it accelerates at its start edge and decelerates at its end edge.
     */
    public final void initNavigator() {
        MethodTracer.start(108314);
        navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView createTitleView(Context context, final int index) {
                MethodTracer.start(108263);
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black_40));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.common_color_875aff));
                simplePagerTitleView.setmNormalTextSize(16.0f);
                simplePagerTitleView.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 8f));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MethodTracer.start(108260);
                        com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
                        viewPager.setCurrentItem(index);
                        com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
                        MethodTracer.end(108260);
                    }
                });
                MethodTracer.end(108263);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator createIndicator(Context context) {
                MethodTracer.start(108264);
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtils.dpToPx(context, 3.0f));
                indicator.setLineWidth(DensityUtils.dpToPx(context, 12f));
                indicator.setRoundRadius(DensityUtils.dpToPx(context, 3.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.common_color_875aff));
                MethodTracer.end(108264);
                return indicator;
            }

        });
        magicIndicator.setNavigator(navigator);
        MethodTracer.end(108314);
    }

    /**
     * Gives the result area its own adapter with only a banner provider for page "search_result";
     * adCallback replaces its contents.
     */
    public final void initResultList() {
        MethodTracer.start(108312);
        int padding = DensityUtils.dpToPx(getActivity(), 16f);
        // 创建 Banner Provider
        PPBannerProvider provider = new PPBannerProvider(PPBannerProvider.BannerConfig.Companion
                .createWithMargins(padding, padding, padding, padding)
                .setPage("search_result"));
        resultAdapter = new LzMultipleItemAdapter<>(resultRecyclerView, provider);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultRecyclerView.setAdapter(resultAdapter);
        MethodTracer.end(108312);
    }

    /**
     * Each tab fragment is created once, and its arguments hold the keyword and searchSource that
     * were current at that moment. Later keywords reach the fragments through searchWithCallback
     * and resetWithKeyword in showSearchKeyWord instead. An offscreen limit of 1 with two pages
     * keeps both fragments alive while swiping.
     */
    public final void initFragments() {
        MethodTracer.start(108313);
        if (this.liveFragment == null) {
            liveFragment = new LiveHomeSearchLiveFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putString("source", searchSource);
            liveFragment.setArguments(bundle);
        }
        if (this.userFragment == null) {
            userFragment = new LiveHomeSearchUserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putString("source", searchSource);
            userFragment.setArguments(bundle);
        }
        // Array order matches tabTitles: the live room tab is position 0 and the user tab is
        // position 1.
        final Fragment[] fragments = {liveFragment, userFragment};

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
        MethodTracer.end(108313);
    }

    @Override
    public void onPause() {
        MethodTracer.start(108305);
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtil.hideSoftKeyboard(getActivity(), true);
        MethodTracer.end(108305);
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public View createCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_live_home_search;
    }

    /**
     * The history adapter is created before the presenter is asked for data, so the callbacks have
     * a list to add into. tabTitles is filled before anything can build the navigator. Search runs
     * only through the keyboard action; typing alone just reports an event.
     */
    @Override
    public void setupData(@Nullable Bundle savedInstanceState) {
        MethodTracer.start(108302);
        initHistoryList();
        String tabLivingRoom = getResources().getString(R.string.home_search_tab_live_room);
        String tabUser = getResources().getString(R.string.home_search_tab_user);
        tabTitles = new String[]{tabLivingRoom, tabUser};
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
                MethodTracer.start(108237);
                if (null != searchEditText) {
                    String keyword = searchEditText.getText().toString();
                    // Text of 100 or more characters skips the report and keeps the current
                    // searchSource.
                    if (null != keyword && keyword.length() >= 100) {
                        MethodTracer.end(108237);
                        return;
                    }
                }
                SearchReporter.reportEvent("search_result");
                searchSource = "0";
                MethodTracer.end(108237);
            }
        };
        searchEditText.addTextChangedListener(textWatcher);
        //适配系统键盘回车事件
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MethodTracer.start(108243);
                // Accepts either the keyboard's search action or any key event carrying Enter.
                // event can be null for plain editor actions, hence the check. Returning true
                // consumes the action.
                if (EditorInfo.IME_ACTION_SEARCH == actionId
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    search();
                    hideKeyboard();
                    MethodTracer.end(108243);
                    return true;
                }
                MethodTracer.end(108243);
                return false;
            }
        });
        presenter.fetchSearchHotWords();
        // Reports the first tab up front, since onPageSelected does not fire for the page shown
        // initially.
        SearchReporter.reportTab(tabTitles[0]);
        KeyboardUtil.showSoftKeyboard(searchEditText);
        MethodTracer.end(108302);
    }

    /**
     * Set once by showHotWords and never cleared; it gates loadSearchHistoryAsync.
     */
    public boolean hotWordsLoaded = false;

    @Override
    public void showHotWords(SearchHistoryItemProvider.HistoryData historyData, MediaAdvItemModel advModel) {
        MethodTracer.start(108308);
        hotWordsLoaded = true;
        if (null != historyData) {
            this.hotWordsData = historyData;
            historyAdapter.addData(historyData);
        }
        if (null != advModel) {
            int index = advModel.getIndex() - 1;
            if (historyAdapter.getData().size() <= index) {
                historyAdapter.addData(advModel);
            } else {
                historyAdapter.addData(index, advModel);
            }
        }

        loadSearchHistoryAsync();
        MethodTracer.end(108308);
    }

    @Override
    public void showSearchHistory(List<String> historyList) {
        MethodTracer.start(108306);
        if (null == historyData) {
            historyData = new SearchHistoryItemProvider.HistoryData(historyList);
            historyAdapter.addData(historyData);
        } else {
            historyData.setHistory(historyList);
            int index = historyAdapter.getData().indexOf(historyData);
            if (index >= 0) {
                historyAdapter.notifyItemChanged(index);
            }
        }
        historyRecyclerView.setVisibility(View.VISIBLE);
        if (null != resultView) {
            resultView.setVisibility(View.GONE);
            loadSearchHistoryAsync();
        }
        MethodTracer.end(108306);
    }

    @Override
    public void showSearchKeyWord(String keyWord) {
        MethodTracer.start(108307);
        this.keyword = keyWord;
        ensureResultView();
        if (null != liveFragment && null != userFragment) {
            if (viewPager.getCurrentItem() == 0) {
                liveFragment.searchWithCallback(this.keyword, searchSource, adCallback);
                userFragment.resetWithKeyword(keyWord);
            } else {
                userFragment.searchWithCallback(this.keyword, searchSource, adCallback);
                liveFragment.resetWithKeyword(keyWord);
            }
        }
        if (null != presenter) presenter.onSaveHistory(this.keyword);
        MethodTracer.end(108307);
    }

    @Override
    public void initViews(@Nullable View v) {
        MethodTracer.start(108301);
        // Sets the search bar's top margin to the status bar height so the bar sits below the
        // status bar.
        View layoutSearch = v.findViewById(R.id.layout_search);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutSearch.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarHeight(getContext());

        searchEditText = v.findViewById(R.id.search_history_edittext);
        resultViewStub = v.findViewById(R.id.viewstub_search_layout);
        deleteIcon = v.findViewById(R.id.search_history_delete);
        historyRecyclerView = v.findViewById(R.id.search_history_rv);

        v.findViewById(R.id.tv_live_search_cancel_button).setOnClickListener(this::onCancelClick);
        deleteIcon.setOnClickListener(this::onDeleteClick);
        MethodTracer.end(108301);
    }

    /**
     * A null keyword is ignored. The watcher is removed around setText so that filling the box
     * from code neither reports "search_result" nor resets searchSource to "0". This lets a
     * history tap's "1" survive into search(). The cursor is placed at the end of the inserted
     * text.
     */
    public final void setKeyword(String keyword) {
        MethodTracer.start(108320);
        if (keyword == null) {
            MethodTracer.end(108320);
            return;
        }

        SearchReporter.reportEvent("search_history");
        searchEditText.removeTextChangedListener(textWatcher);
        searchEditText.setText(keyword);
        searchEditText.setSelection(searchEditText.getText().length());
        search();
        searchEditText.addTextChangedListener(textWatcher);
        MethodTracer.end(108320);
    }

    /**
     * Forwards pager scroll state to the tab indicator; the null check covers calls made before
     * the result area is inflated.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        MethodTracer.start(108317);
        if (magicIndicator != null) {
            magicIndicator.dispatchPageScrollStateChanged(state);
        }
        MethodTracer.end(108317);
    }

    /**
     * Forwards scroll offsets so the indicator line follows a swipe between tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.start(108315);
        if (magicIndicator != null) {
            magicIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        MethodTracer.end(108315);
    }

    @Override
    public void onPageSelected(int position) {
        MethodTracer.start(108316);

        // Reports the tab title only for positions inside tabTitles, then always sends the generic
        // tab event.
        if (position >= 0 && position < tabTitles.length) {
            SearchReporter.reportTab(tabTitles[position]);
        }
        SearchReporter.reportEvent("search_tab");

        if (magicIndicator != null) {
            magicIndicator.dispatchPageSelected(position);
        }
        MethodTracer.end(108316);
    }
}
