/*
 * One adapter over "a" and "b", with each row's TextView showing its item. The heard list records
 * what the observers and listeners report, in order. Insertions are reported at positions shifted
 * past the header, and footer and header types sit at the ends. Clicks report data positions, and
 * the header gives none. Load-more is asked for once when the list is first shown, once more after
 * loadMoreComplete, and not after loadMoreEnd.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base list adapter: header and footer rows around the data, data positions without the header, the next page near the end. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Events in the order they arrive, compared whole at the end of each test.
     */
    private final List<String> heard = new ArrayList<>();

    private final BaseQuickAdapter<String, BaseViewHolder> adapter =
            new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b"))) {
                @Override
                public void convert(BaseViewHolder helper, String item) {
                    ((TextView) helper.itemView).setText(item);
                }
            };

    /** The list on a screen, laid out. */
    private RecyclerView shown() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // Setting the list as the content view lets it be laid out when the main looper idles.
        screen.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void anAddedRowIsAnnouncedAtItsOwnPlaceBetweenTheHeaderAndTheFooter() {
        adapter.addHeaderView(new View(app));
        adapter.addFooterView(new View(app));
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                heard.add("inserted " + positionStart + " " + itemCount);
            }
        });

        // Header at 0 and data at 1 and 2, so "c" is announced as inserted at 3, count 1.
        adapter.addData("c");
        // The two rows are announced together at 4, count 2.
        adapter.addData(Arrays.asList("d", "e"));

        // header 0, a 1, b 2, c 3, d 4, e 5, footer 6
        assertEquals(Arrays.asList("inserted 3 1", "inserted 4 2"), heard);
        // With one header and five data rows, the footer is at 6.
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(6));
        assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void aTappedRowIsReportedByItsDataPositionAndTheHeaderIsNoRow() {
        adapter.addHeaderView(new TextView(app));
        adapter.setOnItemClickListener((a, view, position) -> heard.add("row " + position + " " + a.getItem(position)));
        RecyclerView list = shown();

        list.getChildAt(0).performClick();
        // Child 0 is the header and child 2 is "b", data position 1; only the "b" click is
        // reported.
        list.getChildAt(2).performClick();

        assertEquals(Arrays.asList("row 1 b"), heard);
    }

    @Test
    public void theNextPageIsAskedForOnceNearTheEndAndNotAfterTheLastPage() {
        adapter.setOnLoadMoreListener(() -> heard.add("more"));
        shown();
        // A second idle lets any posted load-more request run before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("more"), heard);

        // Between complete and end, these two direct calls add just one more request; after
        // loadMoreEnd, a further call adds none.
        adapter.loadMoreComplete();
        adapter.autoLoadMore(0);
        adapter.autoLoadMore(1);
        adapter.loadMoreEnd();
        adapter.autoLoadMore(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("more", "more"), heard);
    }
}
