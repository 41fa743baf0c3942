/*
 * Adds three rows to a diffing adapter one right after another and checks that all three end up in
 * its data, in the order they were added. A one-type item provider that accepts every item is
 * handed to the adapter together with a plain RecyclerView. The test then alternates short sleeps
 * with draining the Robolectric main looper, until the data holds three rows or the wait runs out.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diffing list adapter keeps every edit, also those made while an earlier one is still being diffed. */
@RunWith(RobolectricTestRunner.class)
public class LzMultipleItemDifferAdapterTest {

    /**
     * Rows with equal names count as the same item with the same contents, so a, b and c are three
     * distinct items to the diff.
     */
    static final class Row implements BasicDiffItemBean {
        final String name;

        Row(String name) { this.name = name; }

        @Override public boolean areItemsTheSame(ItemBean other) { return other instanceof Row && ((Row) other).name.equals(name); }

        @Override public boolean areContentsTheSame(ItemBean other) { return areItemsTheSame(other); }

        /**
         * No payload is given, because the test reads only the adapter's data list and never
         * rebinds a view.
         */
        @Override public Object getChangePayload(ItemBean oldItem, ItemBean newItem) { return null; }
    }

    @Test
    public void rowsAddedOneRightAfterAnotherAreAllKept() throws Exception {
        // matchesItem answers true for any item, so this single provider serves every row; convert
        // and create do nothing because no view is bound in the test.
        ItemProvider rows = new ItemProvider() {
            @Override public int getViewType() { return 1; }
            @Override public int getLayoutRes() { return android.R.layout.simple_list_item_1; }
            @Override public void convert(Context context, DevViewHolder holder, ItemBean data, int position) { }
            @Override public boolean matchesItem(Object item, int position) { return true; }
            @Override public BaseViewHolder create(View itemView, ViewGroup parent) { return null; }
        };
        LzMultipleItemDifferAdapter<Row> adapter = new LzMultipleItemDifferAdapter<>(new RecyclerView(RuntimeEnvironment.getApplication()), rows);
        Row a = new Row("a"), b = new Row("b"), c = new Row("c");

        adapter.addItem(a);
        adapter.addItem(b);
        adapter.addItem(c);
        // Polls at most 100 times, 10 ms apart (about one second in all), idling the main looper
        // each time so that work posted back to the main thread runs; the loop ends as soon as
        // three rows are present.
        for (int i = 0; i < 100 && adapter.getData().size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Comparing the lists checks both count and order, so a dropped or reordered row fails
        // here, also when the loop timed out.
        assertEquals(Arrays.asList(a, b, c), adapter.getData());
    }
}
