/*
 * Defines the personal tab keyed "3@tab". Its title is the common_my string resource, and its
 * extra label and visibility are PageAppManager's tab-3 name and switch, read on each call. Its
 * page is the main-page fragment from the user module service.
 */
package app.main.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.common.home.manager.PageAppManager;
import com.dorvinia.cylavik.commonbusiness.R;

public final class MineTab extends MainTab {
    @Override
    public String getTabKey() {
        return "3@tab";
    }

    @Override
    public String getTitle() {
        MethodTracer.i(41820);
        String commonMy = AnyExtKt.getString(R.string.common_my);
        MethodTracer.o(41820);
        return commonMy;
    }


    @Override
    public String getTabExtra() {
        MethodTracer.i(41819);
        String tab3Name = PageAppManager.Companion.get().getTab3Name();
        MethodTracer.o(41819);
        return tab3Name;
    }

    /**
     * This override replaces MainTab's default of true with the current value of PageAppManager's
     * tab-3 switch.
     */
    @Override
    public boolean isTabVisible() {
        MethodTracer.i(41818);
        boolean isTab3SwitchOn = PageAppManager.Companion.get().isTab3SwitchOn();
        MethodTracer.o(41818);
        return isTab3SwitchOn;
    }


    /**
     * The argument s plays no part; the fragment is whatever the user module service returns,
     * possibly null.
     */
    @Override
    @Nullable
    public Fragment getNavFragment(String s) {
        MethodTracer.i(41817);
        Fragment mineMainPageFragment = ModuleServiceUtil.UserService.userModuleService.getMineMainPageFragment();
        MethodTracer.o(41817);
        return mineMainPageFragment;
    }
}
