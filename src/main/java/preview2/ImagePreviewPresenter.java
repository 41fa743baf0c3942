/*
 * Runs the image preview screen. Construction calls init, which works in a fixed order: it reads
 * the launching intent, copies the media into SelectionState entries in items, builds one of three
 * mode controllers from the preview model, then binds items and the mode to the pager adapter. The
 * controller reports state back through the interface setters, such as isLoading, isDone,
 * isDelete, isLocal and hasOriginalCache. Each setter stores a flag and recomputes the download
 * and progress views from all flags together. Page changes update position and originSelected from
 * the selected item, and the actions below act on that position. Outside preview model 2,
 * position, save and download events are also reported to ImageConfigProvider.
 */
package preview2;

import android.content.Intent;
import android.view.View;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.ViewModel;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.PhotoPreviewAdapter;
import com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.normalmodel.INormalPresenter;
import com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.removemodel.IRemovePresenter;
import com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.selectmodel.ISelectPresenter;
import com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.selectmodel.SelectPresenter;
import com.dorvinia.cylavik.plugin.imagepicker.view.ImagePreviewActivity;
import com.dorvinia.cylavik.plugin.imagepicker.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

import app.common.AppContextHolder;
import config.ImageConfigProvider;
import app.imageload.GlideImageLoader;
import app.picker.model.SelectionState;
import app.imagepicker.preview.base.BasePreviewPresenter;
import resource.ResourceHelper;

public class ImagePreviewPresenter implements ViewModel, INormalPresenter, IRemovePresenter, ISelectPresenter {
    public final ImagePreviewActivity activity;
    public final PhotoPreviewAdapter adapter;
    /**
     * Read from the "preview_model" extra, with 1 as the default. Value 2 builds SelectPresenter,
     * 1 and 3 build the two preview controllers, and any other value leaves modeController null.
     */
    public int previewModel;
    public int position;
    /**
     * Assigned once in createPresenter. It then receives page changes, item clicks and release.
     */
    public BasePreviewPresenter modeController;

    /**
     * These flags are pushed in by the controller callbacks and read together by
     * updateDownloadView and updateProgressLayout, so changing any one of them must be followed by
     * recomputing both views.
     */
    public boolean loading = false;
    public boolean done = false;
    public boolean deleted = false;
    public boolean local = false;
    public boolean originSelected = false;
    public boolean selectable = true;
    public boolean hasOriginalCache = false;

    /**
     * The same list object is passed to the mode controller and to the adapter. loadMediaItems
     * clears and refills it in place instead of assigning a new list.
     */
    public List<SelectionState> items = new ArrayList<>();
    /**
     * When true, the media come from ImageSelectorPresenter.selectedMedia instead of from the
     * intent extras.
     */
    public boolean bigData;
    public boolean enableSelectOrigin;
    public boolean enableShowSelectNum = true;

    /**
     * init runs here, so the activity's intent and views must already be usable when this
     * presenter is built.
     */
    public ImagePreviewPresenter(ImagePreviewActivity activity, PhotoPreviewAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        init();
    }

    @Override
    public void destroy() {
        MethodTracer.i(95759);
        modeController.release();
        MethodTracer.o(95759);
    }

    /**
     * Visible only outside mode 2, while selectable and not deleted, and when either an original
     * is cached or a non-local item has originSelected set. Example: mode 1, selectable, not
     * deleted, no cache, local false and originSelected true gives VISIBLE; setting local to true
     * gives GONE.
     */
    public final void updateDownloadView() {
        MethodTracer.i(95751);
        activity.mDownloadView.setVisibility(previewModel != 2
                && selectable && !deleted && (
                hasOriginalCache
                        || (!local && originSelected)
        ) ? View.VISIBLE : View.GONE);
        MethodTracer.o(95751);
    }

    /**
     * Visible only for a non-local, undeleted, unfinished item with originSelected set, outside
     * mode 2. For example, isDone(true) hides it even while the other conditions hold.
     */
    public final void updateProgressLayout() {
        MethodTracer.i(95752);
        activity.mProgressLayout.setVisibility(previewModel != 2
                && !deleted && !local && !done && originSelected ? View.VISIBLE : View.GONE);
        MethodTracer.o(95752);
    }

