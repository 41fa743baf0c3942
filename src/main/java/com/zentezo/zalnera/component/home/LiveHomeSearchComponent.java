/*
 * Contracts for the live home search screen, built on the base component contracts. The presenter
 * runs or cancels a search, saves a searched word, and loads history and hot words. The view shows
 * the keyword, the hot words together with an ad item, and the history list.
 */
package com.zentezo.zalnera.component.home;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zentezo.heiye.home.ui.activity.search.SearchHistoryItemProvider;

public interface LiveHomeSearchComponent {

    interface IPresenter extends AbstractComponent.IPresenter {

        void fetchSearchResult(String word);

        void cancelSearchResult();

        void onSaveHistory(String word);

        void fetchSearchHistoryData();

        void fetchSearchHotWords();
    }

    interface IView extends AbstractComponent.IView {

        void showSearchKeyWord(String key);

        void showHotWords(SearchHistoryItemProvider.HistoryData hotWordItem, MediaAdvItemModel ad);

        void showSearchHistory(List<String> data);
    }

    interface IModel extends AbstractComponent.IModel {

        /**
         * Unlike the subscriber-based fetches elsewhere, hot words come back through a Kotlin
         * function taking the response.
         */
        void fetchSearchHotWords(Function1<ZalneRaBusiness.ResponsePPQueryHotWords, Unit> callBack);
    }


}
