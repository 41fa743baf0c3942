/*
 * Defines the tab keyed "1@tab", whose title comes from the common_live_room string resource. Its
 * extra label and visibility are read from PageAppManager's tab-1 settings on every call. Its page
 * is the home-page fragment supplied by the host service, and the String argument of
 * getNavFragment is not used.
 */
package app.main.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.common.home.manager.PageAppManager;
import com.dorvinia.cylavik.commonbusiness.R;

public final class HomeTab extends MainTab {
    @Override
    public String getTabKey() {
        return "1@tab";
    }

    @Override
    public String getTitle() {
        MethodTracer.i(41810);
        String commonLiveRoom = AnyExtKt.getString(R.string.common_live_room);
        MethodTracer.o(41810);
        return commonLiveRoom;
    }


    @Override
    public String getTabExtra() {
        MethodTracer.i(41809);
        String tab1Name = PageAppManager.Companion.get().getTab1Name();
        MethodTracer.o(41809);
        return tab1Name;
    }

    /**
     * This replaces MainTab's default of true with the current tab-1 switch. The value is read
     * again on every call, so a later switch change shows up the next time it is asked.
     */
    @Override
    public boolean isTabVisible() {
        MethodTracer.i(41808);
        boolean isTab1SwitchOn = PageAppManager.Companion.get().isTab1SwitchOn();
        MethodTracer.o(41808);
        return isTab1SwitchOn;
    }


    @Override
    @Nullable
    public Fragment getNavFragment(String s) {
        MethodTracer.i(41807);
        Fragment homePageFragment = ModuleServiceUtil.HostService.service.getHomePageFragment();
        MethodTracer.o(41807);
        return homePageFragment;
    }
}
