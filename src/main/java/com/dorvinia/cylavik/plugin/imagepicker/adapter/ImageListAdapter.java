/*
 * Grid adapter for picking media. Each row is either a camera tile or a picture tile, chosen by
 * its MediaItem's limit field, where 1 means camera. setItems rebuilds the rows, puts a camera row
 * first when showCamera is set, and empties the selection. onItemToggle adds media to or removes
 * it from selectedMedia, up to maxCount. During binding, updateSelectState gives each tile its
 * check mark and a 1-based order number from its place in that list. Every change to the selection
 * is reported through onChange, and binding the last row asks the listener to load more. configure
 * must come before setItems for showCamera to take effect.
 */
package com.dorvinia.cylavik.plugin.imagepicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.holder.CameraItemHolder;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.holder.PictureItemHolder;
import com.dorvinia.cylavik.plugin.imagepicker.model.datamodel.LocalMediaFolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.picker.model.MediaItem;
import app.common.AppContextHolder;
import resource.ResourceHelper;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selection cap. Trying to check a tile when the selection already holds this many is refused
     * with a toast.
     */
    public int maxCount;
    /**
     * Mode 0 turns on the per-tile check toggle. In any other mode, tapping the image always calls
     * onPictureClick.
     */
    public int selectMode;
    public OnImageSelectChangedListener listener;
    /**
     * Set when a check brings the selection up to maxCount and cleared when an item is unchecked.
     * Each change also triggers an extra full redraw.
     */
    public boolean reachedMax;
    public LocalMediaFolder currentFolder;
    /**
     * When true, row 0 is the camera tile, so picture positions reported to the listener are
     * shifted down by one.
     */
    public boolean showCamera = true;
    public boolean enablePreview = true;

    /**
     * Rows exactly as the grid shows them, including the camera row, so indexes here match adapter
     * positions.
     */
    public List<MediaItem> items = new ArrayList();
    /**
     * Ordered selection. A tile's order number is its index here plus one, and entries are matched
     * by path, not by identity.
     */
    public List<BaseMedia> selectedMedia = new ArrayList();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodTracer.i(95332);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera, parent, false);
            CameraItemHolder cameraItemHolder = new CameraItemHolder(view);
            viewHolder = cameraItemHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
            PictureItemHolder pictureItemHolder = new PictureItemHolder(view);
            viewHolder = pictureItemHolder;
        }
        MethodTracer.o(95332);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodTracer.i(95333);
        if (getItemViewType(position) == 1) {
            CameraItemHolder cameraHolder = (CameraItemHolder) holder;
            cameraHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(95326);
                    CobraClickReport.startTrace(v);
                    if (listener != null) {
                        listener.onTakePhoto();
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(95326);
                }
            });
        } else {
            final PictureItemHolder pictureItemHolder = (PictureItemHolder) holder;
            // The camera row is handled above, so this item always carries real media.
            final MediaItem item = items.get(position);
            // Binding the final row asks the listener for more. Rebinding that same row, for
            // example after notifyDataSetChanged, asks again.
            if (items.size() == position + 1) {
                if (listener != null) {
                    listener.onLoadMore(currentFolder, position);
                }
            }
            // Refreshes the item's checked flag and order number from selectedMedia before the
            // holder reads the item.
            updateSelectState(item);
            pictureItemHolder.bindMedia(item);
            pictureItemHolder.setCheckVisible(selectMode);
            if (selectMode == 0) {
                pictureItemHolder.selectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.i(95327);
                        CobraClickReport.startTrace(v);
                        onItemToggle(item);
                        CobraClickReport.reportSafely(0);
                        MethodTracer.o(95327);
                    }
                });
            }
            pictureItemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(95328);
                    CobraClickReport.startTrace(v);
                    // In mode 0, a tap opens the picture only if preview is enabled; in other
                    // modes the tap is always passed on.
                    if (selectMode != 0 || enablePreview) {
                        if (listener != null) {
                            // The index counts only media: with the camera at row 0, adapter
                            // position 3 is reported as 2.
                            listener.onPictureClick(pictureItemHolder.imageView, item.media, showCamera ? position - 1 : position);
                        }
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(95328);
                }
            });
        }
        MethodTracer.o(95333);
    }

    /**
     * Set all data
     */
    public void setItems(List<BaseMedia> newItems) {
        MethodTracer.i(95329);
        // Replacing the rows also empties the selection, and the listener then receives the empty
        // list through onChange.
        items.clear();
        selectedMedia.clear();
        if (showCamera) {
            items.add(new MediaItem(1));
        }
        for (BaseMedia baseMedia : newItems) {
            items.add(new MediaItem(baseMedia));
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(selectedMedia);
        }
        MethodTracer.o(95329);
    }

    public void setSelectedMedia(List<BaseMedia> baseMedias) {
        MethodTracer.i(95330);
        if (baseMedias != null) {
            // The caller's list is adopted by reference, so later toggles add to and remove from
            // that same list. A null list is ignored.
            selectedMedia = baseMedias;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onChange(selectedMedia);
            }
        }
        MethodTracer.o(95330);
    }

    @Override
    public int getItemViewType(int position) {
        MethodTracer.i(95331);
        // A row's limit doubles as its view type. Both view-holder callbacks treat 1 as the camera
        // tile and any other value as a picture.
        int itemViewType = items.get(position).limit;
        MethodTracer.o(95331);
        return itemViewType;
    }

    /**
     * Get selected Images
     */
    public List<BaseMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public void setOnImageSelectChangedListener(OnImageSelectChangedListener listener) {
        this.listener = listener;
    }

    public void setCurrentFolder(LocalMediaFolder albumFolder) {
        this.currentFolder = albumFolder;
    }

    public final void onItemToggle(final MediaItem item) {
        MethodTracer.i(95335);
        // Unchecking is always allowed. With maxCount 9 and 9 already selected, checking a tenth
        // shows the toast and changes nothing.
        boolean willBeChecked = !item.isChecked();
        int selectCount = selectedMedia.size();
        if (selectCount >= maxCount && willBeChecked) {
            Toast.makeText(AppContextHolder.getContext(), ResourceHelper.getString(R.string.message_max_num, String.valueOf(maxCount)), Toast.LENGTH_LONG).show();
            MethodTracer.o(95335);
            return;
        }

        item.setChecked(willBeChecked);
        if (!willBeChecked) {
            // Removal matches by path and stops at the first hit. The break also ends the loop
            // right after the list was changed, so iteration never continues over a modified list.
            for (BaseMedia media : selectedMedia) {
                if (media.getPath().equals(item.media.getPath())) {
                    selectedMedia.remove(media);
                    item.setCountText(0);
                    // The full redraw makes every visible tile rerun updateSelectState. For
                    // example, removing the first of three selections renumbers the other two from
                    // 2 and 3 to 1 and 2.
                    notifyDataSetChanged();
                    if (reachedMax) {
                        reachedMax = false;
                        notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else {
            selectedMedia.add(item.media);
            selectCount++;
            // The new tile's number is the selection size after adding: with 2 already selected,
            // it shows 3.
            item.setCountText(selectCount);
            notifyDataSetChanged();
            if (selectCount >= maxCount) {
                reachedMax = true;
                notifyDataSetChanged();
            }
        }

        if (listener != null) {
            listener.onChange(selectedMedia);
        }
        MethodTracer.o(95335);
    }

    public void updateSelectState(MediaItem item) {
        MethodTracer.i(95336);
        BaseMedia baseMedia = item.media;
        // Linear scan by path. The index of the first match, plus one, becomes the order number
        // shown on the tile.
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (selectedMedia.get(i).getPath().equals(baseMedia.getPath())) {
                item.setChecked(true);
                item.setCountText(i + 1);
                MethodTracer.o(95336);
                return;
            }
        }
        item.setChecked(false);
        item.setCountText(0);
        MethodTracer.o(95336);
    }

    @Override
    public int getItemCount() {
        MethodTracer.i(95334);
        int size = items.size();
        MethodTracer.o(95334);
        return size;
    }

    /**
     * Only stores the values and redraws nothing. showCamera changes the rows only on the next
     * setItems call.
     */
    public void configure(int maxCount, int selectMode, boolean showCamera, boolean enablePreview) {
        this.selectMode = selectMode;
        this.maxCount = maxCount;
        this.showCamera = showCamera;
        this.enablePreview = enablePreview;
    }

    /**
     * Image selection change listener
     */
    public interface OnImageSelectChangedListener {
        void onTakePhoto();
        void onChange(List<BaseMedia> models);
        void onPictureClick(ImageView img, BaseMedia media, int index);
        /**
         * Called while binding the last row, with that row's adapter position, which still
         * includes the camera offset.
         */
        void onLoadMore(LocalMediaFolder currentFolder, int position);
    }
}
