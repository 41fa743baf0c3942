/*
 * Shows a slide-up sheet of live tags grouped into sections. On create it sets a blurred
 * background with rounded top corners, creates the presenter and asks it for the commonly used
 * tags and for the grouped tag list. The presenter answers through onCommonUsedTagList and
 * onLiveTagList, and both go through addTagSection, which appends a header TextView and a
 * LiveTagView to mTagParent. Group sections are recorded in addedTagKeys by their view tags, so a
 * repeated onLiveTagList removes them before adding them again. Closing runs the exit animation,
 * destroys the presenter and posts a LiveRoomCloseEvent.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.mylive.bean.CommonUseLiveTag;
import com.dorvinia.cylavik.livebusiness.mylive.bean.LiveTag;
import com.dorvinia.cylavik.livebusiness.mylive.component.LiveTagComponent;
import com.dorvinia.cylavik.livebusiness.mylive.presenters.LiveTagPresenter;
import com.dorvinia.cylavik.livebusiness.mylive.views.widget.LiveTagView;

import common.analytics.tracker.EventTracker;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import common.base.app.live.mylive.event.room.LiveRoomCloseEvent;
import common.base.app.live.mylive.model.LiveTagGroup;
import app.common.AppContextHolder;
import app.common.IntentBuilder;
import common.platform.core.monitor.behavior.exit.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import common.ui.drawable.BlurBitmapDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view side of LiveTagComponent; its bound fields are filled by
 * LiveTagActivity_ViewBinding.
 */
public class LiveTagActivity extends BaseWrapperActivity implements LiveTagComponent.IView {
    /**
     * Created in init, and destroyed by onClose.
     */
    public LiveTagComponent.IPresenter presenter;

    /**
     * Receives the blurred drawable in init. Clicks on it are routed to onLayoutClick.
     */
    @BindView(R2.id.close_top_layout)
    public View mBackgroundView;
    /**
     * Section container whose children alternate between header TextViews and LiveTagViews, one
     * pair per section.
     */
    @BindView(R2.id.live_tag_parent)
    public LinearLayout mTagParent;
    // Tags of the views added for tag groups, so they can be removed before the groups are added again
    public Map<String, Boolean> addedTagKeys = new HashMap<>();

    /**
     * Walks every child and refreshes only the LiveTagViews, skipping the headers, so all sections
     * redraw after a tag is chosen in any one of them.
     */
    private void notifyTagViews() {
        MethodTracer.enter(94912);
        for (int i = mTagParent.getChildCount() - 1; i >= 0; i--) {
            if (mTagParent != null && mTagParent.getChildAt(i) instanceof LiveTagView) {
                ((LiveTagView) mTagParent.getChildAt(i)).refresh();
            }
        }
        MethodTracer.exit(94912);
    }

    /**
     * Iterates from the last index down, so removing a child never shifts the children still to be
     * visited. Example: children "text-1","tag-1","text7","tag7" with keys {text7, tag7}: i=3 and
     * i=2 are removed, and the common section stays.
     */
    private void removeDuplicateTagViews() {
        MethodTracer.enter(94911);
        if (mTagParent != null) {
            for (int i = mTagParent.getChildCount() - 1; i >= 0; i--) {
                if (addedTagKeys != null && addedTagKeys.containsKey(mTagParent.getChildAt(i).getTag())) {
                    mTagParent.removeViewAt(i);
                }
            }
        }
        MethodTracer.exit(94911);
    }