    /**
     * Does nothing unless loading is true. Otherwise it cancels the download for the current
     * position, resets that item's state if the index is valid, and then notifies the controller
     * of the same position again.
     */
    public void cancelCurrentLoad() {
        MethodTracer.i(95760);
        if (loading) {
            GlideImageLoader.getInstance().cancelDownload(position);
            SelectionState selectionState = getItem(position);
            if (selectionState != null) {
                selectionState.reset();
            }
            modeController.onPositionChanged(position);
        }
        MethodTracer.o(95760);
    }

    @Override
    public void hasOriginalCache(boolean hasCache) {
        MethodTracer.i(95775);
        hasOriginalCache = hasCache;
        updateDownloadView();
        MethodTracer.o(95775);
    }

    /**
     * Returns a new listener on each call. The pager must register it before the flags can follow
     * page changes.
     */
    public PreviewViewPager.OnPageChangeListener createPageChangeListener() {
        MethodTracer.i(95757);
        PreviewViewPager.SimpleOnPageChangeListener listener = new PreviewViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int newPosition) {
                MethodTracer.i(95747);
                if (previewModel != 2) {
                    ImageConfigProvider.setCurrentPosition(newPosition);
                }

                // Stored so that cancelCurrentLoad, toggleSelection and updateCurrentItem act on
                // the page now shown.
                position = newPosition;
                modeController.onPositionChanged(newPosition);

                SelectionState item = getItem(newPosition);
                // An index outside items leaves originSelected and every view unchanged.
                if (null != item) {

                    // originSelected is copied from the new item's finished flag, so the download
                    // and progress views are recomputed for this page rather than the previous
                    // one.
                    originSelected = item.finished;

                    updateDownloadView();
                    updateProgressLayout();

                    // The spinner is hidden if the item was aborted, lives in external storage, is
                    // marked deleted or is already completed. Otherwise it is shown.
                    boolean checkVisible = !(item.aborted || item.media.isInExternalStorage() || item.media.isDeleted || item.completed);

                    activity.mProgressBar.setVisibility(checkVisible ? View.VISIBLE : View.GONE);
                }
                MethodTracer.o(95747);
            }
        };
        MethodTracer.o(95757);
        return listener;
    }

    @Override
    public void isDelete(boolean flag) {
        MethodTracer.i(95767);
        deleted = flag;
        updateDownloadView();
        updateProgressLayout();
        MethodTracer.o(95767);
    }

    @Override
    public void isDone(boolean isDone) {
        MethodTracer.i(95770);
        done = isDone;
        updateDownloadView();
        updateProgressLayout();
        MethodTracer.o(95770);
    }

    @Override
    public void isLoading(boolean flag) {
        MethodTracer.i(95769);
        loading = flag;
        // Only the cancel view follows this flag directly. The loading field itself decides
        // whether toggleSelection cancels a load or starts one.
        activity.mCancelView.setVisibility(flag ? View.VISIBLE : View.GONE);
        MethodTracer.o(95769);
    }

    @Override
    public void isLocal(boolean isLocal) {
        MethodTracer.i(95772);
        local = isLocal;
        updateDownloadView();
        updateProgressLayout();
        MethodTracer.o(95772);
    }

    @Override
    public void isShowSelectBar(boolean isShow) {
        MethodTracer.i(95773);
        activity.mSelectedBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        MethodTracer.o(95773);
    }

    @Override
    public void isShowTitleBar(boolean isShow) {
        MethodTracer.i(95774);
        activity.mToolBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        MethodTracer.o(95774);
    }

    public final SelectionState getItem(int index) {

        MethodTracer.i(95758);
        // Returns null for any index outside 0 to size minus 1, for example -1 or items.size(), so
        // every caller null-checks the result.
        if (index >= 0 && index < items.size()) {
            SelectionState selectionState = items.get(index);
            MethodTracer.o(95758);
            return selectionState;
        }

        MethodTracer.o(95758);
        return null;
    }

    public final void init() {
        MethodTracer.i(95748);
        Intent intent = activity.getIntent();

        // Extras must come first because the controller needs position and items, and the adapter
        // and the visibility rules need previewModel.
        readIntentExtras(intent);
        createPresenter(intent);
        bindAdapter();

        updateViewVisibility();
        MethodTracer.o(95748);
    }

    public final void readIntentExtras(Intent intent) {

        MethodTracer.i(95750);
        // Defaults to page 0 when the extra is absent.
        position = intent.getIntExtra("position", 0);

        if (previewModel != 2) {
            ImageConfigProvider.setCurrentPosition(position);
            selectable = ImageConfigProvider.getConfig().isSelectable();
        }

        previewModel = intent.getIntExtra("preview_model", 1);
        bigData = intent.getBooleanExtra("big_data", false);
        enableSelectOrigin = intent.getBooleanExtra("extra_enable_select_origin", false);
        enableShowSelectNum = intent.getBooleanExtra("extra_enable_show_select_num", true);
        List<BaseMedia> selectedList;
        // The media list is chosen in this order: the shared static selection when big_data is
        // set, otherwise the previewSelectList extra, then ImageConfigProvider.previewMediaList,
        // then AppContextHolder.mediaList.
        if (bigData) {
            selectedList = ImageSelectorPresenter.selectedMedia;
        } else {
            selectedList = intent.getParcelableArrayListExtra("previewSelectList");
            if (selectedList == null) {

                selectedList = ImageConfigProvider.previewMediaList;
                if (selectedList == null) {
                    selectedList = AppContextHolder.mediaList;
                }
            }
        }

        // If every source is null, loadMediaItems returns early and items stays as it was.
        loadMediaItems(selectedList);
        MethodTracer.o(95750);
    }

    public final void createPresenter(Intent intent) {
        MethodTracer.i(95753);
        switch (previewModel) {
            case 2: {
                // Mode 2 reads its own selection list, a maximum count that defaults to 9 and an
                // origin flag from the intent, and passes them with the shared items to
                // SelectPresenter.
                ArrayList<BaseMedia> selectedList = intent.getParcelableArrayListExtra("previewSelectList");
                int maxSelectNum = intent.getIntExtra("maxSelectNum", 9);
                boolean isOriginalImage = intent.getBooleanExtra("extra_select_origin_model", false);
                modeController = new SelectPresenter(activity, this, items, selectedList, maxSelectNum, position, isOriginalImage);
                break;
            }
            case 1: {
                modeController = new app.imagepicker.preview.ImagePreviewPresenter(activity, this, items, position, enableShowSelectNum);
                break;
            }
            case 3: {
                modeController = new app.imagepreview.ImagePreviewPresenter(activity, this, items, position);
                break;
            }
            default:
                break;
        }
        MethodTracer.o(95753);
    }

    /**
     * Starts loading the original for the given position when either preview controller is active.
     * With SelectPresenter it does nothing.
     */
    public void notifyPosition(int position) {
        MethodTracer.i(95765);
        if (modeController instanceof app.imagepicker.preview.ImagePreviewPresenter) {

            ((app.imagepicker.preview.ImagePreviewPresenter) modeController).loadOriginalImage(position);
        } else if (modeController instanceof app.imagepreview.ImagePreviewPresenter) {

            ((app.imagepreview.ImagePreviewPresenter) modeController).loadOriginal(position);
        }
        MethodTracer.o(95765);
    }

    @Override
    public void notifyAdapterDataSetChanged() {
        MethodTracer.i(95771);
        adapter.notifyDataSetChanged();
        MethodTracer.o(95771);
    }

    public void resumeUpload() {
        MethodTracer.i(95764);
        // Has an effect only with the mode 3 controller, where it calls deleteCurrent.
        if (modeController instanceof app.imagepreview.ImagePreviewPresenter) {

            ((app.imagepreview.ImagePreviewPresenter) modeController).deleteCurrent();
        }
        MethodTracer.o(95764);
    }

    @Override
    public void onSelectNumChange(boolean isSelected, String selectString) {
        MethodTracer.i(95780);
        activity.mSelectTextView.setText(selectString);
        activity.mSelectTextView.setBackgroundResource(isSelected ? R.drawable.shape_solid_fe5353_corners_2dp : R.drawable.shape_album_image_uncheck_bg);
        MethodTracer.o(95780);
    }

    public void finishWithResult(boolean createImmediately) {
        MethodTracer.i(95763);
        // In mode 2, SelectPresenter takes over finishing. Otherwise mode 3 first hands the
        // current media of items to ImageConfigProvider.deliverResult, and then the activity
        // finishes.
        if (modeController instanceof SelectPresenter) {
            ((SelectPresenter) modeController).finishWithResult(createImmediately);

        } else {
            if (previewModel == 3) {

                ArrayList<BaseMedia> modifiedList = extractMedia(items);
                ImageConfigProvider.deliverResult(modifiedList);
            }

            activity.finish();
        }
        MethodTracer.o(95763);
    }

    @Override
    public void progress(String progress) {
        MethodTracer.i(95768);
        activity.mProgressShow.setText(progress);
        MethodTracer.o(95768);
    }

    public void updateCurrentItem() {
        MethodTracer.i(95766);
        // Asks whichever preview controller is active to save the visible item. Outside mode 2,
        // ImageConfigProvider.onSave fires even when the position has no item.
        SelectionState selectionState = getItem(position);

        if (selectionState != null) {
            if (modeController instanceof app.imagepicker.preview.ImagePreviewPresenter) {

                ((app.imagepicker.preview.ImagePreviewPresenter) modeController).saveMedia(selectionState);
            } else if (modeController instanceof app.imagepreview.ImagePreviewPresenter) {

                ((app.imagepreview.ImagePreviewPresenter) modeController).saveMedia(selectionState);
            }
        }

        if (previewModel != 2) {
            ImageConfigProvider.onSave();
        }
        MethodTracer.o(95766);
    }

    public void toggleSelection() {

        MethodTracer.i(95781);
        // Works as a start/cancel toggle for the original download of the current position. The
        // matching ImageConfigProvider event is sent only outside mode 2.
        if (loading) {
            cancelCurrentLoad();
            if (previewModel != 2) {
                ImageConfigProvider.onCancelDownload();
            }
        } else {
            notifyPosition(position);
            if (previewModel != 2) {
                ImageConfigProvider.onDownload();
            }
        }
        MethodTracer.o(95781);
    }

    public void submitSelection() {
        MethodTracer.i(95761);
        if (modeController instanceof SelectPresenter) {
            ((SelectPresenter) modeController).submitSelection();
        }
        MethodTracer.o(95761);
    }

    @Override
    public void setHasSelectState(boolean enabled) {
        MethodTracer.i(95777);
        // The enabled state and the text colour of the done view always change together.
        activity.mDoneView.setEnabled(enabled);
        activity.mDoneView.setTextColor(ResourceHelper.getColor(enabled
                ? R.color.color_ffffff
                : R.color.color_4cffffff));
        MethodTracer.o(95777);
    }

    @Override
    public void setOriginSelectState(boolean selected) {
        MethodTracer.i(95778);
        
        // Selection swaps the icon-font glyph and recolours both the icon and the size label.
        activity.mOriginImageSelector.setText(ResourceHelper.getString(selected
                ? R.string.iconfont_origin_image
                : R.string.iconfont_origin_image_unselect));
        activity.mOriginImageSelector.setTextColor(ResourceHelper.getColor(selected
                ? R.color.color_fe5353
                : R.color.color_66625b));
        activity.mTvOriginImageSelector.setTextColor(ResourceHelper.getColor(selected
                ? R.color.color_fe5353
                : R.color.color_66625b));

        MethodTracer.o(95778);
    }

    @Override
    public void setOriginSize(String sizeText) {
        MethodTracer.i(95776);
        activity.mTvOriginImageSelector.setText(sizeText);
        MethodTracer.o(95776);
    }

    @Override
    public void setTitleData(String data) {
        MethodTracer.i(95779);
        activity.mTitleView.setText(data);
        MethodTracer.o(95779);
    }

    public void refreshSelection() {
        MethodTracer.i(95762);
        if (modeController instanceof SelectPresenter) {
            ((SelectPresenter) modeController).refreshSelection();
        }
        MethodTracer.o(95762);
    }

    public final void updateViewVisibility() {
        MethodTracer.i(95749);

        // The origin toggle follows the intent flag, the select layout shows only in mode 2, and
        // the delete view shows only in mode 3.
        activity.mOriginImageLayout.setVisibility(enableSelectOrigin ? View.VISIBLE : View.GONE);

        activity.mSelectLayout.setVisibility(previewModel == 2 ? View.VISIBLE : View.GONE);
        activity.mDeleteView.setVisibility(previewModel == 3 ? View.VISIBLE : View.GONE);

        updateDownloadView();
        updateProgressLayout();

        MethodTracer.o(95749);
    }

    public void bindAdapter() {
        MethodTracer.i(95754);
        // With a null adapter, nothing is bound, including the mode and the click listener.
        if (adapter == null) {
            MethodTracer.o(95754);
            return;
        }
        // Load-stage callbacks are registered only outside mode 2. Each callback ignores items
        // other than the current position, because the download, progress and spinner views
        // describe only the visible page.
        if (previewModel != 2) {
            adapter.setLoadStageListener(new PhotoPreviewAdapter.LoadStageListener() {
                @Override
                public void onBigImageLoadComplete(int itemIndex) {
                    MethodTracer.i(95744);
                    if (itemIndex == position) {
                        SelectionState selectionState = getItem(itemIndex);

                        if (selectionState != null) {
                            // A finished big-image load re-reads the finished flag, refreshes both
                            // views and hides the spinner.
                            originSelected = selectionState.finished;
                            updateDownloadView();
                            updateProgressLayout();
                            activity.mProgressBar.setVisibility(View.GONE);
                        }
                    }
                    MethodTracer.o(95744);
                }

                @Override
                public void onThumbLoading(int itemIndex) {
                    MethodTracer.i(95745);
                    if (itemIndex == position) {
                        activity.mProgressBar.setVisibility(View.VISIBLE);
                    }
                    MethodTracer.o(95745);
                }
            });
        }
        adapter.setMode(previewModel);
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.i(95746);
                // Click tracing wraps the controller call. The null check covers preview models
                // that build no controller.
                CobraClickReport.startTrace(view);
                if (modeController != null) {
                    modeController.onItemClick();
                }

                CobraClickReport.reportSafely(0);
                MethodTracer.o(95746);
            }
        });
        adapter.setMediaList(items);
        MethodTracer.o(95754);
    }

    public void loadMediaItems(List<BaseMedia> mediaList) {

        MethodTracer.i(95755);

        // A null list keeps the existing items untouched.
        if (mediaList == null) {
            MethodTracer.o(95755);
            return;
        }
        // Otherwise items is rebuilt, the result of copy() is stored for each non-null entry, and
        // null entries are skipped.
        items.clear();
        for (BaseMedia baseMedia : mediaList) {
            if (baseMedia == null) continue;
            SelectionState selectionState = new SelectionState();

            BaseMedia copyMedia = baseMedia.copy();

            selectionState.media = copyMedia;

            if (previewModel != 2 && copyMedia != null && copyMedia.thumbPath != null) {
                copyMedia.thumbPath = copyMedia.thumbPath.replaceFirst("^file://", "");

                // A path outside the external storage root with a nonzero size is looked up in the
                // loader's cache. A hit points both the media and the state at the cached file and
                // marks the state completed, which later hides the spinner on page change.
                if (!selectionState.media.thumbPath.contains(GlideImageLoader.externalStoragePath) && selectionState.media.size != 0) {

                    String cachedPath = GlideImageLoader.getInstance().getCachedFilePath(selectionState.media.thumbPath);

                    if (cachedPath != null) {
                        selectionState.media.thumbPath = cachedPath;

                        selectionState.path = cachedPath;

                        selectionState.completed = true;
                    }

                }

            }
            items.add(selectionState);

        }
        MethodTracer.o(95755);
    }

    public final ArrayList<BaseMedia> extractMedia(List<SelectionState> selectionList) {
        MethodTracer.i(95756);
        // Keeps the order of the given list.
        ArrayList<BaseMedia> mediaList = new ArrayList<>();
        for (SelectionState selectionState : selectionList) {
            mediaList.add(selectionState.media);
        }
        MethodTracer.o(95756);
        return mediaList;
    }
}
