/*
 * Shows a promotional image popup described either by JSON or by native code through setData and
 * setActivityContext. parse turns the JSON into an ImageDialog with Gson and passes it, with this
 * model as listener, to ImageDialogHelper. The helper then calls back into showDialog. showDialog
 * builds the dialog on first use through getViewInternal, skips it when the user chose never to
 * see this id again, and reports an exposure. The image, close and never-remind buttons each
 * report an event whose name depends on mIsFromJson, then dismiss the dialog; releaseSelf
 * dismisses it and clears every reference.
 */
package com.dorvinia.cylavik.page.json.model;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.DataProvider;
import com.dorvinia.cylavik.EventReporter;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.page.PageFragment;
import com.dorvinia.cylavik.commonbusiness.page.models.pagemodel.PageModel;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.model.util.ImageDialog;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import com.dorvinia.cylavik.page.json.utils.ImageDialogHelper;
import com.dorvinia.cylavik.page.json.utils.ImageDialogListner;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.kv.KeyValueEntry;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageDialogModel extends PageModel implements ImageDialogListner {

    /**
     * Popup settings parsed from JSON or set by setData. Its id keys both the analytics events and
     * the never-remind record.
     */
    public ImageDialog data;
    private Dialog commonDialog;
    private Context mActivityContext;
    private ImageView image;
    private IconFontTextView exitImage;
    private TextView nerverRemindText;//不再提醒
    /**
     * Stays true until setIsFromJson changes it, and releaseSelf sets it back to true.
     */
    private boolean mIsFromJson = true;//json与原生调用的埋点统计需要区分开




    public void setActivityContext(Context mActivityContext) {
        this.mActivityContext = mActivityContext;
    }

    public ImageDialogModel() {
        this(null);
    }


    public ImageDialogModel(PageFragment context) {
        super(context);
        if (context != null) {
            this.mContext = context;
        }
    }

    /**
     * 获取原生的activity或json对应的content
     */
    private Context getImageDialogContext() {
        // The fragment's context wins; mActivityContext is used only when no fragment is attached.
        if (mContext != null) {
            return mContext.getContext();
        }
        return mActivityContext;
    }


    @Override
    protected View getViewInternal() {
        try {
            if (getImageDialogContext() == null) {
                return null;
            }
            // Sizes are in dp with a fixed 284 dp width. An aspect of 1.25 gives a height of 355
            // dp, and without data the image is square.
            int height = 284;
            if (data != null) {
                height = (int) (284 * data.aspect);
            }
            // Each call makes a new dialog, so showDialog calls this only while commonDialog is
            // null.
            commonDialog = new Dialog(getImageDialogContext(), R.style.CommonDialogNoBackground);
            commonDialog.setContentView(R.layout.image_dialog_view);
            // Back presses and outside touches cannot close the dialog, so the three click
            // handlers are the only ways to dismiss it.
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
            Window window = commonDialog.getWindow();
            WindowManager.LayoutParams param = window.getAttributes();
            param.width = DensityUtils.dpToPx(getImageDialogContext(), 284);
            window.setAttributes(param);
            Logger2.debug(" imageDialog width=%s,height=%s", 284, height);
            image = (ImageView) commonDialog.findViewById(R.id.image_dialog_bg);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(getImageDialogContext(), 284), DensityUtils.dpToPx(getImageDialogContext(), height));
            image.setLayoutParams(layoutParams);
            if (data != null) {
                LZImageLoader.getInstance().displayImage(data.image, image);//设置加载图片
            }
            exitImage = (IconFontTextView) commonDialog.findViewById(R.id.image_dialog_exit);
            nerverRemindText = (TextView) commonDialog.findViewById(R.id.image_dialog_nerver_remind);
            // The never-remind link is visible only when showNeverRemind is exactly 1.
            if (data != null && data.showNeverRemind == 1) {
                nerverRemindText.setVisibility(View.VISIBLE);
            } else {
                nerverRemindText.setVisibility(View.GONE);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onModelClicked();
                }
            });
            nerverRemindText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getImageDialogContext() != null) {
                        if (mIsFromJson) {
                            UmsAgent.b(getImageDialogContext(), "EVENT_FINDER_POPUP_NEVER_CLICK");
                        } else {
                            if (data != null) {
                                EventReporter.reportEventWithId(getImageDialogContext(), "EVENT_FIRST_AD_NEVER", data.id);
                            }
                        }
                    }
                    // Stores the id under a key built from it: for id 42 the key is
                    // image_dialog_nerver_remind42 with value 42. showDialog looks up the same key
                    // and keeps the dialog hidden once the value is present.
                    if (data != null) {
                        KeyValueEntry entry = new KeyValueEntry();
                        entry.key = "image_dialog_nerver_remind" + data.id;
                        entry.value = String.valueOf(data.id);
                        DataProvider.getInstance().getKeyValueStorage().addValue(entry);
                    }
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }
            });
            exitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getImageDialogContext() != null) {
                        if (mIsFromJson) {
                            UmsAgent.b(getImageDialogContext(), "EVENT_FINDER_POPUP_CLOSE");
                        } else {
                            if (data != null) {
                                EventReporter.reportEventWithId(getImageDialogContext(), "EVENT_FIRST_AD_CLOSE_CLICK", data.id);
                            }
                        }
                    }
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }

                }
            });
        } catch (Exception e) {
            Logger2.error(e);
        }
        // Every path returns null; the built dialog is kept in commonDialog instead of being
        // returned as a page view.
        return null;
    }

    @Override
    public void onModelClicked() {
        // Reporting and the action need both an action and a context, but the dialog is dismissed
        // in any case.
        if (action != null && getImageDialogContext() != null) {
            if (mIsFromJson) {
                // The label falls back to "0" when no data is set.
                EventReporter.reportEventWithLabel(getImageDialogContext(), "EVENT_FINDER_POPUP_CLICK", data == null ? "0" : String.valueOf(data.id), 1);
            } else {
                if (data != null) {
                    EventReporter.reportEventWithId(getImageDialogContext(), "EVENT_FIRST_AD_CLICK", data.id);
                }
            }
            ActionEngine.getInstance().action(action, getImageDialogContext(), "");
        }
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        super.parse(json);
        try {
            Gson gson = new Gson();
            // Gson maps the JSON fields onto ImageDialog by name.
            data = gson.fromJson(json.toString(), ImageDialog.class);
            if (json != null) {
                Logger2.debug(" data=%s,parse json=%s", data, json.toString());
            }
            if (data != null) {
                Logger2.debug(" delay=%s,id=%s,image=%s,interval=%s", data.delay, data.id, data.image, data.interval);
            }
            Logger2.debug("  mContext=%s", getImageDialogContext());
            if (getImageDialogContext() != null) {
                Logger2.debug("  mContext.getActivity()=%s", getImageDialogContext());
            }
            // Hands the data to the helper, which decides when to call showDialog back on this
            // model.
            ImageDialogHelper.getInstance().display(data, this);
        } catch (Exception e) {
            // Errors are logged and swallowed rather than thrown to the caller.
            Logger2.error(e);
        }

    }

    @Override
    protected void releaseSelf() {
        Logger2.debug(" releaseSelf");
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        // Resetting the flag makes a reused instance report JSON events again unless
        // setIsFromJson(false) is called once more.
        mIsFromJson = true;
        mContext = null;
        mActivityContext = null;
        action = null;
    }

    public void setData(ImageDialog data) {
        this.data = data;
    }

    @Override
    public void showDialog() {
        if (commonDialog == null) {
            getViewInternal();
        }
        // Nothing happens when the dialog could not be built or is already on screen.
        if (commonDialog != null && !commonDialog.isShowing()) {
            // Values saved by the never-remind click for this id.
            List<String> list = DataProvider.getInstance().getKeyValueStorage().getValues("image_dialog_nerver_remind" + data.id);
            if (list != null && list.size() > 0) {
                for (String string : list) {
                    Logger2.debug("showDialog value=%s，data.id=%s", string, data.id);
                }
            } else {
                Logger2.debug("showDialog list null data.id=%s", data.id);
            }
            // The dialog shows only when storage returns a list and that list lacks this id. A
            // null list keeps it hidden, just as a stored id does.
            if (data != null && list != null && !list.contains(String.valueOf(data.id))) {
                commonDialog.show();
                if (getImageDialogContext() != null) {
                    if (mIsFromJson) {
                        EventReporter.reportEventWithLabel(getImageDialogContext(), "EVENT_FINDER_POPUP_EXPOSURE", data == null ? "0" : String.valueOf(data.id), 1);
                    } else {
                        if (data != null) {
                            EventReporter.reportEventWithId(getImageDialogContext(), "EVENT_FIRST_AD_EXPOSURE", data.id);
                        }
                    }
                }
            }
        }
    }


    /**
     * Passing false switches the click, close, never-remind and exposure reports to the native
     * event names that carry data.id.
     */
    public void setIsFromJson(boolean isFromJson) {
        mIsFromJson = isFromJson;
    }
}
