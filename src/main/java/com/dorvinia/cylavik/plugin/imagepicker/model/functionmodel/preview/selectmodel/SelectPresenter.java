package com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.selectmodel;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;

import java.util.ArrayList;
import java.util.List;

import app.imagepicker.preview.base.BasePreviewPresenter;
import app.picker.model.SelectionState;
import common.StringUtils;
import resource.ResourceHelper;

/**
 * The select mode of the preview: the selector's pictures are paged through, the shown one is
 * checked or unchecked (up to maxSelectNum, matched by path), the original flag is toggled, and
 * the selection goes back to the selector as the result of its preview request.
 */
public class SelectPresenter extends BasePreviewPresenter {
    public Activity activity;
    public ISelectPresenter view;
    public List<SelectionState> items;
    public ArrayList<BaseMedia> selectedList;
    public int maxSelectNum;
    public int position;
    public boolean isOriginal;
    public boolean barsShown = true;

    public SelectPresenter(Activity activity, ISelectPresenter view, List<SelectionState> items,
                           ArrayList<BaseMedia> selectedList, int maxSelectNum, int position, boolean isOriginal) {
        this.activity = activity;
        this.view = view;
        this.items = items;
        this.selectedList = selectedList != null ? new ArrayList<>(selectedList) : new ArrayList<BaseMedia>();
        this.maxSelectNum = maxSelectNum;
        this.position = position;
        this.isOriginal = isOriginal;
        onPageSelected(position);
        view.setOriginSelectState(isOriginal);
        view.isShowTitleBar(barsShown);
        view.isShowSelectBar(barsShown);
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        view.setHasSelectState(!selectedList.isEmpty());
        BaseMedia media = currentMedia();
        if (media == null) {
            return;
        }
        view.setTitleData((position + 1) + "/" + items.size());
        int index = indexOf(media);
        view.onSelectNumChange(index >= 0, index >= 0 ? String.valueOf(index + 1) : "");
        view.setOriginSize(StringUtils.formatFileSize(media.size));
    }

    @Override
    public void toggleTitleBar() {
        barsShown = !barsShown;
        view.isShowTitleBar(barsShown);
        view.isShowSelectBar(barsShown);
    }

    /**
     * Checks or unchecks the shown picture. Checking is refused with a toast once maxSelectNum
     * pictures are checked.
     */
    public void submitSelection() {
        BaseMedia media = currentMedia();
        if (media == null) {
            return;
        }
        int index = indexOf(media);
        if (index >= 0) {
            selectedList.remove(index);
        } else if (selectedList.size() >= maxSelectNum) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.message_max_num, String.valueOf(maxSelectNum)), Toast.LENGTH_LONG).show();
            return;
        } else {
            selectedList.add(media);
        }
        onPageSelected(position);
    }

    /**
     * Toggles the original-picture flag.
     */
    public void refreshSelection() {
        isOriginal = !isOriginal;
        view.setOriginSelectState(isOriginal);
    }

    /**
     * Hands the selection, the original flag and whether done was tapped back to the selector.
     */
    public void finishWithResult(boolean isDone) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("outputList", selectedList);
        data.putExtra("isDone", isDone);
        data.putExtra("selectOrigin", isOriginal);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private BaseMedia currentMedia() {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position).media;
    }

    private int indexOf(BaseMedia media) {
        String path = media.getPath();
        for (int i = 0; i < selectedList.size(); i++) {
            if (path != null && path.equals(selectedList.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }
}
