package com.zentezo.hy.basic.router.provider;

/**
 * Marks a module service that ModuleServiceUtil hands out: whatever the component Router holds
 * under a service interface's simple name is read back as an IBaseService.
 */
public interface IBaseService {
}
