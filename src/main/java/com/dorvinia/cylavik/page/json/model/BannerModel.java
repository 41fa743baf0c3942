/*
 * Backs a horizontally scrolling banner section of a page built from JSON. parse reads the display
 * settings and the child items, and getViewInternal builds one BannerView from those settings and
 * reuses it. The fragment lifecycle callbacks registered in setContentListeners start and stop the
 * view's scrolling. The visibility callback passes exposure state to the view, and releaseSelf
 * stops scrolling and unregisters every listener added earlier.
 */
package com.dorvinia.cylavik.page.json.model;

import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.commonbusiness.page.PageFragment;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.NeedCheckViewsVisibility;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.PageModel;
import app.common.Logger2;
import com.dorvinia.cylavik.views.BannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerModel extends PageModel implements PageFragment.OnViewAddedListener, PageFragment.OnResumeListener,
        PageFragment.OnPauseListener, PageFragment.OnDestroyListener, NeedCheckViewsVisibility {

    /**
     * Height-to-width ratio of the banner. Zero or below leaves the height to the base layout
     * params.
     */
    private double aspect;
    private double interval;
    private boolean loop;
    private BannerView bannerView;
    /**
     * Raw text of the last parsed JSON object; getJson returns an empty string until parse has
     * run.
     */
    private String json;

    public BannerModel() {
        this(null);
    }

    public BannerModel(PageFragment context) {
        super(context);
        // These margins feed the height calculation in getLayoutParams, where they are converted
        // from dp to pixels.
        marginLeft = 16;
        marginRight = 16;
    }

    @Override
    public void checkViewsVisibility() {
        if (bannerView != null) {
            bannerView.setIsExposed(DensityUtils.isViewVisible(bannerView));
        }
    }

    public double getAspect() {
        return aspect;
    }

    public double getInterval() {
        return interval;
    }

    public String getJson() {
        return json != null ? json : "";
    }

    @Override
    public ViewGroup.MarginLayoutParams getLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        // Height is the content width times aspect, truncated. With a 1080 px screen at density 3,
        // the 32 dp of margins are 96 px, so aspect 0.5 gives (1080 - 96) * 0.5 = 492 px.
        if (aspect > 0) {
            layoutParams.height = (int) ((DensityUtils.getScreenWidth(mContext.getActivity()) - DensityUtils.dpToPx(mContext.getActivity(), marginLeft + marginRight)) * aspect);
        }
        return super.getLayoutParams(layoutParams);
    }

    @Override
    public View getViewInternal() {
        if (mContext == null) {
            return null;
        }
        // Built once and reused so the lifecycle callbacks act on the same view. Aspect, interval
        // and loop are read only here, so setters called afterwards do not change an existing
        // view.
        if (bannerView == null) {
            bannerView = new BannerView(mContext.getActivity(), this, aspect, interval, loop);
        }
        return bannerView;
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public int getMarginBottom() {
        return 8;
    }

    @Override
    public int getMarginTop() {
        return 8;
    }

    @Override
    public void onActivityDestroy(PageFragment activity) {
        if (bannerView != null) {
            bannerView.stopScroll();
        }
    }

    @Override
    public void onPagePause(PageFragment activity) {
        if (bannerView != null) {
            bannerView.stopScroll();
        }
    }

    @Override
    public void onPageResume(PageFragment activity) {
        // Resuming the page and adding the view both restart scrolling, while pausing or
        // destroying stops it.
        if (bannerView != null) {
            bannerView.startScroll();
        }
    }

    @Override
    public void onViewAdded(PageFragment activity, View view) {
        if (bannerView != null) {
            bannerView.startScroll();
        }
    }

    @Override
    public void onModelClicked() {

    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        // Base fields are parsed first. Keys absent here keep their current values, which are zero
        // or false for a new model.
        super.parse(json);
        try {
            this.json = json.toString();
            if (json.has("aspect"))
                aspect = json.getDouble("aspect");
            if (json.has("interval"))
                interval = json.getDouble("interval");
            if (json.has("loop"))
                loop = json.getBoolean("loop");
            if (json.has("items")) {
                JSONArray array = json.getJSONArray("items");
                // Items are parsed with this model as their parent.
                PageModel.parseJsonArray(mContext, array, BannerModel.this);
            }

            // Children that need visibility checks are unregistered from the fragment, so it stops
            // calling their checkViewsVisibility directly.
            if (mModels.size() > 0) {
                for (PageModel model : mModels) {
                    if (model instanceof NeedCheckViewsVisibility) {
                        mContext.removeCheckViewsVisibilityListener((NeedCheckViewsVisibility) model);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so fields read before the failure stay set.
            Logger2.error(e);
        }

    }

    @Override
    protected void releaseSelf() {
        Logger2.debug("releaseSelf()");
        try {
            if (bannerView != null) {
                // Scrolling is stopped before the reference is dropped; afterwards the null checks
                // turn the lifecycle callbacks into no-ops.
                bannerView.stopScroll();
                bannerView = null;
            }
            if (mContext != null) {
                mContext.removeOnDestroyListener(this);
                mContext.removeOnPauseListener(this);
                mContext.removeOnResumeListener(this);
                mContext.removeOnViewAddedListener(this);
                mContext.removeCheckViewsVisibilityListener(this);
                // With the context cleared, getViewInternal returns null from now on.
                mContext = null;
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public void setAspect(double aspect) {
        this.aspect = aspect;
    }

    @Override
    protected void setContentListeners(PageFragment context) {
        // Registers the five callbacks that releaseSelf removes; the two lists must stay in step.
        context.addOnResumeListener(this);
        context.addOnPauseListener(this);
        context.addOnDestroyListener(this);
        context.addOnViewAddedListener(this);
        context.addCheckViewsVisibilityListener(this);
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

}
