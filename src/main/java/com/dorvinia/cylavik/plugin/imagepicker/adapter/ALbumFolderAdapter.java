/*
 * RecyclerView adapter that lists local media folders, each row showing the folder's first image
 * as a cover and its name. setFolders replaces the whole folder list, and the view-holder
 * callbacks hand off to createFolderHolder and bindFolder. A row click stores the clicked position
 * in selectedIndex, redraws every row and passes the folder with its images to the registered
 * listener. Without a listener, a click does nothing beyond the trace reporting around it.
 */
package com.dorvinia.cylavik.plugin.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.model.datamodel.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;

public class ALbumFolderAdapter extends RecyclerView.Adapter {
    /**
     * Raw list that is expected to hold LocalMediaFolder entries. bindFolder casts each element,
     * and any failure there is caught and logged.
     */
    public List folders = new ArrayList();
    /**
     * Position of the last clicked row; it is set only when a listener is registered.
     */
    public int selectedIndex = 0;
    public OnItemClickListener itemClickListener;
    /**
     * One shared set of load options: center crop, with the placeholder shown both while loading
     * and on error.
     */
    public ImageLoaderOptions options = new ImageLoaderOptions.Builder().placeholder(R.mipmap.ic_placeholder).centerCrop().error(R.mipmap.ic_placeholder).build();
    public Context context;

    public ALbumFolderAdapter(Context context) {
        this.context = context;
    }

    public void setFolders(List folders) {
        MethodTracer.i(95320);
        // A null list is ignored, so the current folders stay and no redraw happens. A non-null
        // list is stored by reference, not copied.
        if (folders != null) {
            this.folders = folders;
            notifyDataSetChanged();
        }
        MethodTracer.o(95320);
    }

    public void bindFolder(final AlbumFolderViewHolder holder, final int position) {
        MethodTracer.i(95322);
        // Any exception while binding, such as a bad cast or a null cover path reaching new File,
        // is logged and leaves the row partly bound.
        try {
            final LocalMediaFolder folder = (LocalMediaFolder) folders.get(position);
            File file = new File(folder.getFirstImagePath());
            // When the cover file is missing, no load is started and the cover view shows the
            // placeholder.
            if (file.exists()) {
                LZImageLoader.getInstance().displayImage(file.getAbsolutePath(), holder.cover, options);
            } else {
                holder.cover.setImageResource(R.mipmap.ic_placeholder);
            }
            holder.name.setText(folder.getName());
            // The click handler keeps the position from bind time. notifyDataSetChanged rebinds
            // every row, so after each full redraw the stored position is current again.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(95319);
                    CobraClickReport.startTrace(v);
                    if (itemClickListener!= null){
                        selectedIndex = position;
                        // Redraws every row, not just the old and new selections.
                        notifyDataSetChanged();
                        itemClickListener.onItemClick(folder, folder.getImages());
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(95319);
                }
            });
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.o(95322);
    }

    public AlbumFolderViewHolder createFolderHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(95321);
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_folder, parent, false);
        AlbumFolderViewHolder albumFolderViewHolder = new AlbumFolderViewHolder(view);
        MethodTracer.o(95321);
        return  albumFolderViewHolder;
    }

    public  void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        MethodTracer.i(95323);
        int size = folders.size();
        MethodTracer.o(95323);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.i(95324);
        bindFolder((AlbumFolderViewHolder) holder, position);
        MethodTracer.o(95324);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(95325);
        AlbumFolderViewHolder holder = createFolderHolder(parent, viewType);
        MethodTracer.o(95325);
        return holder;
    }

    /**
     * Caches the row's root, cover and name views so binding does not repeat the lookups. The root
     * view is the click target.
     */
    public class AlbumFolderViewHolder extends RecyclerView.ViewHolder {
        public  View rootView;
        public ImageView cover;
        public TextView name;

        public AlbumFolderViewHolder(View view) {
            super(view);
            rootView = view;
            cover = (ImageView) view.findViewById(R.id.album_cover);
            name = (TextView) view.findViewById(R.id.album_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LocalMediaFolder folder, List<BaseMedia> images);
    }
}
