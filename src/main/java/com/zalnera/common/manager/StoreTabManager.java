package com.zalnera.common.manager;

import com.zentezo.hy.common.bean.StoreTabData;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0006\u0018\0 \u00112\u00020\u0001:\u0002\u0011\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u0006\u001a\u00020\u0007J\u0014\u0010\u000b\u001a\u00020\n2\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00050\rJ\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00050\rJ\b\u0010\u000f\u001a\u00020\nH\u0002J\u000e\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0006\u001a\u00020\u0007R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2 = {"Lcom/zalnera/common/manager/StoreTabManager;",
        "", "()V", "dataList", "", "Lcom/zalnera/common/bean/StoreTabData;", "listener",
        "Lcom/zalnera/common/manager/StoreTabManager$OnTabAddListener;", "listenerList", "addListener", "",
        "addStoreTabData", "data", "", "getStoreTabData", "notifyListener", "setListener", "Companion",
        "OnTabAddListener", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class StoreTabManager {

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    @NotNull
    public static final String TAG = "StoreTabManager";

    @Nullable
    public static StoreTabManager instance;

    @Nullable
    public OnTabAddListener listener;

    @NotNull
    public List<StoreTabData> dataList = new ArrayList();

    @NotNull
    public List<OnTabAddListener> listenerList = new ArrayList();

    @Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004", d2 = {"Lcom/zalnera/common/manager/StoreTabManager$OnTabAddListener;",
            "", "onTabAdd", "", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface OnTabAddListener {
        void onTabAdd();
    }

    public static final class Companion {
        public Companion() {
        }

        private final StoreTabManager obtainInstance() {
            MethodTracer.enter(82800);
            if (StoreTabManager.getCurrentInstance() == null) {
                StoreTabManager.setInstance(new StoreTabManager());
            }
            StoreTabManager storeTabManagerInstance = StoreTabManager.getCurrentInstance();
            MethodTracer.exit(82800);
            return storeTabManagerInstance;
        }

        @NotNull
        public final synchronized StoreTabManager getInstance() {
            StoreTabManager manager;
            MethodTracer.enter(82801);
            manager = obtainInstance();
            Intrinsics.checkNotNull(manager);
            MethodTracer.exit(82801);
            return manager;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void notifyListeners() {
        MethodTracer.enter(82854);
        for (OnTabAddListener tabAddListener : this.listenerList) {
            tabAddListener.onTabAdd();
        }
        OnTabAddListener onTabAddListener = this.listener;
        if (onTabAddListener != null) {
            onTabAddListener.onTabAdd();
        }
        MethodTracer.exit(82854);
    }

    public static final void setInstance(StoreTabManager storeTabManager) {
        instance = storeTabManager;
    }

    public static final StoreTabManager getCurrentInstance() {
        return instance;
    }

    public final void addListener(@NotNull OnTabAddListener listener) {
        MethodTracer.enter(82852);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listenerList.add(listener);
        MethodTracer.exit(82852);
    }

    public final void setListener(@NotNull OnTabAddListener onTabAddListener) {
        MethodTracer.enter(82853);
        Intrinsics.checkNotNullParameter(onTabAddListener, "listener");
        this.listener = onTabAddListener;
        MethodTracer.exit(82853);
    }

    public final void addStoreTabData(@NotNull List<StoreTabData> data) {
        MethodTracer.enter(82855);
        Intrinsics.checkNotNullParameter(data, "data");
        boolean wasEmpty = this.dataList.isEmpty();
        this.dataList.clear();
        this.dataList.addAll(data);
        for (StoreTabData storeTabData : this.dataList) {
            Logz.Companion.tag(TAG).d("name " + ((Object) storeTabData.getName()) + ", isShow: " + storeTabData.isShow() + ", isSelected: " + storeTabData.isSelected());
        }
        // listeners are only told when tabs arrive for the first time
        if (!this.dataList.isEmpty() && wasEmpty) {
            notifyListeners();
        }
        MethodTracer.exit(82855);
    }

    @NotNull
    public final List<StoreTabData> getStoreTabData() {
        return this.dataList;
    }
}
