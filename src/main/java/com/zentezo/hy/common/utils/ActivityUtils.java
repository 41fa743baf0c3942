/*
 * Builds or starts intents that lead into the app's main screens. It chooses between the home
 * module's navigation-bar activity and the host module's entry-point activity by whether
 * LzAppManager reports the app as activated. Activity classes come from the module services, and
 * every intent is created against the application context from AppContextHolder.
 */
package com.zentezo.hy.common.utils;

import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import app.common.AppContextHolder;
import app.core.LzAppManager;

public class ActivityUtils {
    public static String getNavBarActivityName() {
        MethodTracer.i(45276);
        String name = ModuleServiceUtil.HomeService.homeModuleService.getNavBarActivityClass().getName();
        MethodTracer.o(45276);
        return name;
    }

    public static Intent createLaunchIntent(Context context) {
        Intent intent;
        MethodTracer.i(45272);
        // When activated, the intent targets the nav-bar activity with extras for the home page
        // and no extra flags; otherwise it targets the entry-point activity with can_finish false,
        // nav_index 0 and the task flags.
        if (LzAppManager.getInstance().isActivated()) {
            intent = new Intent(AppContextHolder.getContext(), ModuleServiceUtil.HomeService.homeModuleService.getNavBarActivityClass());
            intent.putExtra("nav_type", 0);
            intent.putExtra("page_id", 100);
            intent.putExtra("show_pub_guide", false);
            intent.putExtra("delay_load", true);
            intent.putExtra("KEY_SHOW_RECORD_GUIDE", false);
        } else {
            intent = new Intent(AppContextHolder.getContext(), ModuleServiceUtil.HostService.hostModule.getEntryPointActivityClass());
            intent.putExtra("can_finish", false);
            intent.putExtra("nav_index", 0);
            // NEW_TASK | SINGLE_TOP | CLEAR_TOP
            intent.addFlags(872415232);
        }
        MethodTracer.o(45272);
        return intent;
    }

    public static Intent createNavBarIntent(Context context) {
        MethodTracer.i(45274);
        Intent intent = new Intent(AppContextHolder.getContext(), ModuleServiceUtil.HomeService.homeModuleService.getNavBarActivityClass());
        intent.putExtra("can_finish", false);
        intent.putExtra("nav_index", 0);
        // Same extras and flags as the non-activated branch of createLaunchIntent, but always
        // aimed at the nav-bar activity.
        intent.addFlags(872415232);
        MethodTracer.o(45274);
        return intent;
    }

    public static void startLaunchActivity(Context context) {
        MethodTracer.i(45275);
        Intent intent = new Intent(AppContextHolder.getContext(), LzAppManager.getInstance().isActivated() ? ModuleServiceUtil.HomeService.homeModuleService.getNavBarActivityClass() : ModuleServiceUtil.HostService.hostModule.getEntryPointActivityClass());
        intent.putExtra("can_finish", false);
        intent.putExtra("nav_index", 0);
        intent.addFlags(872415232);
        // Starting from the application context rather than an activity relies on the new-task
        // flag set above.
        AppContextHolder.getContext().startActivity(intent);
        MethodTracer.o(45275);
    }
}
