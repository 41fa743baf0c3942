/*
 * Defines the message tab, keyed "4@tablocal", whose title comes from the common_message string
 * resource. Its extra label and visibility come from PageAppManager's local-tab name and switch
 * rather than a numbered tab entry. Its page is the message fragment from the home module service.
 */
package app.main.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.common.home.manager.PageAppManager;
import com.dorvinia.cylavik.commonbusiness.R;

public final class MessageTab extends MainTab {
    @Override
    public String getTabKey() {
        return "4@tablocal";
    }

    @Override
    public String getTitle() {
        MethodTracer.i(41816);
        String commonMessage = AnyExtKt.getString(R.string.common_message);
        MethodTracer.o(41816);
        return commonMessage;
    }


    /**
     * The label is fetched from the PageAppManager singleton on each call, so it reflects whatever
     * that manager holds at that moment.
     */
    @Override
    public String getTabExtra() {
        MethodTracer.i(41815);
        String localTabName = PageAppManager.Companion.get().getLocalTabName();
        MethodTracer.o(41815);
        return localTabName;
    }

    @Override
    public boolean isTabVisible() {
        MethodTracer.i(41814);
        boolean isLocalTabSwitchOn = PageAppManager.Companion.get().isLocalTabSwitchOn();
        MethodTracer.o(41814);
        return isLocalTabSwitchOn;
    }

    /**
     * The String argument is ignored. A null from the home service is passed straight through,
     * which the annotation allows.
     */
    @Override
    @Nullable
    public Fragment getNavFragment(String s) {
        MethodTracer.i(41813);
        Fragment ppHomeMessageFragment = ModuleServiceUtil.HomeService.homeModuleService.getPPHomeMessageFragment();
        MethodTracer.o(41813);
        return ppHomeMessageFragment;
    }
}