    private void init() {
        MethodTracer.enter(94905);
        // The decoded bitmap is wrapped in a blur drawable that is tuned below before it is
        // applied.
        BlurBitmapDrawable drawable = BlurBitmapDrawable.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.live_blur_background));

        drawable.setAlpha(250);
        drawable.setTileMode(Shader.TileMode.CLAMP);
        drawable.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 10dp radius on the two top corners only; the bottom corners stay square.
        float dip2px = DensityUtils.dpToPx(10.f);
        drawable.setCornerRadius(dip2px, dip2px, 0, 0);
        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBackgroundView.setBackground(drawable);
        } else {
            mBackgroundView.setBackgroundDrawable(drawable);
        }

        // mBackgroundView must already be bound at this point, since init runs after
        // super.onCreate.
        presenter = new LiveTagPresenter(this);
        // Both requests answer through the IView callbacks below, which build the tag sections.
        presenter.getCommonUsedTag(false);
        presenter.requestLiveTagList(false);
        MethodTracer.exit(94905);
    }

    /**
     * Builds the intent that callers use to open this sheet.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.enter(94903);
        Intent intent = new IntentBuilder(context, LiveTagActivity.class).build();
        MethodTracer.exit(94903);
        return intent;
    }

    /**
     * The exit animation has to be set right after super.finish to replace the default transition.
     */
    @Override
    public void finish() {
        MethodTracer.enter(94908);
        super.finish();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.exit(94908);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_livetag;
    }

    /**
     * After the default back handling, this also runs onClose, so leaving with back also destroys
     * the presenter and posts the close event.
     */
    @Override
    public void onBackPressed() {
        MethodTracer.enter(94907);
        AppExitHelper.onBackPressed();
        super.onBackPressed();
        onClose();
        MethodTracer.exit(94907);
    }

    /**
     * Bound to both close controls. It finishes first, then tears down the presenter and tells
     * listeners that the room sheet closed.
     */
    @OnClick({R2.id.closeView, R2.id.close_tv})
    public void onClose() {
        MethodTracer.enter(94906);
        finish();
        presenter.onDestroy();
        EventBus.getDefault().post(new LiveRoomCloseEvent());
        MethodTracer.exit(94906);
    }

    /**
     * Added with groupId -1, so the section is not tracked and survives later group refreshes.
     */
    @Override
    public void onCommonUsedTagList(List<CommonUseLiveTag> list, String typeName) {
        MethodTracer.enter(94909);
        addTagSection(list, typeName, -1);
        MethodTracer.exit(94909);
    }

    /**
     * The enter animation and window setup are applied before super.onCreate; init then relies on
     * the bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(94904);
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        StatusBarUtils.setupWindow(getWindow());
        super.onCreate(savedInstanceState);
        init();
        MethodTracer.exit(94904);
    }

    /**
     * This sheet does not use the pre-live list.
     */
    @Override
    public void onGetPreLiveLiveTagList(List<CommonUseLiveTag> list) {}

    /**
     * Clears the previously added group sections, then appends one section per group. The list
     * must not be null. The group's voiceUrl is passed as the header text.
     */
    @Override
    public void onLiveTagList(List<LiveTagGroup> list) {
        MethodTracer.enter(94910);
        removeDuplicateTagViews();

        for (LiveTagGroup tagList : list) {
            addTagSection(toCommonUseTags(tagList), tagList.voiceUrl, tagList.groupId);
        }

        MethodTracer.exit(94910);
    }

    /**
     * Returns null for a null group or a null tag list, which addTagSection treats as nothing to
     * add. Each tag is wrapped with 0 and the group's groupId and duration.
     */
    private List<CommonUseLiveTag> toCommonUseTags(@Nullable LiveTagGroup g) {
        MethodTracer.enter(94913);
        if(g==null||g.tags==null){
            MethodTracer.exit(94913);
            return null;
        }
        List<CommonUseLiveTag> l = new ArrayList<>();
        for (LiveTag tag : g.tags) {
            l.add(new CommonUseLiveTag(0, tag, g.groupId, g.duration));
        }
        MethodTracer.exit(94913);
        return l;
    }


    /**
     * The click listener makes the background clickable, so taps on it do not reach views beneath;
     * the handler itself does nothing.
     */
    @OnClick(R2.id.close_top_layout)
    public void onLayoutClick() {

    }

    @Override
    public void renderMoreTag() {

    }

    @Override
    public void hideCommonUsedTag() {

    }

    /**
     * Appends a header and a tag grid for one section; a null or empty list adds nothing, not even
     * the header. Views are tagged "text"+groupId and "tag"+groupId, e.g. 12 gives "text12" and
     * "tag12", which are recorded for removal; -1 gives "text-1" and "tag-1", which are not
     * recorded.
     */
    private void addTagSection(List<CommonUseLiveTag> list, String typeName, long groupId) {
        MethodTracer.enter(94914);
        if(list==null||list.size()==0){
            MethodTracer.exit(94914);
            return;
        }
        final LinearLayout.LayoutParams layoutParamsTv = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(this);
        layoutParamsTv.leftMargin = DensityUtils.dpToPx(16);
        textView.setLayoutParams(layoutParamsTv);
        textView.setTextSize(12);
        // Header reads typeName followed by the category suffix string.
        textView.setText(typeName + getResources().getString(R.string.live_category_tag));
        textView.setTextColor(getResources().getColor(R.color.color_ffffff_30));
        textView.setTag("text" + groupId);
        mTagParent.addView(textView);
        if (groupId != -1) {
            addedTagKeys.put("text" + groupId, true);
        }
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LiveTagView liveTagView = new LiveTagView(this);
        // The list is set and drawn before the view is attached.
        liveTagView.setHotList(list);
        liveTagView.refresh();
        // The 50dp bottom margin separates this section from the next header.
        layoutParams.bottomMargin = DensityUtils.dpToPx(50);
        liveTagView.setLayoutParams(layoutParams);
        liveTagView.setTag("tag" + groupId);
        mTagParent.addView(liveTagView);
        if (groupId != -1) {
            addedTagKeys.put("tag" + groupId, true);
        }
        // Choosing a tag in any section refreshes every section and logs an analytics event.
        liveTagView.setOnLiveTagChoseLisenter(new LiveTagView.OnLiveTagChoseLisenter() {
            @Override
            public void onLiveTagChoseLisenter(CommonUseLiveTag tag) {
                MethodTracer.enter(79807);
                refreshTagViews(LiveTagActivity.this);
                EventTracker.onEvent(AppContextHolder.getContext(),"EVENT_ANCHOR_PRELIVE_LABEL_MORE_CHOOSE");
                MethodTracer.exit(79807);
            }
        });
        MethodTracer.exit(94914);
    }

    /**
     * Lets the anonymous listener reach the private refresh through an explicit activity
     * reference.
     */
    public static void refreshTagViews(LiveTagActivity liveTagActivity) {
        MethodTracer.enter(94915);
        liveTagActivity.notifyTagViews();
        MethodTracer.exit(94915);
    }
}
