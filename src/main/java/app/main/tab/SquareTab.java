/*
 * Defines the square tab keyed "30@tab", whose title is the common_square string resource. Its
 * extra label and visibility are PageAppManager's tab-30 name and switch, read again on each call.
 * Its page is the main fragment from the square module service.
 */
package app.main.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.common.home.manager.PageAppManager;
import com.dorvinia.cylavik.commonbusiness.R;

public final class SquareTab extends MainTab {
    @Override
    public String getTabKey() {
        return "30@tab";
    }

    @Override
    public String getTitle() {
        MethodTracer.i(41828);
        String commonSquare = AnyExtKt.getString(R.string.common_square);
        MethodTracer.o(41828);
        return commonSquare;
    }

    /**
     * The label comes from PageAppManager's tab-30 name, in place of the empty string MainTab
     * would return by default.
     */
    @Override
    public String getTabExtra() {
        MethodTracer.i(41827);
        String tab30Name = PageAppManager.Companion.get().getTab30Name();
        MethodTracer.o(41827);
        return tab30Name;
    }

    @Override
    public boolean isTabVisible() {
        MethodTracer.i(41826);
        boolean isTab30SwitchOn = PageAppManager.Companion.get().isTab30SwitchOn();
        MethodTracer.o(41826);
        return isTab30SwitchOn;
    }


    /**
     * Ignores s and passes through the square service's fragment, which may be null.
     */
    @Override
    @Nullable
    public Fragment getNavFragment(String s) {
        MethodTracer.i(41825);
        Fragment squareMainFragment = ModuleServiceUtil.SquareModuleService.squareModuleService.getSquareMainFragment();
        MethodTracer.o(41825);
        return squareMainFragment;
    }
}
