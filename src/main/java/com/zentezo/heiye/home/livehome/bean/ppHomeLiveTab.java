/*
 * Converts protocol tab messages into plain tab beans for multi-type lists: copyFrom takes one
 * business message and copyParentFrom maps a list of parent tabs in order.
 */
package com.zentezo.heiye.home.livehome.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

import fm.lizhi.hy.basic.protocol.HomeLiveParentTab;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

/**
 * 直播首页的标签数据
 *
 */
public class ppHomeLiveTab implements Item, ItemBean {

    public String exId;
    public String tabName;
    public String tabIcon;
    /**
     * Neither copy method sets this, so new tabs start at 0.
     */
    public int isSelected;

    public static ppHomeLiveTab copyFrom(ZalneRaBusiness.ppHomeLiveTab pb) {
        MethodTracer.i(33289);
        ppHomeLiveTab tab = new ppHomeLiveTab();
        // Fields the message lacks are left null rather than taking the message's default value.
        if (pb.hasExId()) {
            tab.exId = pb.getExId();
        }
        if (pb.hasTabName()) {
            tab.tabName = pb.getTabName();
        }
        if (pb.hasTabIcon()) {
            tab.tabIcon = pb.getTabIcon();
        }
        MethodTracer.o(33289);
        return tab;
    }

    public static List<ppHomeLiveTab> copyParentFrom(List<HomeLiveParentTab> tabs) {
        MethodTracer.i(33290);
        List<ppHomeLiveTab> parentTabs = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            ppHomeLiveTab tab = new ppHomeLiveTab();
            // The parent tab's tabId becomes exId; an empty input list yields an empty result.
            tab.exId = tabs.get(i).tabId;
            tab.tabName = tabs.get(i).tabName;
            tab.tabIcon = tabs.get(i).tabIcon;
            parentTabs.add(tab);
        }
        MethodTracer.o(33290);
        return parentTabs;
    }
}
