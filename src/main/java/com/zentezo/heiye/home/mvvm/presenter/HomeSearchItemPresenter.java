/*
 * Drives one paged search list for a fixed search type and keeps the keyword and server cursor
 * between calls. toRefresh resets the cursor and stores the keyword, toLoadMore reuses both, and
 * each calls requestSearch, which passes the current type, cursor and keyword to the model. The
 * response callback saves the next cursor and shows any server prompt. It then hands rooms (type
 * 1) or users (type 2) to the view with the report strings, an optional banner and the last-page
 * flag.
 */
package com.zentezo.heiye.home.mvvm.presenter;

import androidx.annotation.NonNull;

import com.google.protobuf.ProtocolStringList;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.bean.HomeSearchItemModel;
import com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent;
import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchListResponseBizModel;
import com.zentezo.heiye.home.utils.SearchReporter;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.home.bean.MediaAdv;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import callback.PresenterCallback;

public class HomeSearchItemPresenter extends BasePresenter implements HomeSearchItemComponent.IPresenter {
    public HomeSearchItemComponent.IMode model;
    public HomeSearchItemComponent.IView view;
    /**
     * Empty asks for the first page; it is replaced only by a cursor that a response carries.
     */
    public String cursor = "";
    public String keyword;
    /**
     * 1 picks the room list and 2 the user list from the response. With any other value no rows
     * are shown, though onLastPage is still called.
     */
    public int searchType;

    public HomeSearchItemPresenter(HomeSearchItemComponent.IView view, int searchType) {
        this.view = view;
        this.searchType = searchType;
        this.model = new HomeSearchItemModel();
    }

    /**
     * Reads cursor and keyword when the request is sent, so callers set them first. isRefresh
     * decides whether an empty result or an error shows the empty view.
     */
    public final void requestSearch(final boolean isRefresh) {
        MethodTracer.enter(107279);
        this.model.fetchSearchListData(new PresenterCallback(this) {

            @Override
            public void onSuccess(Object result) {
                MethodTracer.enter(107233);
                handleSearchResult((ZalneRaBusiness.ResponsePPSearch) result);
                MethodTracer.exit(107233);
            }

            public void handleSearchResult(ZalneRaBusiness.ResponsePPSearch responsePPSearch) {
                MethodTracer.enter(107231);
                // A null response does nothing, not even onLastPage.
                if (responsePPSearch != null) {
                    Logz.i("requestSearch onSuccess,hasCursor?:%s,cursor:%s", Boolean.valueOf(responsePPSearch.hasCursor()), responsePPSearch.getCursor());
                    // A response without a cursor keeps the old one, so the next load-more sends
                    // it again.
                    if (responsePPSearch.hasCursor()) {
                        HomeSearchItemPresenter.this.cursor = responsePPSearch.getCursor();
                    }
                    if (responsePPSearch.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(responsePPSearch.getPrompt());
                    }
                    HomeSearchMainSearchListResponseBizModel searchResult = HomeSearchMainSearchListResponseBizModel.Companion.from(responsePPSearch);
                    MediaAdvItemModel mediaAdvItemModel = null;
                    if (responsePPSearch.hasBanner()) {
                        mediaAdvItemModel = MediaAdvItemModel.Companion.toMediaAdvItemModel(MediaAdv.Companion.from(responsePPSearch.getBanner()));
                    }
                    ProtocolStringList reportJsonListList = responsePPSearch.getReportJsonListList();
                    // An empty first page shows the empty view and reports zero results. An empty
                    // later page still goes to showSearchListData, which hides the empty view and
                    // leaves the rows shown so far in place.
                    if (HomeSearchItemPresenter.this.searchType == 1) {
                        if (searchResult.getRoomList().isEmpty() && isRefresh) {
                            if (HomeSearchItemPresenter.this.view != null) {
                                HomeSearchItemPresenter.this.view.showEmptyView();
                            }
                            SearchReporter.reportSearchResult(0, "房间", "", "", "", "");
                        } else if (HomeSearchItemPresenter.this.view != null) {
                            HomeSearchItemPresenter.this.view.hidnEmptyView();
                            HomeSearchItemPresenter.this.view.showSearchListData(isRefresh, searchResult.getRoomList(), reportJsonListList, mediaAdvItemModel);
                        }
                    } else if (HomeSearchItemPresenter.this.searchType == 2) {
                        if (searchResult.getUserList().isEmpty() && isRefresh) {
                            if (HomeSearchItemPresenter.this.view != null) {
                                HomeSearchItemPresenter.this.view.showEmptyView();
                            }
                            SearchReporter.reportSearchResult(0, "用户", "", "", "", "");
                        } else if (HomeSearchItemPresenter.this.view != null) {
                            HomeSearchItemPresenter.this.view.hidnEmptyView();
                            HomeSearchItemPresenter.this.view.showSearchListData(isRefresh, searchResult.getUserList(), reportJsonListList, mediaAdvItemModel);
                        }
                    }
                    if (HomeSearchItemPresenter.this.view != null) {
                        // The response marks the last page with an int, so only 1 counts as true.
                        HomeSearchItemPresenter.this.view.onLastPage(searchResult.isLastPage() == 1);
                    }
                }
                MethodTracer.exit(107231);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                MethodTracer.enter(107232);
                // The base callback handles the error first. After that, only a failed refresh
                // switches to the empty view, and a failed load-more leaves the shown rows and the
                // cursor unchanged.
                super.onError(throwable);
                if (isRefresh) {
                    HomeSearchItemPresenter.this.view.showEmptyView();
                }
                MethodTracer.exit(107232);
            }
        }, this.searchType, this.cursor, this.keyword);
        MethodTracer.exit(107279);
    }

    @Override // com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent.IPresenter
    public void toLoadMore() {
        MethodTracer.enter(107280);
        requestSearch(false);
        MethodTracer.exit(107280);
    }

    @Override // com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent.IPresenter
    public void toRefresh(String keyword) {
        MethodTracer.enter(107278);
        this.cursor = "";
        this.keyword = keyword;
        requestSearch(true);
        MethodTracer.exit(107278);
    }
}
