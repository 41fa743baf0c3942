/*
 * Picks an item provider for each list item and caches the choice per position. Providers are
 * registered into typeProviders keyed by their layout resource id, which is also the view type.
 * resolveViewType scans them for the first whose matchesItem accepts the item, stores it in
 * positionProviders and returns its layout id; getProviderByType later maps that id back to a
 * provider. Items that no registered provider accepts get the fallback provider, which is never
 * put in either array. register must run before any position lookup, because it is what creates
 * positionProviders.
 */
package app.adapter;

import android.util.SparseArray;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.Dispose;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.hy.basic.ui.multiadapter.util.ItemProviderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ProviderManager implements Dispose {
    public SparseArray<ItemProvider> typeProviders = new SparseArray();
    public FallbackItemProvider fallbackProvider = new FallbackItemProvider();
    public SparseArray<ItemProvider> positionProviders;

    public ProviderManager() {
    }

    /**
     * Returns the live registry, so changes made through it affect lookups here.
     */
    public SparseArray<ItemProvider> getProviders() {
        return this.typeProviders;
    }

    public ItemProvider getProviderByType(int type) {
        MethodTracer.i(49508);
        ItemProvider itemProvider = this.typeProviders.get(type);
        if (itemProvider != null) {
            MethodTracer.o(49508);
            return itemProvider;
        } else {
            MethodTracer.o(49508);
            // Unknown ids all resolve to the fallback, including the fallback's own layout id.
            return this.fallbackProvider;
        }
    }

    public ItemProvider getFallbackProvider() {
        return this.fallbackProvider;
    }

    public ItemProvider getCachedProvider(int position) {
        MethodTracer.i(49503);
        ItemProvider itemProvider = this.positionProviders.get(position);
        MethodTracer.o(49503);
        return itemProvider;
    }

    public int getItemViewType(ItemBean bean, int position) {
        MethodTracer.i(49500);
        ItemProvider itemProvider = this.positionProviders.get(position);
        // A cached position skips the matchesItem scan. Positions that fell to the fallback are
        // never cached and are rescanned on every call.
        if (itemProvider != null) {
            int viewType = itemProvider.getLayoutRes();
            MethodTracer.o(49500);
            return viewType;
        } else {
            int providerIndex = this.resolveViewType(bean, position);
            MethodTracer.o(49500);
            return providerIndex;
        }
    }

    public int resolveViewType(ItemBean itemData, int position) {
        MethodTracer.i(49501);

        // SparseArray iterates keys in ascending order, so when several providers match, the one
        // with the smallest layout id wins rather than the first one registered.
        for (int i = 0; i < this.typeProviders.size(); ++i) {
            int type = this.typeProviders.keyAt(i);
            ItemProvider provider = this.typeProviders.get(type);
            if (provider.matchesItem(itemData, position)) {
                this.positionProviders.put(position, provider);
                int viewType = provider.getLayoutRes();
                MethodTracer.o(49501);
                return viewType;
            }
        }

        int fallbackViewType = this.fallbackProvider.getLayoutRes();
        MethodTracer.o(49501);
        return fallbackViewType;
    }

    public void prepareItem(int position, ItemBean itemBean) {
        MethodTracer.i(49505);
        this.resolveViewType(itemBean, position);
        MethodTracer.o(49505);
    }

    public void prepareItems(Collection<? extends ItemBean> contents) {
        MethodTracer.i(49504);
        int position = 0;

        for (Iterator iterator = contents.iterator(); iterator.hasNext(); ++position) {
            ItemBean itemData = (ItemBean) iterator.next();
            this.resolveViewType(itemData, position);
        }

        MethodTracer.o(49504);
    }

    public void register(ItemProvider provider) {
        MethodTracer.i(49499);
        if (provider == null) {
            ItemProviderException exception = new ItemProviderException("ItemProvider can not be null");
            MethodTracer.o(49499);
            throw exception;
        } else {
            // Every registration replaces the position cache, discarding any choices resolved
            // earlier.
            this.positionProviders = new SparseArray();
            int layoutRes = provider.getLayoutRes();
            // A second provider with a layout id already in use is ignored; the first one
            // registered keeps the slot.
            if (this.typeProviders.get(layoutRes) == null) {
                this.typeProviders.put(layoutRes, provider);
            }

            MethodTracer.o(49499);
        }
    }

    public void clearCache() {
        MethodTracer.i(49506);
        this.positionProviders.clear();
        MethodTracer.o(49506);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(49510);
        ArrayList types = new ArrayList();

        int i;
        // Keys are copied out before any provider's onDestroy runs. The fallback provider is not
        // destroyed here.
        for(i = 0; i < this.typeProviders.size(); ++i) {
            types.add(this.typeProviders.keyAt(i));
        }

        for(i = 0; i < types.size(); ++i) {
            this.typeProviders.get((Integer)types.get(i)).onDestroy();
        }

        this.typeProviders.clear();
        MethodTracer.o(49510);
    }
}
