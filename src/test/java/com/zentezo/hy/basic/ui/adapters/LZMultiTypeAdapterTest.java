/*
 * A single recording provider is registered for two item classes in LZMultiTypeAdapter, and each
 * of three positions is bound on one reused holder. The provider records the item and then the
 * position for each Row, and throws for Other. So the recorded list alternates items and
 * positions, and shows that binding goes on past the row that failed.
 */
package com.zentezo.hy.basic.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LZMultiTypeAdapterTest {

    static class Row implements Item {
    }

    static class Other implements Item {
    }

    /**
     * One provider for both classes; it records item then position, and throws for an Other.
     */
    static class RecordingProvider extends ItemBindProvider {
        final List<Object> bound = new ArrayList<>();

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Item item, int position) {
            if (item instanceof Other) {
                // Stands for a row whose binding fails; if the adapter let it through, the loop
                // below would stop at position 1.
                throw new IllegalStateException("bad row");
            }
            bound.add(item);
            bound.add(position);
        }
    }

    @Test
    public void providerGetsItemAndPositionAndABadRowDoesNotStopTheList() {
        Row first = new Row();
        Row second = new Row();
        LZMultiTypeAdapter adapter = new LZMultiTypeAdapter(Arrays.asList(first, new Other(), second));
        RecordingProvider provider = new RecordingProvider();
        adapter.register(Row.class, provider);
        adapter.register(Other.class, provider);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };

        // Binds straight through the adapter, without a RecyclerView, using the same holder for
        // every position.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.onBindViewHolder(holder, position);
        }

        // Two Rows times item and position gives 4; the Other row added nothing.
        assertEquals(4, provider.bound.size());
        assertSame(first, provider.bound.get(0));
        assertEquals(0, provider.bound.get(1));
        assertSame(second, provider.bound.get(2));
        // The second Row reports its own list position, 2, not a count of the rows that bound.
        assertEquals(2, provider.bound.get(3));
    }
}
