/*
 * Loads the lucky-gift product list for the gift panel and keeps the recharge action that the view
 * opens. requestLiveLuckyGifts asks the model for products. On rcode 0 the converted products go
 * to the view and a second conversion is written to LiveGiftProductCache. On rcode 1, readCache
 * loads that cache for the view, with a title taken from GiftCacheStore. The recharge action is
 * parsed on a background pool from the luck-bean service's JSON string, both at construction and
 * when a response flags a recharge action. toRechargeAction hands the last parsed action to the
 * view and then reports the luck-bean balance.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import h.s0.c.s.c.f.EventStatReporter;
import h.s0.c.s.c.n.GiftCacheStore;
import h.s0.c.s.g.e.c.CobubSourceFormatter;
import h.s0.c.s.g.f.a.LuckyGiftModel;
import h.s0.c.s.g.f.a.r.LiveGiftProductCache;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import h.z.i.c.c0.x0.TaskScheduler;
import h.z.i.c.c0.x0.ThreadPools;
import h.z.i.c.n.LuckBeanUtil;
import app.common.net.rx.observer.base.ApiObserver;
import h.z.i.c.w.ActionHost;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import k.d.h.d.a;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLuckyGiftPresenter extends BasePresenter implements LiveLuckyGiftContract.IPresenter {
    /**
     * Passed as the first key to LiveGiftProductCache.saveProducts along with -10088L; readCache
     * reads back with only -10088L and 0, without this value.
     */
    public final long bizId = -200211250L;
    public LiveLuckyGiftContract.IView view;
    public LiveLuckyGiftContract.IModel model;
    /**
     * Stays null until a non-empty action string has been parsed; it is written from the
     * background pool in parseRechargeAction and read in toRechargeAction.
     */
    public Action rechargeAction;

    /**
     * The recharge action parse starts here, so rechargeAction may be filled in shortly after
     * construction rather than at once.
     */
    public LiveLuckyGiftPresenter(LiveLuckyGiftContract.IView view) {
        this.view = view;
        model = new LuckyGiftModel();
        initRechargeAction();
    }

    /**
     * The presenter's own teardown runs first, then the model gets its onDestroy if one was built.
     */
    @Override
    public void onDestroy() {
        MethodTracer.enter(104175);
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        MethodTracer.exit(104175);
    }

    @Override
    public void requestLiveLuckyGifts() {
        MethodTracer.enter(104173);
        // The ApiObserver is given this presenter, and results arrive in onSuccess or onError
        // below.
        model.requestLiveLuckyGifts().c(k.d.s.a.b()).a(a.a()).subscribe(new ApiObserver<ZalneRaBusiness.ResponseLiveLuckeyGiftProducts>(this) {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponseLiveLuckeyGiftProducts responseLiveLuckeyGiftProducts) {
                MethodTracer.enter(88947);
                handleProducts(responseLiveLuckeyGiftProducts);
                MethodTracer.exit(88947);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MethodTracer.enter(88946);
                super.onError(e);
                // On any error the view receives an empty title and a null list, the same shape as
                // an rcode 0 response with no products and no group title.
                view.onUpdateLiveLuckyGift("", null);
                MethodTracer.exit(88946);
            }

            private void handleProducts(ZalneRaBusiness.ResponseLiveLuckeyGiftProducts responseLiveLuckeyGiftProducts) {
                MethodTracer.enter(88945);
                // A null response or a cleared view ends here without any view update.
                if (responseLiveLuckeyGiftProducts == null || view == null) {
                    MethodTracer.exit(88945);
                    return;
                }
                // The flag only triggers a fresh parse of the string the luck-bean service holds;
                // no action text is read from the response itself.
                if (responseLiveLuckeyGiftProducts.hasRechargeAction()) {
                    String jsonStr = ActionHost.Services.luckBeanService.getNewLuckBeanActionStr();
                    parseRechargeAction(jsonStr);
                }
                if (responseLiveLuckeyGiftProducts.getRcode() == 0) {
                    // Both a non-null list and a positive count are needed before conversion;
                    // otherwise the view gets the title with a null list.
                    if (responseLiveLuckeyGiftProducts.getProductsList() != null && responseLiveLuckeyGiftProducts.getProductsCount() > 0) {
                        List<LiveGiftProduct> liveLuckyGiftProducts = new ArrayList<>();
                        for (LZModelsPtlbuf.liveGiftProduct protoProduct : responseLiveLuckeyGiftProducts.getProductsList()) {
                            // Products that LiveGiftProduct.from returns as null are dropped. For
                            // example, three protos with one failed conversion give the view two
                            // products, each marked as a lucky-gift product.
                            LiveGiftProduct product = LiveGiftProduct.from(protoProduct, 0);
                            if (product != null) {
                                product.isLuckyGiftProduct = true;
                                liveLuckyGiftProducts.add(product);
                            }
                        }

                        // hasGroupTitle decides between the server title and an empty string; the
                        // view is updated before the cache write is started.
                        view.onUpdateLiveLuckyGift(responseLiveLuckeyGiftProducts.hasGroupTitle() ?
                                responseLiveLuckeyGiftProducts.getGroupTitle() : "", liveLuckyGiftProducts);
                        // Caching converts the protos again, so the stored products are separate
                        // objects from the list just handed to the view.
                        cacheProducts(responseLiveLuckeyGiftProducts);
                    } else {
                        view.onUpdateLiveLuckyGift(responseLiveLuckeyGiftProducts.hasGroupTitle() ?
                                responseLiveLuckeyGiftProducts.getGroupTitle() : "", null);
                    }
                } else if (responseLiveLuckeyGiftProducts.getRcode() == 1) {
                    // rcode 1: show the cached products instead
                    readCache();
                }
                // Any rcode other than 0 or 1 falls through to here and leaves the view as it was.
                MethodTracer.exit(88945);
            }
        });
        MethodTracer.exit(104173);
    }

    @Override
    public void toRechargeAction() {
        MethodTracer.enter(104174);
        // Only a null action string blocks the call. An empty string passes this check even though
        // parseRechargeAction ignores it, and the view then gets whatever rechargeAction last
        // held.
        if (ActionHost.Services.luckBeanService.getNewLuckBeanActionStr() != null && view != null) {
            view.onClickRecharge(rechargeAction);
            // The balance report is started after the view callback and does not wait for the
            // recharge flow.
            syncLuckBeanBalance();
        }
        MethodTracer.exit(104174);
    }

    private void initRechargeAction() {
        MethodTracer.enter(104179);
        String jsonStr = ActionHost.Services.luckBeanService.getNewLuckBeanActionStr();
        parseRechargeAction(jsonStr);
        MethodTracer.exit(104179);
    }

    private void syncLuckBeanBalance() {
        MethodTracer.enter(104180);
        // RxDB calls getData to load the balance and passes the result to onSucceed, which reports
        // it; onFail is empty, so a failed load produces no report.
        RxDB.execute(new RxDB.RxGetDBDataListener<Integer>() {
            public Integer loadBalance() {
                MethodTracer.enter(104829);
                Integer data = LuckBeanUtil.getBalance();
                MethodTracer.exit(104829);
                return data;
            }

            public void saveBalance(Integer balance) {
                MethodTracer.enter(104830);
                // Each recharge click leads to one report of the balance read for that click.
                EventStatReporter.report(balance.intValue());
                MethodTracer.exit(104830);
            }

            @Override
            public Integer getData() {
                MethodTracer.enter(104832);
                Integer data = loadBalance();
                MethodTracer.exit(104832);
                return data;
            }

            @Override
            public void onSucceed(Integer data) {
                MethodTracer.enter(104831);
                saveBalance(data);
                MethodTracer.exit(104831);
            }

            @Override
            public void onFail() {
            }
        });
        MethodTracer.exit(104180);
    }

    private void parseRechargeAction(final String jsonStr) {
        MethodTracer.enter(104178);
        // A null or empty string returns at once and keeps any earlier rechargeAction.
        if (TextUtils.isEmpty(jsonStr)) {
            MethodTracer.exit(104178);
            return;
        }
        // Parsing is moved onto ThreadPools.background(), so the field is assigned later and from
        // another thread than the caller.
        TaskScheduler.execute(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.enter(91413);
                try {
                    // A malformed string throws from the JSONObject constructor before the
                    // assignment, so the previous rechargeAction survives; CobubSourceFormatter
                    // then receives the newly parsed action.
                    rechargeAction = Action.parseJson(new JSONObject(jsonStr), "");
                    CobubSourceFormatter.format(rechargeAction);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MethodTracer.exit(91413);
                return true;
            }
        }, ThreadPools.background());
        MethodTracer.exit(104178);
    }

    private void cacheProducts(ZalneRaBusiness.ResponseLiveLuckeyGiftProducts response) {
        MethodTracer.enter(104176);
        Logz.d("luckyGiftLog  礼物列表 缓存数据库...");
        // An empty response caches nothing, so an earlier cached list is not overwritten by an
        // empty one.
        if (response != null && response.getProductsCount() > 0 && response.getProductsList() != null) {
            k.d.e_2.l(response)
                    .c(k.d.s.a.b())
                    .v(new Function<ZalneRaBusiness.ResponseLiveLuckeyGiftProducts, List<LiveGiftProduct>>() {
                        // Same conversion as in handleProducts, dropping null results, but built
                        // as its own list for storage.
                        public List<LiveGiftProduct> convertProducts(ZalneRaBusiness.ResponseLiveLuckeyGiftProducts responseLiveLuckeyGiftProducts) throws Exception {
                            MethodTracer.enter(93829);
                            Logz.i("luckyGiftLog [%s],转换数据", new Object[]{Thread.currentThread().getName()});
                            List<LiveGiftProduct> liveLuckyGiftProducts = new ArrayList<>();
                            for (LZModelsPtlbuf.liveGiftProduct pb : responseLiveLuckeyGiftProducts.getProductsList()) {
                                LiveGiftProduct product = LiveGiftProduct.from(pb, 0);
                                if (product != null) {
                                    liveLuckyGiftProducts.add(product);
                                }
                            }

                            MethodTracer.exit(93829);
                            return liveLuckyGiftProducts;
                        }

                        @Override
                        public List<LiveGiftProduct> apply(ZalneRaBusiness.ResponseLiveLuckeyGiftProducts response) throws Exception {
                            MethodTracer.enter(93830);
                            List<LiveGiftProduct> liveLuckyGiftProducts = convertProducts(response);
                            MethodTracer.exit(93830);
                            return liveLuckyGiftProducts;
                        }
                    }).a(k.d.s.a.b())
                    .i(new Consumer<List<LiveGiftProduct>>() {
                        public void storeProducts(List<LiveGiftProduct> liveLuckyGiftProducts) throws Exception {
                            MethodTracer.enter(68498);
                            // An empty result, such as when every proto failed to convert, skips
                            // the save.
                            if (liveLuckyGiftProducts != null && !liveLuckyGiftProducts.isEmpty()) {
                                Logz.i("luckyGiftLog  礼物列表 [%s],开始存储数据库", new Object[]{Thread.currentThread().getName()});
                                // Saved under bizId and -10088L with 0, matching the -10088L and 0
                                // that readCache passes to getProducts.
                                LiveGiftProductCache.getInstance().saveProducts(bizId, -10088L, liveLuckyGiftProducts, 0);
                            }

                            MethodTracer.exit(68498);
                        }

                        @Override
                        public void accept(List<LiveGiftProduct> liveLuckyGiftProducts) throws Exception {
                            MethodTracer.enter(68499);
                            storeProducts(liveLuckyGiftProducts);
                            MethodTracer.exit(68499);
                        }
                    });
        }

        MethodTracer.exit(104176);
    }

    private void readCache() {
        MethodTracer.enter(104177);
        Logz.i("luckyGiftLog 礼物列表 [%s],读取缓存", new Object[]{Thread.currentThread().getName()});
        // The empty string only seeds the chain; loadCachedProducts ignores its argument.
        k.d.e_2.l("")
                .c(k.d.s.a.b())
                .v(new Function<String, List<LiveGiftProduct>>() {

                    public List<LiveGiftProduct> loadCachedProducts(String s) throws Exception {
                        MethodTracer.enter(101182);
                        Logz.i("luckyGiftLog 礼物列表 [%s],读取缓存", new Object[]{Thread.currentThread().getName()});
                        List<LiveGiftProduct> liveLuckyGiftProducts = LiveGiftProductCache.getInstance().getProducts(-10088L, 0);
                        MethodTracer.exit(101182);
                        // A missing cache entry becomes an empty list, so the view gets an empty
                        // list here rather than null.
                        return liveLuckyGiftProducts == null ? new ArrayList<>() : liveLuckyGiftProducts;
                    }

                    @Override
                    public List<LiveGiftProduct> apply(String s) throws Exception {
                        MethodTracer.enter(101183);
                        List<LiveGiftProduct> liveLuckyGiftProducts = loadCachedProducts(s);
                        MethodTracer.exit(101183);
                        return liveLuckyGiftProducts;
                    }
                }).a(a.a())
                .i(new Consumer<List<LiveGiftProduct>>() {
                    public void updateView(List<LiveGiftProduct> liveLuckyGiftProducts) throws Exception {
                        MethodTracer.enter(92735);
                        Logz.i("luckyGiftLog 礼物列表 [%s],读取缓存完毕", new Object[]{Thread.currentThread().getName()});
                        // The title comes from GiftCacheStore, not from the rcode 1 response that
                        // triggered this read.
                        String title = GiftCacheStore.getLuckyGiftTitle();
                        view.onUpdateLiveLuckyGift(title, liveLuckyGiftProducts);
                        MethodTracer.exit(92735);
                    }

                    @Override
                    public void accept(List<LiveGiftProduct> liveLuckyGiftProducts) throws Exception {
                        MethodTracer.enter(92736);
                        updateView(liveLuckyGiftProducts);
                        MethodTracer.exit(92736);
                    }
                });
        MethodTracer.exit(104177);
    }
}
