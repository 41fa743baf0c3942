/*
 * Holds typed references to the views of the date and time picker layout: a vertical divider, the
 * time container, and the hour and minute lists. inflate adds the layout into a required parent
 * and binds from that parent. bind looks up each view by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Every exit path, normal or throwing,
 * closes its MethodTracer.enter with a matching exit.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.common.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 日期时间选择器
 */
public final class BaseViewDateAndTimePickerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View deviderVertical;

    @NonNull
    public final LinearLayout llTimeContainer;

    @NonNull
    public final ListView timePickerHourList;

    @NonNull
    public final ListView timePickerMinuteList;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees each one
     * is non-null.
     */
    public BaseViewDateAndTimePickerBinding(
            @NonNull View rootView,
            @NonNull View deviderVertical,
            @NonNull LinearLayout llTimeContainer,
            @NonNull ListView timePickerHourList,
            @NonNull ListView timePickerMinuteList
    ) {
        this.rootView = rootView;
        this.deviderVertical = deviderVertical;
        this.llTimeContainer = llTimeContainer;
        this.timePickerHourList = timePickerHourList;
        this.timePickerMinuteList = timePickerMinuteList;
    }

    @NonNull
    public static BaseViewDateAndTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(106246);
        // The layout is inflated straight into the parent, so a parent is required, and a null one
        // fails with the message "parent".
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.exit(106246);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.base_view_date_and_time_picker, parent);
        // Binding from the parent makes the parent itself the binding's root view, not a separate
        // inflated root.
        BaseViewDateAndTimePickerBinding bind = bind(parent);
        MethodTracer.exit(106246);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewDateAndTimePickerBinding bind(@NonNull View rootView) {
        MethodTracer.enter(106247);
        // Leaves the block with the name of the first view that is missing.
        String missingView;
        missingId:
        {
            // Setting the name before each lookup means a break carries it out of the block. For
            // example, a missing ll_time_container yields "Missing required view with ID:
            // llTimeContainer".
            missingView = "deviderVertical";
            View deviderVertical = rootView.findViewById(R.id.devider_vertical);
            if (deviderVertical == null) {
                break missingId;
            }

            missingView = "llTimeContainer";
            LinearLayout llTimeContainer = rootView.findViewById(R.id.ll_time_container);
            if (llTimeContainer == null) {
                break missingId;
            }

            missingView = "timePickerHourList";
            ListView timePickerHourList = rootView.findViewById(R.id.time_picker_hour_list);
            if (timePickerHourList == null) {
                break missingId;
            }

            missingView = "timePickerMinuteList";
            ListView timePickerMinuteList = rootView.findViewById(R.id.time_picker_minute_list);
            if (timePickerMinuteList == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            BaseViewDateAndTimePickerBinding baseViewDateAndTimePickerBinding = new BaseViewDateAndTimePickerBinding(
                    rootView, deviderVertical,
                    llTimeContainer, timePickerHourList, timePickerMinuteList);
            MethodTracer.exit(106247);
            return baseViewDateAndTimePickerBinding;
        }
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(missingView));
        MethodTracer.exit(106247);
        throw nullPointerException;
    }
}
