/*
 * Contract for one paged search list. The presenter refreshes with a keyword or loads more, and
 * the model fetches a page by search type, cursor and keyword. The view gets rows, report strings,
 * an optional banner and a last-page flag.
 */
package com.zentezo.heiye.home.mvvm.component;

import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

import callback.ResponseCallback;

public interface HomeSearchItemComponent {

    interface IView<T> {
        void showEmptyView();

        void hidnEmptyView();

        void showSearchListData(boolean isRefresh, List<T> list, List<String> reportJsonList, MediaAdvItemModel mediaAdvItemModel);

        void onLastPage(boolean isLastPage);
    }

    interface IPresenter {
        void toLoadMore();

        void toRefresh(String keyword);
    }

    interface IMode {
        void fetchSearchListData(ResponseCallback<ZalneRaBusiness.ResponsePPSearch> callback, int searchType, String cursor, String keyword);
    }
}
