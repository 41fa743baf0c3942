/*
 * Contracts for a paged search-result list, standing apart from the base component contracts. The
 * presenter refreshes for a type or loads more, the model fetches a page from an offset, and the
 * view shows rows with titles and an ad item, or toggles empty and last-page states.
 */
package com.zentezo.zalnera.component.home;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.model.bean.SearchListResult;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.List;

public interface HomeSearchItemComponent {

    interface IMode {
        /**
         * Results arrive through the given subscriber rather than as a return value.
         */
        void fetchSearchListData(BaseSubscriber<ZalneRaBusiness.ResponsePPSearch> basesubscriber, int offset, String type, String countList);

        SearchListResult fetchSearchListDataTest();

    }

    interface IPresenter {
        void toRefresh(String type);

        void toLoadMore();
    }

    interface IView<T> {
        void hidnEmptyView();

        void onLastPage(boolean last);

        void showEmptyView();

        void showSearchListData(boolean first, List<T> musicDataList, List<String> titlesList, MediaAdvItemModel advItemModel);
    }

}
