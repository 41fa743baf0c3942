/*
 * Base class for the main-screen tabs. Subclasses supply a key and a title and may override the
 * label, visibility, page fragment and sub-tabs. The defaults are an empty label, visible, no
 * fragment and no sub-tabs. The key also selects this tab's entry in PageAppManager's prefer-tab
 * map, and each tab carries a position index that is kept non-negative.
 */
package app.main.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData;
import com.zentezo.hy.common.common.home.manager.PageAppManager;

import java.util.List;

public abstract class MainTab {
    public int index;

    public abstract String getTabKey();

    public abstract String getTitle();

    public String getTabExtra() {
        return "";
    }

    public boolean isTabVisible() {
        return true;
    }

    @Nullable
    public Fragment getNavFragment(String s) {
        return null;
    }

    // Default-argument entry point: bit 0 of mask means "use the default (null) for s"
    public static Fragment getNavFragment$default(MainTab tab, String s, int mask, Object handler) {
        MethodTracer.i(41802);
        // A non-null handler is rejected with an exception. The trace is closed before the throw,
        // so the MethodTracer i/o pair stays matched on this path too.
        if (handler != null) {
            UnsupportedOperationException e = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNavFragment");
            MethodTracer.o(41802);
            throw e;
        }
        Fragment fragment = tab.getNavFragment((mask & 1) != 0 ? null : s);
        MethodTracer.o(41802);
        return fragment;
    }


    @Nullable
    public List<MainTab> getSubTabs() {
        return null;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Negative positions are stored as 0, so setIndex(-3) leaves index at 0. Writes made directly
     * to the public field skip this clamp.
     */
    public final void setIndex(int index) {
        if (index < 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
    }

    /**
     * Looks up the shared prefer-tab map with getTabKey(), so a subclass's key must match the
     * map's keys for its data to be found.
     */
    public PPMainPreferTabData getPreferTabData() {
        MethodTracer.i(41803);
        PPMainPreferTabData data = PageAppManager.Companion.get().getPreferTabs().get(getTabKey());
        MethodTracer.o(41803);
        return data;
    }
}
