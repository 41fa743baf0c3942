/*
 * Supplies banner rows for a multi-type list: matchesItem claims MediaAdvItemModel items, and
 * create builds a PPBannerViewHolder that is handed this provider's BannerConfig and a listener
 * routing clicks and visibility back here. A click runs the ad's Action through the host action
 * service and then logs a click. A visibility callback logs an exposure at most once per ad id,
 * until cleanExpose empties exposeSet. Both reports take their title, page and label from the
 * config at the moment the event fires. BannerConfig holds margin values and those tracking
 * strings, built through chained setters or static factories, while the outer Companion reads and
 * writes the static page-name strings.
 */
package com.zalnera.common.widget.item.providers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.temp.home.bean.MediaImage;
import com.zalnera.common.widget.item.holders.PPBannerViewHolder;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashSet;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PPBannerProvider extends ItemProvider {

    /**
     * Implemented anonymously in create; each callback carries the ad plus two positions, which
     * are passed on as arguments to exposeCobubEvent or clickCobubEvent.
     */
    public interface OnPPBannerProviderListenter {
        void onBannerClick(@NotNull Context c, @NotNull MediaImage ad, int bannerPosition, int viewPosition);

        void onBannerVisible(@Nullable View item, @NotNull MediaImage ad, int bannerPosition, int viewPosition);
    }

    /**
     * Mutable settings shared by reference: the provider passes its config instance to each holder
     * it creates and reads title, page and label from it at every report, so a field changed later
     * is seen by both.
     */
    public static final class BannerConfig {

        public int getMarginTop() {
            return marginTop;
        }

        public void setMarginTop(int marginTop) {
            this.marginTop = marginTop;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public void setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
        }

        public int marginLeft;
        public int marginRight;
        public int marginTop;
        /**
         * Bottom defaults to 1 while the other three sides default to 0, so createDefault yields
         * left 0, right 0, top 0, bottom 1.
         */
        public int marginBottom = 1;


        public int getMarginLeft() {
            return marginLeft;
        }

        public void setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public void setMarginRight(int marginRight) {
            this.marginRight = marginRight;
        }

        /**
         * 埋点上报的标题
         */
        @JvmField
        @NotNull
        public String title = "";

        @NotNull
        public BannerConfig setTitle(@NotNull String title) {
            MethodTracer.enter(92656);
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            MethodTracer.exit(92656);
            return this;
        }

        /**
         * 埋点上报的页面
         */
        @JvmField
        @NotNull
        public String page = "";

        @NotNull
        public BannerConfig setPage(@NotNull String page) {
            MethodTracer.enter(92657);
            Intrinsics.checkNotNullParameter(page, "page");
            this.page = page;
            MethodTracer.exit(92657);
            return this;
        }

        /**
         * Same effect as setPage: both overwrite page and return this for chaining.
         */
        @NotNull
        public BannerConfig setThePage(@NotNull String page) {
            MethodTracer.enter(92658);
            Intrinsics.checkNotNullParameter(page, "page");
            this.page = page;
            MethodTracer.exit(92658);
            return this;
        }


        /**
         * 埋点上报的标签，为 null 时保持原值
         */
        @JvmField
        @NotNull
        public String label = "";

        /**
         * Returns this in both branches, so a chain like createDefault().setPage(p).setLabel(null)
         * still completes and keeps the earlier label.
         */
        @NotNull
        public BannerConfig setLabel(@Nullable String label) {
            if (label != null) {
                this.label = label;
            }
            return this;
        }

        /**
         * The static entry points delegate to the nested Companion, so
         * BannerConfig.createDefault() and BannerConfig.Companion.createDefault() give equal
         * results.
         */
        @NotNull
        public static BannerConfig createDefault() {
            MethodTracer.enter(92659);
            BannerConfig bannerConfig = Companion.createDefault();
            MethodTracer.exit(92659);
            return bannerConfig;
        }

        @NotNull
        public static BannerConfig createUniform(int margin) {
            MethodTracer.enter(92660);
            BannerConfig bannerConfig = Companion.createUniform(margin);
            MethodTracer.exit(92660);
            return bannerConfig;
        }

        @NotNull
        public static BannerConfig createWithMargins(int left, int right, int top, int bottom) {
            MethodTracer.enter(92661);
            BannerConfig bannerConfig = Companion.createWithMargins(left, right, top, bottom);
            MethodTracer.exit(92661);
            return bannerConfig;
        }

        @NotNull
        public static BannerConfig createWithPageLabel(@NotNull String page, @NotNull String label) {
            MethodTracer.enter(92662);
            BannerConfig bannerConfig = Companion.createWithPageLabel(page, label);
            MethodTracer.exit(92662);
            return bannerConfig;
        }

        public static final class Companion {
            public Companion() {
            }

            @JvmStatic
            @NotNull
            public final BannerConfig createDefault() {
                MethodTracer.enter(92700);
                BannerConfig bannerConfig = new BannerConfig();
                MethodTracer.exit(92700);
                return bannerConfig;
            }

            @JvmStatic
            @NotNull
            public final BannerConfig createWithPageLabel(@NotNull String page, @NotNull String label) {
                MethodTracer.enter(92703);
                Intrinsics.checkNotNullParameter(page, "page");
                Intrinsics.checkNotNullParameter(label, "label");
                // Margins stay at their defaults; for example createWithPageLabel("trending", "x")
                // gives page "trending", label "x" and a bottom margin of 1.
                BannerConfig bannerConfig = createDefault().setPage(page).setLabel(label);
                MethodTracer.exit(92703);
                return bannerConfig;
            }


            @JvmStatic
            @NotNull
            public final BannerConfig createUniform(int margin) {
                MethodTracer.enter(92701);
                BannerConfig bannerConfig = createDefault();
                bannerConfig.setMarginLeft(margin);
                bannerConfig.setMarginRight(margin);
                bannerConfig.setMarginTop(margin);
                bannerConfig.setMarginBottom(margin);
                MethodTracer.exit(92701);
                return bannerConfig;
            }

            @JvmStatic
            @NotNull
            public final BannerConfig createWithMargins(int left, int right, int top, int bottom) {
                MethodTracer.enter(92702);
                BannerConfig bannerConfig = createDefault();
                bannerConfig.setMarginLeft(left);
                bannerConfig.setMarginRight(right);
                bannerConfig.setMarginTop(top);
                bannerConfig.setMarginBottom(bottom);
                MethodTracer.exit(92702);
                return bannerConfig;
            }

            public Companion(final DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }

        @NotNull
        public static final Companion Companion = new Companion(null);
    }

    /**
     * With no config supplied, each provider gets its own fresh default config with margins 0, 0,
     * 0, 1.
     */
    public PPBannerProvider() {
        this(BannerConfig.Companion.createDefault());
    }

    public PPBannerProvider(@NotNull BannerConfig config) {
        this.config = config;
        // Each provider owns its exposure set, so two providers record exposure separately even
        // for the same ad id.
        this.exposeSet = new HashSet<String>();
    }

    @NotNull
    public BannerConfig config;
    /**
     * Ids of ads whose exposure has already been reported: onBannerVisible checks it,
     * exposeCobubEvent adds to it and cleanExpose empties it.
     */
    @NotNull
    public HashSet<String> exposeSet;


    /**
     * The page-name strings are static and mutable, so a Companion setter changes the value for
     * every reader in the process; home has no Companion accessor and is read as a plain field.
     */
    @JvmField
    @NotNull
    public static String home = "home";
    @NotNull
    public static String trending = "trending";
    @NotNull
    public static String follow = "follow";
    @NotNull
    public static String date = "date";
    @NotNull
    public static String orderVerify = "order_verify";
    @NotNull
    public static String roommateVerify = "roommate_verift";
    @NotNull
    public static String hostVerify = "host_verify";



    @NotNull
    public static final Companion Companion = new Companion(null);


    @NotNull
    public final BannerConfig getConfig() {
        return config;
    }

    /**
     * Holders already created keep the config object they were given, while later reports read the
     * new one, so replacing the config after views exist can make a holder's settings differ from
     * what its events report.
     */
    public final void setConfig(@NotNull BannerConfig config) {
        MethodTracer.enter(91116);
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
        MethodTracer.exit(91116);
    }

    @NotNull
    public final HashSet<String> getExposeSet() {
        return exposeSet;
    }

    /**
     * Replacing the set drops the record of past exposures unless the new set already holds those
     * ids, so ads seen before can be reported again.
     */
    public final void setExposeSet(@NotNull HashSet<String> exposeSet) {
        MethodTracer.enter(91117);
        Intrinsics.checkNotNullParameter(exposeSet, "<set-?>");
        this.exposeSet = exposeSet;
        MethodTracer.exit(91117);
    }


    @NotNull
    @Override
    public PPBannerViewHolder create(@NotNull final View view, ViewGroup parent) {
        MethodTracer.enter(91119);
        PPBannerViewHolder viewHolder = new PPBannerViewHolder(view, this.config,
                (OnPPBannerProviderListenter) (new OnPPBannerProviderListenter() {

                    @Override
                    public void onBannerClick(@NotNull Context c, @NotNull MediaImage ad, int bannerPosition, int viewPosition) {
                        MethodTracer.enter(89652);
                        Intrinsics.checkNotNullParameter(c, "c");
                        Intrinsics.checkNotNullParameter(ad, "ad");
                        // A banner without an Action neither navigates nor logs a click.
                        Action action = ad.getAction();
                        if (action != null) {
                            IActionService actionService = ModuleServiceUtil.HostService.actionService;
                            // When the host action service is absent the click is still logged;
                            // only navigation is skipped.
                            if (actionService != null) {
                                actionService.action(action, c);
                            }
                            PPBannerProvider.this.clickCobubEvent(ad, bannerPosition, viewPosition);
                        }
                        MethodTracer.exit(89652);
                    }

                    @Override
                    public void onBannerVisible(@Nullable View item, @NotNull MediaImage ad, int bannerPosition, int viewPosition) {
                        MethodTracer.enter(89651);
                        Intrinsics.checkNotNullParameter(ad, "ad");
                        // 未曝光过且完全可见时才上报曝光
                        if (item != null && !exposeSet.contains(ad.getId()) && DimenUtils.isViewVisible(item, 1.0F)) {
                            PPBannerProvider.this.exposeCobubEvent(ad, bannerPosition, viewPosition);
                        }
                        MethodTracer.exit(89651);
                    }

                }));
        MethodTracer.exit(91119);
        return viewHolder;
    }

    @Override
    public void convert(@NotNull Context context, @NotNull DevViewHolder helper, @NotNull ItemBean data, int position) {
        MethodTracer.enter(91118);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(data, "data");
        MethodTracer.exit(91118);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_view_pp_banner;
    }

    @Override
    public int getViewType() {
        // The view type is the same value as the layout id returned by getLayoutRes.
        return R.layout.common_view_pp_banner;
    }

    /**
     * After clearing, each banner can produce one more exposure report the next time it passes the
     * visibility check in onBannerVisible.
     */
    public final void cleanExpose() {
        MethodTracer.enter(91120);
        exposeSet.clear();
        MethodTracer.exit(91120);
    }

    private final void exposeCobubEvent(MediaImage ad, int position, int viewPosition) {
        MethodTracer.enter(91121);
        // The id is added only after the tracking call, so if trackElementExposure throws, the ad
        // stays unrecorded and a later visibility callback reports it again.
        SpiderLanvoTixManager.get().trackElementExposure(reportOption(ad).getJsonObject(), true);
        exposeSet.add(ad.getId());
        MethodTracer.exit(91121);
    }

    private final void clickCobubEvent(MediaImage ad, int position, int viewPosition) {
        MethodTracer.enter(91122);
        // Clicks are not deduplicated: each click on an ad that has an Action sends one report.
        SpiderLanvoTixManager.get().trackAppClick(reportOption(ad).getJsonObject(), true);
        MethodTracer.exit(91122);
    }

    /** The "banner" element with the config's title, page and label and the ad id. */
    private SpiderLanvoTixOption.Builder reportOption(MediaImage ad) {
        // Config is read when the report is built, so the title, page and label in effect at event
        // time are what get sent.
        return new SpiderLanvoTixOption.Builder().setElementName("banner").setTitle(config.title)
                .setPageType(config.page).setPageBusinessType(config.label).setElementBusinessId(ad.getId());
    }

    @Override
    public boolean matchesItem(@NotNull Object item, int position) {
        MethodTracer.enter(91123);
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the item's type decides the match; position plays no part.
        boolean result = item instanceof MediaAdvItemModel;
        MethodTracer.exit(91123);
        return result;
    }

    /**
     * Accessors for the static page-name fields; a setter stores the value for all readers, for
     * example setDate("d2") makes both PPBannerProvider.date and later getDate() calls return
     * "d2".
     */
    public static final class Companion {

        @NotNull
        public final String getTrending() {
            MethodTracer.enter(83134);
            String value = PPBannerProvider.trending;
            MethodTracer.exit(83134);
            return value;
        }

        @NotNull
        public final String getFollow() {
            MethodTracer.enter(83136);
            String value = PPBannerProvider.follow;
            MethodTracer.exit(83136);
            return value;
        }


        @NotNull
        public final String getDate() {
            MethodTracer.enter(83138);
            String value = PPBannerProvider.date;
            MethodTracer.exit(83138);
            return value;
        }

        @NotNull
        public final String getOrderVerify() {
            MethodTracer.enter(83140);
            String value = PPBannerProvider.orderVerify;
            MethodTracer.exit(83140);
            return value;
        }

        @NotNull
        public final String getRoommateVerify() {
            MethodTracer.enter(83142);
            String value = PPBannerProvider.roommateVerify;
            MethodTracer.exit(83142);
            return value;
        }

        @NotNull
        public final String getHostVerify() {
            MethodTracer.enter(83144);
            String value = PPBannerProvider.hostVerify;
            MethodTracer.exit(83144);
            return value;
        }


        public final void setTrending(@NotNull String value) {
            MethodTracer.enter(83135);
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            PPBannerProvider.trending = value;
            MethodTracer.exit(83135);
        }

        public final void setFollow(@NotNull String value) {
            MethodTracer.enter(83137);
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            PPBannerProvider.follow = value;
            MethodTracer.exit(83137);
        }

        public final void setDate(@NotNull String value) {
            MethodTracer.enter(83139);
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            PPBannerProvider.date = value;
            MethodTracer.exit(83139);
        }

        public final void setOrderVerify(@NotNull String value) {
            MethodTracer.enter(83141);
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            PPBannerProvider.orderVerify = value;
            MethodTracer.exit(83141);
        }

        public final void setRoommateVerify(@NotNull String value) {
            MethodTracer.enter(83143);
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            PPBannerProvider.roommateVerify = value;
            MethodTracer.exit(83143);
        }

        public final void setHostVerify(@NotNull String value) {
            MethodTracer.enter(83145);
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            PPBannerProvider.hostVerify = value;
            MethodTracer.exit(83145);
        }

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
