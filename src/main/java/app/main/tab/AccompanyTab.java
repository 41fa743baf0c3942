/*
 * Describes one main-screen tab with a fixed key, a literal title, and a label and visibility flag
 * read from the PageAppManager singleton on every call. Its page fragment comes from the accompany
 * module service. Each overridden getter wraps its work in MethodTracer.i/o calls with matching
 * ids.
 */
package app.main.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.common.home.manager.PageAppManager;

public final class AccompanyTab extends MainTab {
    @Override
    public String getTabKey() {
        return "20@tab";
    }

    /**
     * The title is a literal string, not a string resource like the other tabs' titles, so it does
     * not follow the device locale.
     */
    @Override
    public String getTitle() {
        return "陪伴";
    }

    @Override
    public String getTabExtra() {
        MethodTracer.i(41805);

        String tab20Name = PageAppManager.Companion.get().getTab20Name();
        MethodTracer.o(41805);
        return tab20Name;
    }

    @Override
    public boolean isTabVisible() {
        MethodTracer.i(41804);

        boolean isTab20SwitchOn = PageAppManager.Companion.get().isTab20SwitchOn();
        MethodTracer.o(41804);
        return isTab20SwitchOn;
    }

    /**
     * The argument s is not used. Whatever the accompany service returns, including null, is
     * passed straight through.
     */
    @Nullable
    @Override
    public Fragment getNavFragment(String s) {
        MethodTracer.i(41806);

        Fragment accompanyFragment = ModuleServiceUtil.AccompanyService.accompanyModuleService.getAccompanyFragment();
        MethodTracer.o(41806);
        return accompanyFragment;
    }
}
