// Stand-in for the emoji store SDK's PackageSettingAdapter: a list adapter over the packages it was built with (none by default); each row is an empty view.
package com.melink.bqmmsdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PackageSettingAdapter extends BaseAdapter {
    private final List<?> packages;

    public PackageSettingAdapter() {
        this(new ArrayList<Object>());
    }

    public PackageSettingAdapter(List<?> packages) {
        this.packages = packages;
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
