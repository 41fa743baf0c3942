/*
 * Marker interface that gives the trend module its own IBaseDBService type, with no extra methods.
 */
package com.zentezo.hy.basic.router.provider.trend;

import com.zentezo.hy.basic.router.provider.IBaseDBService;

public interface ITrendModuleDBService extends IBaseDBService {

}
