/*
 * Backs a search home screen. Hot words and any banner come from the model through a callback, and
 * saved history is read from and written to app preferences. A typed keyword reaches the view only
 * after a delay. fetchSearchResult and onDestroy both call cancelSearchResult, and
 * searchDisposable, which holds the pending delayed keyword, is the only state they share.
 */
package com.zentezo.heiye.home.mvvm.presenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.bean.LiveHomeSearchModel;
import com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent;
import com.zentezo.heiye.home.ui.activity.search.SearchHistoryItemProvider.HistoryData;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.home.bean.MediaAdv;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import scheduler.SchedulerProvider;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Presenter for the search home. Search history is stored through AppPreferences under the key
 * "search_history", and keywords reach the view only after a 500 ms quiet period.
 */
public class LiveHomeSearchPresenter extends BasePresenter implements LiveHomeSearchComponent.IPresenter {
    public LiveHomeSearchComponent.IModel model;
    /**
     * Holds the delayed keyword subscription, and disposing it drops a keyword not yet delivered.
     * It is never set back to null, so later calls dispose an already disposed one, which RxJava
     * treats as a no-op.
     */
    public Disposable searchDisposable;
    public LiveHomeSearchComponent.IView view;

    public LiveHomeSearchPresenter(LiveHomeSearchComponent.IView view) {
        this.view = view;
        this.model = new LiveHomeSearchModel();
    }

    @Override // com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent.IPresenter
    public void cancelSearchResult() {
        MethodTracer.enter(107294);
        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        MethodTracer.exit(107294);
    }

    @Override // com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent.IPresenter
    public void fetchSearchHistoryData() {
        MethodTracer.enter(107295);
        this.view.showSearchHistory(AppPreferences.loadArray("search_history"));
        MethodTracer.exit(107295);
    }

    @Override // com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent.IPresenter
    public void fetchSearchHotWords() {
        MethodTracer.enter(107297);
        LiveHomeSearchComponent.IModel iModel = this.model;
        if (iModel != null) {
            iModel.fetchSearchHotWords(new Function1<ZalneRaBusiness.ResponsePPQueryHotWords, Unit>() {

                @Override
                public Unit invoke(ZalneRaBusiness.ResponsePPQueryHotWords responsePPQueryHotWords) {
                    MethodTracer.enter(107288);
                    Unit handleHotWords = handleHotWords(responsePPQueryHotWords);
                    MethodTracer.exit(107288);
                    return handleHotWords;
                }

                public Unit handleHotWords(ZalneRaBusiness.ResponsePPQueryHotWords responsePPQueryHotWords) {
                    MethodTracer.enter(107287);
                    Logz.tag("LiveHomeSearchPresenter").d("fetchSearchHotWords result: " + responsePPQueryHotWords.getRcode());
                    // Hot words and the banner reach the view only when rcode is present and 0.
                    // Otherwise showHotWords is not called at all.
                    if (responsePPQueryHotWords.hasRcode() && responsePPQueryHotWords.getRcode() == 0) {
                        MediaAdvItemModel mediaAdvItemModel = null;
                        if (responsePPQueryHotWords.hasBanner()) {
                            mediaAdvItemModel = MediaAdvItemModel.Companion.toMediaAdvItemModel(MediaAdv.Companion.from(responsePPQueryHotWords.getBanner()));
                        }
                        HistoryData historyData = null;
                        // With no hot words, historyData stays null and the view gets null,
                        // possibly with a banner.
                        if (responsePPQueryHotWords.getHotWordsCount() > 0) {
                            // The two lists are filled in step, so entry i of the converted hot
                            // words matches name i. For example, three hot words give two lists of
                            // three.
                            ArrayList hotWords = new ArrayList();
                            ArrayList hotWordNames = new ArrayList();
                            Iterator<ZalneRaBusiness.structPPHotWord> it = responsePPQueryHotWords.getHotWordsList().iterator();
                            while (it.hasNext()) {
                                ZalneRaBusiness.structPPHotWord hotWord = it.next();
                                hotWords.add(HistoryData.HotWordConverter.from(hotWord));
                                hotWordNames.add(hotWord.getName());
                            }
                            historyData = new HistoryData(hotWordNames);
                            historyData.setHotWords(hotWords);
                        }
                        if (LiveHomeSearchPresenter.this.view != null) {
                            LiveHomeSearchPresenter.this.view.showHotWords(historyData, mediaAdvItemModel);
                        }
                    }
                    // The prompt is shown whatever the rcode, so a failed query can still show its
                    // server message.
                    if (responsePPQueryHotWords.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(responsePPQueryHotWords.getPrompt());
                    }
                    MethodTracer.exit(107287);
                    return null;
                }
            });
        }
        MethodTracer.exit(107297);
    }

    @Override // com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent.IPresenter
    public void fetchSearchResult(String keyword) {
        MethodTracer.enter(107296);
        cancelSearchResult();
        this.searchDisposable = Observable.just(keyword).delay(500, TimeUnit.MILLISECONDS).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.mainThread()).subscribe(new Consumer<String>() {

            @Override
            public void accept(String searchKeyword) throws Exception {
                MethodTracer.enter(107284);
                showKeyWord(searchKeyword);
                MethodTracer.exit(107284);
            }

            public void showKeyWord(String searchKeyword) throws Exception {
                MethodTracer.enter(107283);
                LiveHomeSearchPresenter.this.view.showSearchKeyWord(searchKeyword);
                MethodTracer.exit(107283);
            }
        });
        MethodTracer.exit(107296);
    }

    @Override // com.zentezo.hy.basic.mvp.presenter.BasePresenter
    public void onDestroy() {
        MethodTracer.enter(107298);
        super.onDestroy();
        cancelSearchResult();
        this.model.onDestroy();
        MethodTracer.exit(107298);
    }

    /**
     * Writes under the same key that fetchSearchHistoryData reads, so the keyword appears the next
     * time history is loaded. The view is not refreshed here.
     */
    @Override // com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent.IPresenter
    public void onSaveHistory(String keyword) {
        MethodTracer.enter(107293);
        // Ordering, size limits and duplicate handling of history entries are left to
        // AppPreferences.addSearchHistory.
        AppPreferences.addSearchHistory("search_history", keyword);
        MethodTracer.exit(107293);
    }
}
