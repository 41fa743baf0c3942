// Stand-in for the emoji store SDK's PackageCategoryAdapter: an expandable adapter with one group per category and one child per package; every row is an empty view.
package com.melink.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.melink.bqmmsdk.bean.PackageCategoryBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PackageCategoryAdapter extends BaseExpandableListAdapter {
    /** Row callbacks the caller hands in (never called in the stand-in). */
    public interface ItemCallback {
    }

    private final Context context;
    private final List<PackageCategoryBean> categories;
    private final ItemCallback callback;
    private Set<String> installedPackages = new HashSet<String>();

    public PackageCategoryAdapter(Context context, List<PackageCategoryBean> categories, Object extra,
            ItemCallback callback) {
        this.context = context;
        this.categories = categories;
        this.callback = callback;
    }

    public void setInstalledPackages(Set<String> installedPackages) {
        this.installedPackages = installedPackages;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).getEmojiPackages().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getEmojiPackages().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Group and child rows are blank Views, and the callback and installed set are never read. The
     * SDK's adapter instead fills its rows from the category beans.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
