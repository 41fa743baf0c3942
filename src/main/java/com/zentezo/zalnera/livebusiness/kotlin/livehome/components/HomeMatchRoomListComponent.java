package com.zentezo.zalnera.livebusiness.kotlin.livehome.components;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * 列表匹配房
 */
@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0007\bf\u0018\u00002\u00020\u0001:\u0006\u0002\u0003\u0004\u0005\u0006\u0007\u00a8\u0006\b"},
        d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent;", "", "IDownLoadSVGAListener", "IMatchCardCallBackListener", "IMatchOperateCallBackListener", "IModel", "IPresenter", "IView", "live_release"},
        k = 1,
        mv = {1, 1, 16}
)
public interface HomeMatchRoomListComponent
{
    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J \u0010\u0004\u001a\u00020\u00032\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\b\b\u0002\u0010\b\u001a\u00020\tH&J\u001e\u0010\n\u001a\u00020\u00032\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u000b0\u00062\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\f\u001a\u00020\u00032\u0006\u0010\r\u001a\u00020\u000eH&\u00a8\u0006\u000f"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IView;", "", "onEmpty", "", "onUpdateCacheListData", "data", "", "Lcom/dorvinia/cylavik/common/base/models/bean/live/LiveCateMatchCard;", "isFirst", "", "onUpdateListData", "Lcom/zentezo/zalnera/ZalneRaBusiness.structPPCateMatchCard;", "setPresenter", "presenter", "Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IPresenter;", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IView
    {
        void onEmpty();

        void onUpdateCacheListData(@NotNull java.util.List<? extends com.zentezo.hy.basic.temp.live.bean.LiveCateMatchCard> data, boolean isFirst);

        void onUpdateListData(@NotNull java.util.List<com.zentezo.zalnera.ZalneRaBusiness.structPPCateMatchCard> data, boolean isFirst);

        void setPresenter(@NotNull com.zentezo.zalnera.livebusiness.kotlin.livehome.components.HomeMatchRoomListComponent.IPresenter presenter);

        // Applies the default isFirst (false) when bit 2 of mask is set
        final class DefaultImpls
        {
            public static void onUpdateCacheListData$default(IView view, List list, boolean isFirst, int mask, Object handler)
            {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onUpdateCacheListData");
                }
                view.onUpdateCacheListData(list, (mask & 2) != 0 ? false : isFirst);
            }
        }
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0005H&J\u0010\u0010\u0007\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IPresenter;", "", "onMatch", "", "cateId", "", "title", "toRefresh", "isFirst", "", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IPresenter
    {
        void onMatch(@NotNull java.lang.String cateId, @NotNull java.lang.String title);

        void toRefresh(boolean isFirst);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0018\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0004\u001a\u00020\tH&\u00a8\u0006\n"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IModel;", "", "requestPPCateMatchCards", "", "callBack", "Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IMatchCardCallBackListener;", "requestPPCateMatchOperate", "cateId", "", "Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IMatchOperateCallBackListener;", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IModel
    {
        void requestPPCateMatchCards(@NotNull com.zentezo.zalnera.livebusiness.kotlin.livehome.components.HomeMatchRoomListComponent.IMatchCardCallBackListener callBack);

        void requestPPCateMatchOperate(@NotNull java.lang.String cateId, @NotNull com.zentezo.zalnera.livebusiness.kotlin.livehome.components.HomeMatchRoomListComponent.IMatchOperateCallBackListener callBack);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0016\u0010\u0006\u001a\u00020\u00032\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH&\u00a8\u0006\n"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IMatchCardCallBackListener;", "", "onError", "", "e", "", "onSuccess", "data", "", "Lcom/zentezo/zalnera/ZalneRaBusiness.structPPCateMatchCard;", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IMatchCardCallBackListener
    {
        void onError(@NotNull java.lang.Throwable e);

        void onSuccess(@NotNull java.util.List<com.zentezo.zalnera.ZalneRaBusiness.structPPCateMatchCard> data);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\bH&\u00a8\u0006\t"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IMatchOperateCallBackListener;", "", "onError", "", "e", "", "onSuccess", "data", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPCateMatchOperate;", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IMatchOperateCallBackListener
    {
        void onError(@NotNull java.lang.Throwable e);

        void onSuccess(@NotNull com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCateMatchOperate data);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/livehome/components/HomeMatchRoomListComponent$IDownLoadSVGAListener;", "", "onCompleted", "", "localPath", "", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IDownLoadSVGAListener
    {
        void onCompleted(@NotNull java.lang.String localPath);
    }
}
