/*
 * Represents one image card on a page, either on its own or as an item of a BannerModel. parse
 * fills in the photo, title, aspect, title flag and banner id. getViewInternal inflates a fresh
 * view, loads the photo with rounded corners and routes clicks to onModelClicked, which reports
 * the click and runs the action. The fragment's visibility callback reports an exposure whenever
 * the view is on screen. Both reports take a banner form when the parent is a BannerModel and a
 * plain module form otherwise.
 */
package com.dorvinia.cylavik.page.json.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinia.cylavik.EventReporter;
import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.bean.Photo;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.commonbusiness.page.PageFragment;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.NeedCheckViewsVisibility;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.PageModel;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import com.dorvinia.cylavik.page.json.utils.LiveCardListReportHelper;
import app.common.Logger2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageModel extends PageModel implements NeedCheckViewsVisibility {

    /**
     * Identifier sent with banner exposure and click reports.
     */
    private long bannerId;
    private String title;
    private Photo photo;
    /**
     * The most recently inflated view; checkViewsVisibility tests this one.
     */
    private View view;
    private ImageView image;
    private double aspect;
    private boolean showTitle;
    private View layoutImageTitle;

    public ImageModel() {
        this(null);
    }

    public ImageModel(PageFragment context) {
        super(context);
    }

    @Override
    public void checkViewsVisibility() {
        boolean isViewVisible = DensityUtils.isViewVisible(view);
        if (isViewVisible) {
            // In the banner case, the module event gets the parent's type and row together with
            // this item's row. The banner report gets a position looked up by this model's exId.
            if (mParent != null && mParent instanceof BannerModel) {
                EventReporter.reportBannerExposure(getTabName(), getBannerId(), getTitle(), LiveCardListReportHelper.getInstance().getPagerBannerReportPosition(getExId()));
                EventReporter.reportFinderModuleEvent(mContext.getActivity(), "EVENT_FINDER_MODULE_EXPOSURE", mContext.getPageName(), mParent.getType(), title, getRow(), mParent.getRow(), 1, 1);
            } else {
                // A standalone image passes its own type, -1 in place of an item row, and its own
                // row.
                EventReporter.reportFinderModuleEvent(mContext.getActivity(), "EVENT_FINDER_MODULE_EXPOSURE", mContext.getPageName(), getType(), title, -1, getRow(), 1, 1);
            }
        }
    }

    public double getAspect() {
        return aspect;
    }

    public long getBannerId() {
        return bannerId;
    }

    @Override
    public ViewGroup.MarginLayoutParams getLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        if (aspect > 0) {
            // Width is the screen less both margins, and height is the width times aspect,
            // truncated. With a 1080 px screen and margins totalling 32 dp at density 3, the width
            // is 984 px and aspect 0.4 gives 393 px.
            layoutParams.width = DensityUtils.getScreenWidth(mContext.getActivity()) - DensityUtils.dpToPx(mContext.getActivity(), marginLeft + marginRight);
            layoutParams.height = (int) (layoutParams.width * aspect);
        }
        return super.getLayoutParams(layoutParams);
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View getViewInternal() {
        if (mContext == null || mContext.getActivity() == null) {
            return null;
        }
        // A new view is inflated on every call, replacing the one held in view.
        view = LayoutInflater.from(mContext.getActivity()).inflate(R.layout.banner_view_item, null);
        image = (ImageView) view.findViewById(R.id.image);
        // The title stub is inflated only when showTitle is set, once for each newly inflated view.
        if (showTitle) {
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.vs_image_title);
            if (viewStub != null) {
                layoutImageTitle = viewStub.inflate();
            }
            TextView imageTitle = (TextView) view.findViewById(R.id.image_model_title);
            layoutImageTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            imageTitle.setText(title);
        }
        // The image load, and the appearance count for the action, happen only when the photo has
        // an original.
        if (photo != null && photo.original != null) {
            Logger2.debug("photo.original.file=%s", photo.original.file);
            // Corners are rounded by 8 dp converted to pixels.
            LZImageLoader.getInstance().displayImage(photo.original.file, image, new ImageLoaderOptions.Builder().roundCorner(DensityUtils.dpToPx(8f)).build());
            if (action != null) {
                // 上报
                ActionEngine.getInstance().countAppare(action);
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModelClicked();
            }
        });
        return view;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    @Override
    public void onModelClicked() {
        HashMap<String, String> reportParams = new HashMap<>();
        reportParams.put("title", title);

        // Uses the same split as checkViewsVisibility: banner items send a banner click plus a
        // module click with the parent's type and row, while standalone images send a module click
        // only.
        if (mParent != null && mParent instanceof BannerModel) {
            EventReporter.reportBannerClick(getTabName(), getBannerId(), getTitle(), LiveCardListReportHelper.getInstance().getPagerBannerReportPosition(getExId()));
            EventReporter.reportFinderModuleEvent(mContext.getActivity(), "EVENT_FINDER_MODULE_CLICK", mContext.getPageName(), mParent.getType(), title, getRow(), mParent.getRow(), 1, 1);
        } else {
            EventReporter.reportFinderModuleEvent(mContext.getActivity(), "EVENT_FINDER_MODULE_CLICK", mContext.getPageName(), getType(), title, -1, getRow(), 1, 1);
        }

        // Clicks are reported before the action runs, and the title is passed along to the action
        // engine.
        if (action != null) {
            // 执行动作
            ActionEngine.getInstance().action(action, mContext.getActivity(), title);
        }
    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        // Keys absent from the JSON keep their current values. Unlike BannerModel, a JSONException
        // here reaches the caller.
        super.parse(json);
        if (json.has("photo")) {
            photo = Photo.parseJson(json.getJSONObject("photo"));
        }
        if (json.has("title")) {
            title = json.getString("title");
        }
        if (json.has("aspect")) {
            aspect = json.getDouble("aspect");
        }
        if (json.has("showTitle")) {
            showTitle = json.getBoolean("showTitle");
        }
        if (json.has("bannerId")) {
            bannerId = json.getLong("bannerId");
        }
    }

    @Override
    public void releaseSelf() {
        try {
            // Undoes setContentListeners; once mContext is null, getViewInternal returns null.
            view = null;
            if (mContext != null) {
                mContext.removeCheckViewsVisibilityListener(this);
                mContext = null;
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public void setAspect(double aspect) {
        this.aspect = aspect;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    @Override
    protected void setContentListeners(PageFragment context) {
        // Registering makes the fragment call checkViewsVisibility; releaseSelf removes the
        // registration.
        context.addCheckViewsVisibilityListener(this);
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
