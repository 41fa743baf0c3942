/*
 * Stores a newly published trend in local trend storage after the server accepted it, then tells
 * the presenter's current view whether the save worked. saveTrendToDatabase builds a TrendInfo
 * from the server's trend id and the sent content and media. It then links the saved upload
 * licenses to it and saves it under the trend user's id. getData runs that save, and the onSucceed
 * and onFail callbacks turn the outcome into onSendTrendSuccess or onSendTrendError.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.bean.ITrendMedia;
import com.zentezo.heiye.trend.mvvm.component.IPublicTrendComponent;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import com.zentezo.heiye.trend.bean.TrendInfo;
import com.zentezo.heiye.trend.bean.storage.TrendInfoStorage;
import com.zentezo.heiye.trend.helper.TrendHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveTrendTask extends RxDB.Task<Boolean> {
    public final int trendType;
    public final String trendContent;
    public final List<ITrendMedia> trendMedia;
    public final PublicTrendPresenter publicPresenter;
    public final ZalneRaBusiness.ResponsePPPublicTrends trends;

    public SaveTrendTask(ZalneRaBusiness.ResponsePPPublicTrends trends, int trendType, String trendContent, List<? extends ITrendMedia> trendMedia, PublicTrendPresenter publicTrendPresenter) {
        this.trends = trends;
        this.trendType = trendType;
        this.trendContent = trendContent;
        // The cast changes only the static type. The caller's own list is kept and read later
        // during the save.
        this.trendMedia = (List<ITrendMedia>) trendMedia;
        this.publicPresenter = publicTrendPresenter;
    }

    @Override
    public Boolean getData() {
        return saveTrendToDatabase();
    }

    @Override
    public void onSucceed(@Nullable Boolean result) {
        super.onSucceed(result);
        Logz.Companion.i("on sendTrend save in database success");
        // A null result calls neither view method.
        if (result != null) {
            if (result) {
                IPublicTrendComponent.IView view = publicPresenter.getMView();
                if (view != null) {
                    view.onSendTrendSuccess();
                }
            } else {
                IPublicTrendComponent.IView view = publicPresenter.getMView();
                if (view != null) {
                    view.onSendTrendError();
                }
            }
        }
    }

    @NotNull
    public Boolean saveTrendToDatabase() {
        try {
            // Without a trend id nothing is saved, yet true is returned, so the view still gets
            // success.
            if (trends.hasTrendId()) {
                TrendInfo trendInfo = TrendHelper.play.createTrendInfo(trendType, trends.getTrendId(), trendContent, trendMedia);
                trendInfo.setType(trendType);
                final ArrayList<Long> licences = new ArrayList<>();
                if (trends.getUploadLicensesCount() > 0) {
                    final List<ZalneRaBusiness.structPPUploadLicense> list = trends.getUploadLicensesList();
                    // Each license is passed with its index and the sent media list. Only positive
                    // ids that come back are kept, so returned ids 5, 0 and 7 leave the media ids
                    // [5, 7].
                    for (int i = 0, size = list.size(); i < size; i++) {
                        long id = TrendHelper.play.saveUploadLicense(i, list.get(i), trendMedia);
                        if (id > 0) {
                            licences.add(id);
                        }
                    }
                }
                trendInfo.setMediaIds(licences);
                SimpleUser user = trendInfo == null ? null : trendInfo.getUser();
                // The storage key is null when the trend has no user.
                TrendInfoStorage.Companion.getInstance().saveTrend(user == null ? null : user.userId, trendInfo);
            }
            return true;
        } catch (Exception e) {
            Logz.Companion.e(e);
            return false;
        }
    }

    @Override
    public void onFail() {
        // A failed task is reported as a send error, the same as a false result.
        super.onFail();
        Logz.Companion.i("on sendTrend save in database onFail");
        IPublicTrendComponent.IView view = publicPresenter.getMView();
        if (view != null) {
            view.onSendTrendError();
        }
    }
}
