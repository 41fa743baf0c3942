/*
 * A banner view that shows one image whose height is a fixed fraction of its width, with an
 * optional close button. setImageModel reads an action, a photo and an aspect ratio from a JSON
 * string and loads the image. onMeasure applies the ratio to the image's layout height. A tap on
 * the image runs the parsed action through the host action service and records an analytics event,
 * while the close button hides the whole view.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.dorvinia.cylavik.library.LZImageLoader;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.R2;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageModelView extends FrameLayout {
    /**
     * Height-to-width ratio used while aspect is zero or negative, which includes its unset
     * default of 0.
     */
    public static final float DEFAULT_ASPECT = 0.142f;
    @BindView(R2.id.image_view)
    ImageView imageView;
    @BindView(R2.id.close_view)
    ImageView closeView;
    private Action action;
    private Photo photo;
    /**
     * Height divided by width. It is filled only when the model JSON has an "aspect" key.
     */
    private double aspect;

    public ImageModelView(Context context) {
        super(context);
        init(context, null);
    }

    public ImageModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageModelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageModelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * The bind must follow the inflate, because the bound views come from
     * R.layout.view_image_model.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_image_model, this);
        ButterKnife.bind(this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 1080 px with no aspect gives 1080 × 0.142 = 153.36, which is
        // truncated to 153 px. Only the size part of the spec is used, so the mode is ignored.
        int height = (int) (width * (aspect <= 0 ? DEFAULT_ASPECT : aspect));
        Logger2.debug("ConversationListActivityView onMeasure imageView.height = %d", height);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The image's layout height is set before super.onMeasure, so the children are measured
        // with the new height in the same pass.
        params.height = height;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @OnClick({R2.id.image_view, R2.id.close_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_view) {
            IActionService mActionService = ModuleServiceUtil.HostService.actionService;
            // The action runs only if one was parsed and the host service is available. The
            // analytics event below is sent either way.
            if (action != null && mActionService != null) {
                mActionService.action(action, getContext(), "");
            }
            UmsAgent.onEvent(getContext(), "EVENT_MESSAGE_LIST_BANNER_CLICK");
        } else if (id == R.id.close_view) {
            // Hides this whole banner, not just the close button.
            setVisibility(GONE);
        }
    }

    public void setCloseViewVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    /**
     * Each key overwrites its field only when present, so values from an earlier call stay when a
     * later JSON lacks that key. Any JSONException, including unparsable input, logs the error and
     * hides the view. Fields already assigned before the failure are kept.
     */
    public void setImageModel(String modelContent) {
        try {
            JSONObject modelJSON = new JSONObject(modelContent);
            if (modelJSON.has("action")) {
                JSONObject actionJSON = modelJSON.getJSONObject("action");
                action = Action.parseJson(actionJSON, "");
            }
            if (modelJSON.has("photo")) {
                JSONObject photoJSON = modelJSON.getJSONObject("photo");
                photo = Photo.parseJson(photoJSON);
            }
            if (modelJSON.has("aspect")) {
                aspect = modelJSON.getDouble("aspect");
            }
            // The image is loaded only when a photo with an original entry exists, possibly from
            // an earlier call.
            if (photo != null && photo.original != null) {
                LZImageLoader.getInstance().displayImage(photo.original.file, imageView);
            }
        } catch (JSONException e) {
            Logger2.error(e);
            setVisibility(GONE);
        }
    }
}
