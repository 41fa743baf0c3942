/*
 * Copies name and strategy out of an appFunStrategy message, leaving name null and strategy 0 when
 * a field is absent or the message is null.
 */
package com.zentezo.hy.common.manager;

import com.zentezo.zalnera.ZalneRaBusiness;

public class AppFunStrategy {
    public String name;
    public int strategy;

    public AppFunStrategy(ZalneRaBusiness.appFunStrategy appFunStrategy) {
        if (appFunStrategy != null) {
            if (appFunStrategy.hasName()) {
                name = appFunStrategy.getName();
            }
            if (appFunStrategy.hasStrategy()) {
                strategy = appFunStrategy.getStrategy();
            }
        }
    }

    public String getName() {
        return name;
    }


    public int getStrategy() {
        return strategy;
    }


}
