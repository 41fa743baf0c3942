// Stand-in for the emoji store SDK's PackageSortAdapter: a list adapter over the packages it was built with, in their current order (none by default); each row is an empty view.
package com.melink.bqmmsdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PackageSortAdapter extends BaseAdapter {
    private final List packages;

    public PackageSortAdapter() {
        this(new ArrayList<Object>());
    }

    public PackageSortAdapter(List packages) {
        this.packages = packages;
    }

    /** The packages in their current order (the caller knows their type). */
    public List getPackages() {
        return packages;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(parent.getContext());
    }
}
