/*
 * Contract for a search home screen. The presenter loads saved history and hot words, saves
 * keywords, and starts or cancels a pending keyword search. The model returns hot words through a
 * Kotlin callback, and the view shows history strings, hot words with an optional banner, and the
 * keyword to search.
 */
package com.zentezo.heiye.home.mvvm.component;

import com.zentezo.heiye.home.ui.activity.search.SearchHistoryItemProvider.HistoryData;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LiveHomeSearchComponent {
    interface IPresenter extends AbstractComponent.IPresenter {
        void cancelSearchResult();

        void fetchSearchHistoryData();

        void fetchSearchHotWords();

        void fetchSearchResult(String keyword);

        void onSaveHistory(String keyword);
    }

    interface IModel extends AbstractComponent.IModel {
        void fetchSearchHotWords(Function1<ZalneRaBusiness.ResponsePPQueryHotWords, Unit> callback);
    }

    interface IView extends AbstractComponent.IView {
        void showHotWords(HistoryData historyData, MediaAdvItemModel mediaAdvItemModel);

        void showSearchHistory(List<String> list);

        void showSearchKeyWord(String keyword);
    }
}
