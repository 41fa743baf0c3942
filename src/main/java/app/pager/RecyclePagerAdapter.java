/*
 * Recycles ViewPager page views by type so a subclass can rebuild pages from discarded views.
 * instantiateItem asks the shared ViewRecycler for a pooled view of the page's type, preferring
 * one last used at the same position, and passes it to createView. destroyItem detaches the page
 * and returns it to the recycler keyed by position. notifyDataSetChanged moves active views into
 * the pools and trims them before the base notification. A type of -1 opts a page out of recycling
 * in both directions.
 */
package app.pager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.plugin.imagepicker.widget.BasePagerAdapter;

public abstract class RecyclePagerAdapter extends BasePagerAdapter {

    public final ViewRecycler recycler;

    public RecyclePagerAdapter() {
        this(new ViewRecycler());
    }

    public RecyclePagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        // getViewTypeCount runs while a subclass is still being constructed, so an override must
        // not read subclass fields that are not yet assigned; a result below 1 makes
        // setViewTypeCount throw IllegalArgumentException.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        MethodTracer.i(95408);
        int itemViewType = getItemViewType(position);
        View scrapView = null;
        // -1 means no recycling for this position, so createView receives a null convertView.
        if (itemViewType != -1) {
            scrapView = recycler.getScrapView(position, itemViewType);
        }
        // Whatever createView returns is added and also becomes the page key that isViewFromObject
        // compares by identity.
        View view = createView(position, scrapView, container);
        container.addView(view);
        MethodTracer.o(95408);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        MethodTracer.i(95409);
        View convertView = (View) object;
        container.removeView(convertView);
        // The type is recomputed from position, so getItemViewType must answer as it did in
        // instantiateItem or the view lands in another type's pool.
        int itemViewType = getItemViewType(position);
        if (itemViewType != -1) {
            recycler.addScrapView(convertView, position, itemViewType);
        }
        MethodTracer.o(95409);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        MethodTracer.i(95407);
        // Active views are pooled and the pools trimmed before the pager rebuilds its pages.
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
        MethodTracer.o(95407);
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View createView(int position, View convertView, ViewGroup parent);

    public static class ViewRecycler {

        public int viewTypeCount;

        /**
         * One pool per view type, each keyed by the page position the view last showed;
         * defaultScrap is scrapViews[0] and serves alone when there is one type.
         */
        public SparseArray[] scrapViews;
        public SparseArray defaultScrap;

        /**
         * Parallel arrays indexed by slot, starting empty; with no active views trimScrap empties
         * every pool.
         */
        public View[] activeViews = new View[0];
        public int[] activeViewTypes = new int[0];

        public void addScrapView(View view, int position, int viewType) {
            MethodTracer.i(95403);
            if (viewTypeCount == 1) {
                // put replaces any view already pooled at the same position.
                defaultScrap.put(position, view);
            } else {
                scrapViews[viewType].put(position, view);
            }
            // Clears the delegate so a recycled view carries no accessibility handling from its
            // previous page.
            view.setAccessibilityDelegate(null);
            MethodTracer.o(95403);
        }

        public View getScrapView(int position, int type) {
            View result = null;
            MethodTracer.i(95402);
            // With a single type the requested type is ignored; otherwise an out-of-range type
            // yields null.
            if (viewTypeCount == 1) {
                result = takeFromScrap(defaultScrap, position);
            } else if (type >= 0 && type < scrapViews.length) {
                result = takeFromScrap(scrapViews[type], position);
            }
            MethodTracer.o(95402);
            return result;
        }


        public final void trimScrap() {
            MethodTracer.i(95405);
            int length = activeViews.length;
            int allViewTypeCounts = viewTypeCount;
            SparseArray[] scraps = scrapViews;
            for (int i = 0; i < allViewTypeCounts; i++) {
                SparseArray scrap = scraps[i];
                int scrapSize = scrap.size();
                // Keeps at most activeViews.length views per pool, dropping the highest positions
                // since SparseArray keys sort ascending. Example: keys {0,2,5,8,9} with 2 active
                // slots gives scrapCount 3, removing 9, 8 and 5; a zero or negative count removes
                // nothing.
                int scrapCount = scrapSize - length;
                int index = scrapSize - 1;
                for (int us = 0; us < scrapCount; us++) {
                    scrap.remove(scrap.keyAt(index));
                    index--;
                }
            }
            MethodTracer.o(95405);
        }

        public void scrapActiveViews() {
            MethodTracer.i(95404);
            View[] activeViews = this.activeViews;
            int[] activeViewTypes = this.activeViewTypes;
            boolean multipleScraps = viewTypeCount > 1;

            // Starts as the shared default pool and is reassigned per view only when there are
            // several types.
            SparseArray scrapViews = defaultScrap;

            for (int i = activeViews.length - 1; i >= 0; i--) {
                View victim = activeViews[i];
                if (victim != null) {

                    // Each non-null slot is emptied and its view pooled under the slot index i,
                    // marked type -1 in the slot.
                    int whichScrap = activeViewTypes[i];

                    activeViews[i] = null;
                    activeViewTypes[i] = -1;

                    if (!isValidType(whichScrap)) {
                        // Views of an invalid type are not recycled.
                        continue;
                    }

                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    victim.setAccessibilityDelegate(null);
                }
            }


            // Trimming runs after every active view is pooled so the pool sizes are final.
            trimScrap();
            MethodTracer.o(95404);
        }


        public void setViewTypeCount(int viewTypeCount) {
            MethodTracer.i(95401);
            if (viewTypeCount < 1) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Can't have a viewTypeCount < 1");
                MethodTracer.o(95401);
                throw illegalArgumentException;
            }
            //noinspection unchecked
            SparseArray[] scrapViews = new SparseArray[viewTypeCount];
            for (int i = 0; i < viewTypeCount; i++) {
                scrapViews[i] = new SparseArray();
            }
            this.viewTypeCount = viewTypeCount;
            // Fresh pools replace the old ones, so any previously scrapped views are dropped.
            defaultScrap = scrapViews[0];
            this.scrapViews = scrapViews;
            MethodTracer.o(95401);
        }

        /**
         * Returns and removes the view pooled at exactly this position, else the one with the
         * largest key, else null. Example: keys {1,4,7} with position 4 return the view at 4;
         * position 5 returns the view at 7.
         */
        public static View takeFromScrap(SparseArray scrap, int position) {
            MethodTracer.i(95406);
            int size = scrap.size();
            if (size > 0) {
                // See if we still have a view for this position.
                for (int i = 0; i < size; i++) {
                    int fromPosition = scrap.keyAt(i);
                    View view = (View) scrap.get(fromPosition);
                    if (fromPosition == position) {
                        scrap.remove(fromPosition);
                        MethodTracer.o(95406);
                        return view;
                    }
                }

                // Otherwise take the last scrapped view.
                int index = size - 1;
                View r = (View) scrap.valueAt(index);
                scrap.remove(scrap.keyAt(index));
                MethodTracer.o(95406);
                return r;
            }
            MethodTracer.o(95406);
            return null;
        }

        public boolean isValidType(int type) {
            // Only negative types, such as the -1 written on cleared slots, are excluded.
            return type >= 0;
        }

    }
}
