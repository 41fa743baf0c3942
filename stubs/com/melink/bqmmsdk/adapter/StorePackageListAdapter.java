// Stand-in for the emoji store SDK's StorePackageListAdapter: an expandable adapter with one group per entry list handed in and one child per entry; every row is an empty view.
package com.melink.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.melink.bqmmsdk.bean.PackageCategoryBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StorePackageListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<PackageCategoryBean> categories;
    private final List<? extends List<?>> groups;
    private final Object handler;
    private Set<String> updatableGuids = new HashSet<String>();

    public StorePackageListAdapter(Context context, List<PackageCategoryBean> categories,
            List<? extends List<?>> groups, Object handler) {
        this.context = context;
        this.categories = categories;
        this.groups = groups;
        this.handler = handler;
    }

    public void setUpdatableGuids(Set<String> guids) {
        this.updatableGuids = guids;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition < categories.size() ? categories.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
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
