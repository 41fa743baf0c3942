/*
 * Reading the login service field gives a LoginModuleServiceImpl, and getServiceOrRegister for
 * that interface and the "Login" module hands back the same instance. Asking for a module name
 * that provides no service gives null.
 */
package com.zentezo.hy.basic.router;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.login.module.LoginModuleServiceImpl;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ModuleServiceUtil hands out a module's service, registering the module the first time. */
@RunWith(RobolectricTestRunner.class)
public class ModuleServiceUtilTest {

    @Test
    public void theLoginModuleServiceIsRegisteredByItsModuleAndHandedOut() {
        ILoginModuleService service = ModuleServiceUtil.LoginService.loginModuleService;

        assertTrue(service instanceof LoginModuleServiceImpl);
        // assertSame: it must be the same instance, not a second one.
        assertSame(service, ModuleServiceUtil.getServiceOrRegister(ILoginModuleService.class, "Login"));
    }

    @Test
    public void aServiceNoModuleProvidesIsNull() {
        assertNull(ModuleServiceUtil.getServiceOrRegister(IBaseService.class, "NoSuchModule"));
    }
}
