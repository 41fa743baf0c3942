/*
 * Resolves cross-module service interfaces through a component router, registering a module's
 * component on demand the first time one of its services is missing. getService2 asks the router
 * by the interface's simple name; getServiceOrRegister adds a one-time, lock-guarded registration
 * chosen by module key and then retries the lookup. The Holder classes wrap that call and fall
 * back to the component registry, keyed by the implementation class, when the router still has
 * nothing. The nested *Service classes store those results in static final fields when the class
 * is first used, and expose alias fields and a few delegating methods. The per-key initialized
 * flags are the shared state, and nothing here clears a flag once it is set, so each key is
 * registered at most once per process.
 */
package com.zentezo.hy.basic.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.bean.action.Action;

import app.ai.service.AiModuleServiceImpl;
import app.effect2.EffectModuleImpl;
import app.home.HomeModuleDbService;
import app.home.HomeModuleServiceImpl;
import app.live.impl.LiveCommonModuleImpl;
import app.live.impl.LiveJsFunctionImpl;
import app.live.impl.LiveModuleDbImpl;
import app.live.impl.LiveModuleImpl;
import app.live.impl.LivePlayerImpl;
import app.live.impl.MyLiveModuleImpl;
import app.predownload.FloatScreenPreDownloadService;
import app.registry.ComponentRegistry;
import fenvania.FenvaNiaService;
import app.social.SocialDBServiceImpl;
import app.social.SocialIMServiceImpl;
import app.social.SocialManagerServiceImpl;
import app.social.SocialServiceImpl;
import app.syrenor.SyreNorModule;
import app.syrenor.SquareModuleServiceImpl;
import accompany.service.AccompanyModuleServiceImpl;
import call.service.CallModuleService;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.router.provider.host.IAuthHelperService;
import com.zentezo.hy.basic.router.provider.host.IConnectBridgeService;
import com.zentezo.hy.basic.router.provider.host.IHostModuleDBService;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.router.provider.host.ILzAppMgrService;
import com.zentezo.hy.basic.router.provider.ai.IAIModuleService;
import com.zentezo.hy.basic.router.provider.home.IHomeModuleDBService;
import com.zentezo.hy.basic.router.provider.home.IHomeModuleService;
import com.zentezo.hy.basic.router.provider.hyEffect.BasicIHYEffectModuleService;
import com.zentezo.hy.basic.router.provider.hyResourcePreDownload.BasicIHYResourcePreDownloadModuleService;
import com.zentezo.hy.basic.router.provider.hyFenvaNia.BasicIHYFenvaNiaModuleService;
import com.zentezo.hy.basic.router.provider.hyView.BasicIHYViewModuleService;
import com.zentezo.hy.basic.router.provider.norvirio.BasicIHYCallModuleService;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.router.provider.live.ILiveJsFunctionService;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.basic.router.provider.live.IMyLiveModuleService;
import com.zentezo.hy.basic.router.provider.live.db.ILiveModuleDBService;
import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;
import com.zentezo.hy.basic.router.provider.social.ISocialManagerModuleService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleIMService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleService;
import com.zentezo.hy.basic.router.provider.square.BasicISyreNorModuleService;
import com.zentezo.hy.basic.router.provider.square.BasicISquareModuleService;
import com.zentezo.hy.basic.router.provider.user.IUserModuleService;
import com.luojilab.component.componentlib.router.Router;
import com.dorvinia.cylavik.lzlogan.Logz;
import login.LoginModuleImpl;
import user.module.UserModuleServiceImpl;
import app.view.service.HYViewModuleServiceImpl;

public class ModuleServiceUtil {

    /**
     * One flag per module key of getServiceOrRegister; in this class each is read and set only
     * inside the synchronized block for its key. They are public, and volatile makes a set visible
     * to any other thread that reads them without that lock.
     */
    public static volatile boolean hostInitialized = false;
    public static volatile boolean socialInitialized = false;
    public static volatile boolean liveInitialized = false;
    public static volatile boolean loginInitialized = false;
    public static volatile boolean accompanyInitialized = false;
    public static volatile boolean homeInitialized = false;
    public static volatile boolean userInitialized = false;
    public static volatile boolean aiInitialized = false;
    public static volatile boolean norviRioInitialized = false;
    public static volatile boolean hyResourcePreDownloadInitialized = false;
    public static volatile boolean hyFenvaNiaInitialized = false;
    public static volatile boolean squareInitialized = false;
    public static volatile boolean hyViewInitialized = false;
    public static volatile boolean hyEffectInitialized = false;

    /**
     * The router is keyed by the interface's simple name only, so IHomeModuleService.class looks
     * up "IHomeModuleService"; two interfaces with the same simple name in different packages
     * would share one key.
     */
    public static IBaseService getService2(Class service) {
        MethodTracer.i(48469);
        // A null class returns null without touching the router, and getServiceOrRegister relies
        // on this to short-circuit.
        if (service == null) {
            MethodTracer.o(48469);
            return null;
        }
        // The cast to IBaseService throws ClassCastException if the router holds an object under
        // this name that does not implement it; a missing entry passes through as null.
        IBaseService baseService = (IBaseService) Router.getInstance().getService(service.getSimpleName());
        // Every exit pairs MethodTracer.o with the same id given to MethodTracer.i, so any new
        // return path needs its own o call before it.
        MethodTracer.o(48469);
        return baseService;
    }

    /**
     * Looks up first and registers only on a miss, then looks up again. For example, with
     * IAIModuleService and "AI": if the first lookup is null and aiInitialized is false, the flag
     * is set, the AI component is registered, and the second lookup returns whatever that
     * registration put in the router.
     */
    public static IBaseService getServiceOrRegister(Class service, String serviceFrom) {
        MethodTracer.i(48468);
        // The null check on service comes before serviceFrom is used, so a null class never
        // reaches the switch.
        if (service == null) {
            MethodTracer.o(48468);
            return null;
        }
        IBaseService baseService = getService2(service);
        // Fast path: a service that is already registered costs one router lookup and no lock.
        if (baseService != null) {
            MethodTracer.o(48468);
            return baseService;
        }
        // 服务未找到时，按模块名注册对应组件后再次查找
        switch (serviceFrom) {
            case "Host":
                // Referencing HostService.class does not initialize that class, so taking this
                // lock does not run its static lookups. Each key has its own lock, so
                // registrations for different modules do not wait on each other, while concurrent
                // callers for the same key wait until registerComponent returns.
                synchronized (HostService.class) {
                    if (!hostInitialized) {
                        Logz.tag("ModuleServiceUtil").d("HostService");
                        // The flag is set before registering, so registration is attempted at most
                        // once per key whatever its outcome. Because monitors are reentrant, a
                        // nested call for the same key on this thread during registration sees the
                        // flag and does not register again.
                        hostInitialized = true;
                        // The component is named by a string, so renaming that class means
                        // updating this literal; the compiler does not check it.
                        Router.registerComponent("com.dorvinia.cylavik.applike.HostAppLike");
                    }
                }
                break;
            case "Home":
                synchronized (HomeService.class) {
                    if (!homeInitialized) {
                        Logz.tag("ModuleServiceUtil").d("HomeAppLike");
                        homeInitialized = true;
                        Router.registerComponent("com.zentezo.heiye.home.applike.HomeAppLike");
                    }
                }
                break;
            case "AI":
                synchronized (AIService.class) {
                    if (!aiInitialized) {
                        Logz.tag("ModuleServiceUtil").d("AiAppLike");
                        aiInitialized = true;
                        Router.registerComponent("com.zentezo.hy.ai.applike.AIAppLike");
                    }
                }
                break;
            case "User":
                synchronized (UserService.class) {
                    if (!userInitialized) {
                        Logz.tag("ModuleServiceUtil").d("UserAppLike");
                        userInitialized = true;
                        Router.registerComponent("com.zentezo.heiye.mine.common.router.appLike.MineAppLike");
                    }
                }
                break;
            case "Live":
                // Six Live services share this key: the first miss registers the component, and
                // later misses skip straight to the second lookup.
                synchronized (LiveService.class) {
                    if (!liveInitialized) {
                        Logz.tag("ModuleServiceUtil").d("LiveAppLike");
                        liveInitialized = true;
                        Router.registerComponent("com.zentezo.hy.live.component.common.router.applike.LiveAppLike");
                    }
                }
                break;
            case "Social":
                synchronized (SocialService.class) {
                    if (!socialInitialized) {
                        Logz.tag("ModuleServiceUtil").d("SocialAppLike");
                        socialInitialized = true;
                        Router.registerComponent("com.dorvinia.cylavik.socialbusiness.applike.SocialAppLike");
                    }
                }
                break;
            case "Login":
                synchronized (LoginService.class) {
                    if (!loginInitialized) {
                        Logz.tag("ModuleServiceUtil").d("LoginAppLike");
                        loginInitialized = true;
                        Router.registerComponent("com.zalnera.login.applike.LoginAppLike");
                    }
                }
                break;
            case "Accompany":
                synchronized (AccompanyService.class) {
                    if (!accompanyInitialized) {
                        Logz.tag("ModuleServiceUtil").d("AccompanyAppLike");
                        accompanyInitialized = true;
                        Router.registerComponent("com.zentezo.heiye.accompany.common.router.appLike.AccompanyAppLike");
                    }
                }
                break;
            case "HYEffect":
                synchronized (HYEffectService.class) {
                    if (!hyEffectInitialized) {
                        Logz.tag("ModuleServiceUtil").d("HYEffectAppLike");
                        hyEffectInitialized = true;
                        Router.registerComponent("com.zentezo.hy.effect.router.applike.HYEffectAppLike");
                    }
                }
                break;
            case "NorviRio":
                synchronized (NorviRioService.class) {
                    if (!norviRioInitialized) {
                        Logz.tag("ModuleServiceUtil").d("NorviRioAppLike");
                        norviRioInitialized = true;
                        Router.registerComponent("com.zentezo.hy.call.router.applike.NorviRioAppLike");
                    }
                }
                break;
            case "HYResourcePreDownload":
                // The lock here is HYResourcePreDownloadModuleService.class, whose static field
                // reaches this branch through its holder on first use.
                synchronized (HYResourcePreDownloadModuleService.class) {
                    if (!hyResourcePreDownloadInitialized) {
                        Logz.tag("ModuleServiceUtil").d("HYResourcePreDownloadAppLike");
                        hyResourcePreDownloadInitialized = true;
                        Router.registerComponent("com.zentezo.hy.resource.pre.download.router.applike.HYResourcePreDownloadAppLike");
                    }
                }
                break;
            case "HYFenvaNia":
                synchronized (HYFenvaNiaModuleService.class) {
                    if (!hyFenvaNiaInitialized) {
                        Logz.tag("ModuleServiceUtil").d("HYFenvaNiaLike");
                        hyFenvaNiaInitialized = true;
                        Router.registerComponent("com.zentezo.hy.small.game.router.applike.HYFenvaNiaLike");
                    }
                }
                break;
            case "Square":
                // Both the Square and SyreNor getters use the "Square" key, so whichever misses
                // first registers the component for both.
                synchronized (SquareModuleService.class) {
                    if (!squareInitialized) {
                        Logz.tag("ModuleServiceUtil").d("SquareAppLike");
                        squareInitialized = true;
                        Router.registerComponent("com.zentezo.heiye.square.router.applike.SquareAppLike");
                    }
                }
                break;
            case "HYView":
                synchronized (HYViewService.class) {
                    if (!hyViewInitialized) {
                        Logz.tag("ModuleServiceUtil").d("HYViewAppLike");
                        hyViewInitialized = true;
                        Router.registerComponent("com.zentezo.hy.view.router.applike.HYViewAppLike");
                    }
                }
                break;
            // An unknown key registers nothing; the second lookup can then find a service only if
            // some other path registered it in the meantime.
            default:
                break;
        }
        // This can still be null after a registration; the holders handle that with their registry
        // fallback, while HostService keeps the null.
        IBaseService registeredService = getService2(service);
        MethodTracer.o(48468);
        return registeredService;
    }

    /**
     * Both getters share the "Square" key and its flag, so after the first registration attempt
     * the other one only does lookups.
     */
    public static class SquareServiceHolder {
        /**
         * Square模块service，可对模块进行懒加载
         */
        public static BasicISquareModuleService getSquareModuleService() {
            MethodTracer.i(48465);
            // The router is tried first, with registration on a miss; the registry is consulted
            // only when that result is null.
            BasicISquareModuleService service = (BasicISquareModuleService) ModuleServiceUtil.getServiceOrRegister(BasicISquareModuleService.class, "Square");
            // The fallback is keyed by the implementation class, not by the interface, so the cast
            // to the interface must match what the registry returns for that class.
            BasicISquareModuleService result = service != null ? service : (BasicISquareModuleService) ComponentRegistry.INSTANCE.getCachedInstance(SquareModuleServiceImpl.class);
            MethodTracer.o(48465);
            return result;
        }


        /**
         * Uses the "Square" key, so it never registers a separate component for this service.
         */
        public static BasicISyreNorModuleService getSyreNorModuleService() {
            MethodTracer.i(48466);
            BasicISyreNorModuleService service = (BasicISyreNorModuleService) ModuleServiceUtil.getServiceOrRegister(BasicISyreNorModuleService.class, "Square");
            BasicISyreNorModuleService result = service != null ? service : (BasicISyreNorModuleService) ComponentRegistry.INSTANCE.getCachedInstance(SyreNorModule.class);
            MethodTracer.o(48466);
            return result;
        }
    }


    public static class HYViewServiceHolder {
        /**
         * HYView模块service，可对模块进行懒加载
         */
        public static BasicIHYViewModuleService getHYViewModuleService() {
            MethodTracer.i(48451);
            // The router result wins when present; otherwise the registry lookup by
            // HYViewModuleServiceImpl decides the result.
            BasicIHYViewModuleService service = (BasicIHYViewModuleService) ModuleServiceUtil.getServiceOrRegister(BasicIHYViewModuleService.class, "HYView");
            BasicIHYViewModuleService result = service != null ? service : (BasicIHYViewModuleService) ComponentRegistry.INSTANCE.getCachedInstance(HYViewModuleServiceImpl.class);
            MethodTracer.o(48451);
            return result;
        }
    }

    public static class HYFenvaNiaServiceHolder {
        /**
         * HYSmallGame模块service，可对模块进行懒加载
         */
        public static BasicIHYFenvaNiaModuleService getHYFenvaNiaModuleService() {
            MethodTracer.i(48450);
            // Registers under "HYFenvaNia" on a miss, then falls back to the registry entry for
            // FenvaNiaService.
            BasicIHYFenvaNiaModuleService service = (BasicIHYFenvaNiaModuleService) ModuleServiceUtil.getServiceOrRegister(BasicIHYFenvaNiaModuleService.class, "HYFenvaNia");
            BasicIHYFenvaNiaModuleService result = service != null ? service : (BasicIHYFenvaNiaModuleService) ComponentRegistry.INSTANCE.getCachedInstance(FenvaNiaService.class);
            MethodTracer.o(48450);
            return result;
        }
    }

    public static class HYResourcePreDownloadServiceHolder {
        /**
         * HYResourcePreDownload模块service，可对模块进行懒加载
         */
        public static BasicIHYResourcePreDownloadModuleService getHYResourcePreDownloadModuleService() {
            MethodTracer.i(48449);
            // The fallback class is FloatScreenPreDownloadService, so a null from the router
            // yields that registry entry for this interface.
            BasicIHYResourcePreDownloadModuleService service = (BasicIHYResourcePreDownloadModuleService) ModuleServiceUtil.getServiceOrRegister(BasicIHYResourcePreDownloadModuleService.class, "HYResourcePreDownload");
            BasicIHYResourcePreDownloadModuleService result = service != null ? service : (BasicIHYResourcePreDownloadModuleService) ComponentRegistry.INSTANCE.getCachedInstance(FloatScreenPreDownloadService.class);
            MethodTracer.o(48449);
            return result;
        }
    }

    public static class HYEffectServiceHolder {
        /**
         * HYEffect模块service，可对模块进行懒加载
         */
        public static BasicIHYEffectModuleService getHYEffectModuleService() {
            MethodTracer.i(48448);
            BasicIHYEffectModuleService service = (BasicIHYEffectModuleService) ModuleServiceUtil.getServiceOrRegister(BasicIHYEffectModuleService.class, "HYEffect");
            BasicIHYEffectModuleService result = service != null ? service : (BasicIHYEffectModuleService) ComponentRegistry.INSTANCE.getCachedInstance(EffectModuleImpl.class);
            MethodTracer.o(48448);
            return result;
        }
    }

    public static class NorviRioServiceHolder {
        /**
         * HYCall模块service，可对模块进行懒加载
         */
        public static BasicIHYCallModuleService getNorviRioModuleService() {
            MethodTracer.i(48447);
            // Key "NorviRio" and lock NorviRioService.class guard registration; the fallback is
            // the registry entry for CallModuleService.
            BasicIHYCallModuleService service = (BasicIHYCallModuleService) ModuleServiceUtil.getServiceOrRegister(BasicIHYCallModuleService.class, "NorviRio");
            BasicIHYCallModuleService result = service != null ? service : (BasicIHYCallModuleService) ComponentRegistry.INSTANCE.getCachedInstance(CallModuleService.class);
            MethodTracer.o(48447);
            return result;
        }
    }


    public static class AccompanyServiceHolder {
        /**
         * Accompany模块service，可对模块进行懒加载
         */
        public static IAccompanyModuleService getAccompanyModuleService() {
            MethodTracer.i(48446);
            // Same pattern as the other holders: router lookup with one-time registration under
            // "Accompany", then the registry by implementation class.
            IAccompanyModuleService service = (IAccompanyModuleService) ModuleServiceUtil.getServiceOrRegister(IAccompanyModuleService.class, "Accompany");
            IAccompanyModuleService result = service != null ? service : (IAccompanyModuleService) ComponentRegistry.INSTANCE.getCachedInstance(AccompanyModuleServiceImpl.class);
            MethodTracer.o(48446);
            return result;
        }
    }

    public static class AIServiceHolder {
        /**
         * AI模块service，可对模块进行懒加载
         */
        public static IAIModuleService getAIModuleService() {
            MethodTracer.i(48445);
            // A miss under "AI" registers the AI component once; any later null here goes straight
            // to the registry fallback.
            IAIModuleService service = (IAIModuleService) ModuleServiceUtil.getServiceOrRegister(IAIModuleService.class, "AI");
            IAIModuleService result = service != null ? service : (IAIModuleService) ComponentRegistry.INSTANCE.getCachedInstance(AiModuleServiceImpl.class);
            MethodTracer.o(48445);
            return result;
        }
    }

    public static class HomeServiceHolder {
        /**
         * Home模块service，可对模块进行懒加载
         */
        public static IHomeModuleService getHomeModuleService() {
            MethodTracer.i(48452);
            // The first Home getter to miss registers the component; the other then only repeats
            // lookups.
            IHomeModuleService service = (IHomeModuleService) ModuleServiceUtil.getServiceOrRegister(IHomeModuleService.class, "Home");
            IHomeModuleService result = service != null ? service : (IHomeModuleService) ComponentRegistry.INSTANCE.getCachedInstance(HomeModuleServiceImpl.class);
            MethodTracer.o(48452);
            return result;
        }

        /**
         * Shares the "Home" key with getHomeModuleService, so it never triggers a second Home
         * registration.
         */
        public static IHomeModuleDBService getHomeModuleDBService() {
            MethodTracer.i(48453);
            IHomeModuleDBService service = (IHomeModuleDBService) ModuleServiceUtil.getServiceOrRegister(IHomeModuleDBService.class, "Home");
            IHomeModuleDBService result = service != null ? service : (IHomeModuleDBService) ComponentRegistry.INSTANCE.getCachedInstance(HomeModuleDbService.class);
            MethodTracer.o(48453);
            return result;
        }
    }

    public static class UserServiceHolder {
        /**
         * user模块service，可对模块进行懒加载
         */
        public static IUserModuleService getUserModuleService() {
            MethodTracer.i(48467);
            // The "User" key guards registration; if the router still has nothing,
            // UserModuleServiceImpl keys the registry fallback.
            IUserModuleService service = (IUserModuleService) ModuleServiceUtil.getServiceOrRegister(IUserModuleService.class, "User");
            IUserModuleService result = service != null ? service : (IUserModuleService) ComponentRegistry.INSTANCE.getCachedInstance(UserModuleServiceImpl.class);
            MethodTracer.o(48467);
            return result;
        }
    }

    /**
     * Every getter here passes "Live", so calling any one first decides when the Live component is
     * registered; each has its own registry fallback class.
     */
    public static class LiveServiceHolder {
        /**
         * live模块 common service，可对模块进行懒加载
         */
        public static ILiveCommonModuleService getLiveCommonModuleService() {
            MethodTracer.i(48454);
            ILiveCommonModuleService service = (ILiveCommonModuleService) ModuleServiceUtil.getServiceOrRegister(ILiveCommonModuleService.class, "Live");
            ILiveCommonModuleService result = service != null ? service : (ILiveCommonModuleService) ComponentRegistry.INSTANCE.getCachedInstance(LiveCommonModuleImpl.class);
            MethodTracer.o(48454);
            return result;
        }

        /**
         * live模块 service，可对模块进行懒加载
         */
        public static ILiveModuleService getLiveModuleService() {
            MethodTracer.i(48455);
            ILiveModuleService service = (ILiveModuleService) ModuleServiceUtil.getServiceOrRegister(ILiveModuleService.class, "Live");
            ILiveModuleService result = service != null ? service : (ILiveModuleService) ComponentRegistry.INSTANCE.getCachedInstance(LiveModuleImpl.class);
            MethodTracer.o(48455);
            return result;
        }

        public static IMyLiveModuleService getMyLiveModuleService() {
            MethodTracer.i(48456);
            IMyLiveModuleService service = (IMyLiveModuleService) ModuleServiceUtil.getServiceOrRegister(IMyLiveModuleService.class, "Live");
            IMyLiveModuleService result = service != null ? service : (IMyLiveModuleService) ComponentRegistry.INSTANCE.getCachedInstance(MyLiveModuleImpl.class);
            MethodTracer.o(48456);
            return result;
        }

        /**
         * Like the other Live getters, it only looks up after the first registration attempt and
         * falls back to the LivePlayerImpl registry entry.
         */
        public static ILivePlayerService getLivePlayerService() {
            MethodTracer.i(48457);
            ILivePlayerService service = (ILivePlayerService) ModuleServiceUtil.getServiceOrRegister(ILivePlayerService.class, "Live");
            ILivePlayerService result = service != null ? service : (ILivePlayerService) ComponentRegistry.INSTANCE.getCachedInstance(LivePlayerImpl.class);
            MethodTracer.o(48457);
            return result;
        }

        public static ILiveJsFunctionService getLiveJsFunctionService() {
            MethodTracer.i(48458);
            ILiveJsFunctionService service = (ILiveJsFunctionService) ModuleServiceUtil.getServiceOrRegister(ILiveJsFunctionService.class, "Live");
            ILiveJsFunctionService result = service != null ? service : (ILiveJsFunctionService) ComponentRegistry.INSTANCE.getCachedInstance(LiveJsFunctionImpl.class);
            MethodTracer.o(48458);
            return result;
        }

        /**
         * The DB service goes through the same "Live" key as the runtime services, so it cannot be
         * registered on its own.
         */
        public static ILiveModuleDBService getLiveModuleDBService() {
            MethodTracer.i(48459);
            ILiveModuleDBService service = (ILiveModuleDBService) ModuleServiceUtil.getServiceOrRegister(ILiveModuleDBService.class, "Live");
            ILiveModuleDBService result = service != null ? service : (ILiveModuleDBService) ComponentRegistry.INSTANCE.getCachedInstance(LiveModuleDbImpl.class);
            MethodTracer.o(48459);
            return result;
        }
    }

    public static class LoginServiceHolder {
        /**
         * Login模块service，可对模块进行懒加载
         */
        public static ILoginModuleService getLoginModuleService() {
            MethodTracer.i(48460);
            // A miss registers under "Login"; a null router result then yields the registry entry
            // for LoginModuleImpl.
            ILoginModuleService service = (ILoginModuleService) ModuleServiceUtil.getServiceOrRegister(ILoginModuleService.class, "Login");
            ILoginModuleService result = service != null ? service : (ILoginModuleService) ComponentRegistry.INSTANCE.getCachedInstance(LoginModuleImpl.class);
            MethodTracer.o(48460);
            return result;
        }
    }


    /**
     * All four getters pass "Social", so the one called first triggers the single Social
     * registration.
     */
    public static class SocialServiceHolder {

        /**
         * Returns the router's DB service when present, otherwise the registry entry for
         * SocialDBServiceImpl.
         */
        public static ISocialModuleDBService getSocialModuleDBService() {
            MethodTracer.i(48462);
            ISocialModuleDBService service = (ISocialModuleDBService) ModuleServiceUtil.getServiceOrRegister(ISocialModuleDBService.class, "Social");
            ISocialModuleDBService result = service != null ? service : (ISocialModuleDBService) ComponentRegistry.INSTANCE.getCachedInstance(SocialDBServiceImpl.class);
            MethodTracer.o(48462);
            return result;
        }

        public static ISocialModuleIMService getSocialModuleIMService() {
            MethodTracer.i(48463);
            ISocialModuleIMService service = (ISocialModuleIMService) ModuleServiceUtil.getServiceOrRegister(ISocialModuleIMService.class, "Social");
            ISocialModuleIMService result = service != null ? service : (ISocialModuleIMService) ComponentRegistry.INSTANCE.getCachedInstance(SocialIMServiceImpl.class);
            MethodTracer.o(48463);
            return result;
        }

        public static ISocialModuleService getSocialModuleService() {
            MethodTracer.i(48461);
            ISocialModuleService service = (ISocialModuleService) ModuleServiceUtil.getServiceOrRegister(ISocialModuleService.class, "Social");
            ISocialModuleService result = service != null ? service : (ISocialModuleService) ComponentRegistry.INSTANCE.getCachedInstance(SocialServiceImpl.class);
            MethodTracer.o(48461);
            return result;
        }

        /**
         * Social模块 manager service，可对模块进行懒加载
         */
        public static ISocialManagerModuleService getSocialManagerModuleService() {
            // The manager service falls back to the registry entry for SocialManagerServiceImpl
            // when the router result is null.
            MethodTracer.i(48464);
            ISocialManagerModuleService service = (ISocialManagerModuleService) ModuleServiceUtil.getServiceOrRegister(ISocialManagerModuleService.class, "Social");
            ISocialManagerModuleService result = service != null ? service : (ISocialManagerModuleService) ComponentRegistry.INSTANCE.getCachedInstance(SocialManagerServiceImpl.class);
            MethodTracer.o(48464);
            return result;
        }
    }

    /**
     * The module services as static fields, one class per module key. A class is initialized on
     * its first use, so each module is looked up (and registered) only when something reads one
     * of its fields. These classes are also the locks getServiceOrRegister takes per module.
     */
    public static class HostService {
        /**
         * Fields initialize in declaration order, so this first lookup is the one that registers
         * the Host component; the rest only do lookups. If an initializer throws, the class fails
         * with ExceptionInInitializerError and later uses throw NoClassDefFoundError.
         */
        public static final IActionService actionService = (IActionService) ModuleServiceUtil.getServiceOrRegister(IActionService.class, "Host");
        public static final IConnectBridgeService connectBridgeService = (IConnectBridgeService) ModuleServiceUtil.getServiceOrRegister(IConnectBridgeService.class, "Host");
        /**
         * Unlike the other *Service classes, HostService calls getServiceOrRegister directly, so
         * it has no registry fallback and a null here stays null for the life of the class.
         */
        public static final IHostModuleDBService dbService = (IHostModuleDBService) ModuleServiceUtil.getServiceOrRegister(IHostModuleDBService.class, "Host");
        public static final IHostModuleService service = (IHostModuleService) ModuleServiceUtil.getServiceOrRegister(IHostModuleService.class, "Host");
        /**
         * Each alias must follow the field it copies, since a static final field cannot read a
         * later one by its simple name; all these names hold the same object as service.
         */
        public static final IHostModuleService module = service, hostModule = service, instance = service, hostModuleService = service;
        public static final IHostModuleService hostConfig = service, floatViewService = service, bootModuleService = service;
        public static final IHostModuleService host = service, hostProvider = service, config = service;
        /**
         * live holds the same object as actionService, so it has the IActionService type, not a
         * Live service type.
         */
        public static final IActionService live = actionService;
        public static final IHostModuleService INSTANCE = service, hostService = service, hostCommonService = service, actionEngine = service, actionRouter = service, bottomView = service, giftService = service;
        public static final IHostModuleService action = service, actionHandler = service, actionModule = service, pushModule = service, SERVICE = service, hostActionService = service, webViewService = service, appConfigService = service, provider = service;
        /**
         * Both names refer to the single IHostModuleDBService object looked up above.
         */
        public static final IHostModuleDBService hostModuleDBService = dbService, dB = dbService;
        /**
         * Looked up after the alias block; by then the Host flag is already set, so this is only a
         * router lookup.
         */
        public static final IAuthHelperService authHelperService = (IAuthHelperService) ModuleServiceUtil.getServiceOrRegister(IAuthHelperService.class, "Host");
        public static final IAuthHelperService authModuleService = authHelperService, userLevelService = authHelperService;
        public static final ILzAppMgrService appMgrService = (ILzAppMgrService) ModuleServiceUtil.getServiceOrRegister(ILzAppMgrService.class, "Host");
        public static final ILzAppMgrService appService = appMgrService;

        /**
         * Calling this static method first initializes HostService, which runs every lookup above;
         * if service ended up null, the call throws NullPointerException.
         */
        public static void addFloatViewToBaseActivity(Activity activity) {
            service.addFloatViewToBaseActivity(activity);
        }

        /**
         * Forwards all five arguments unchanged to the action service resolved at class
         * initialization.
         */
        public static Intent getActionIntent(Action action, Context context, String source, int requestCode, int flags) {
            return actionService.getActionIntent(action, context, source, requestCode, flags);
        }
    }

    /**
     * Resolved through HomeServiceHolder, so unlike HostService these fields get the registry
     * fallback when the router has nothing.
     */
    public static class HomeService {
        public static final IHomeModuleService homeModuleService = HomeServiceHolder.getHomeModuleService();
        public static final IHomeModuleService service = homeModuleService, homeModule = homeModuleService, homeService = homeModuleService, module = homeModuleService;
        /**
         * The Home key is already flagged by the lookup above, so this one only does lookups and
         * the registry fallback.
         */
        public static final IHomeModuleDBService dbService = HomeServiceHolder.getHomeModuleDBService();
    }

    public static class AIService {
        public static final IAIModuleService aiModuleService = AIServiceHolder.getAIModuleService();
        public static final IAIModuleService service = aiModuleService, SERVICE = aiModuleService;
    }

    public static class UserService {
        /**
         * The single lookup runs when UserService is first used; every alias below holds this same
         * object.
         */
        public static final IUserModuleService userModuleService = UserServiceHolder.getUserModuleService();
        public static final IUserModuleService service = userModuleService, userService = userModuleService, userModule = userModuleService, module = userModuleService;
        public static final IUserModuleService instance = userModuleService, INSTANCE = userModuleService, SERVICE = userModuleService, user = userModuleService, userProvider = userModuleService;
    }

    /**
     * The six lookups run in declaration order, so the common service's lookup is the one that
     * registers the Live component.
     */
    public static class LiveService {
        public static final ILiveCommonModuleService liveCommonModuleService = LiveServiceHolder.getLiveCommonModuleService();
        public static final ILiveModuleService liveModuleService = LiveServiceHolder.getLiveModuleService();
        public static final IMyLiveModuleService myLiveModuleService = LiveServiceHolder.getMyLiveModuleService();
        public static final ILivePlayerService livePlayerService = LiveServiceHolder.getLivePlayerService();
        public static final ILiveJsFunctionService liveJsFunctionService = LiveServiceHolder.getLiveJsFunctionService();
        public static final ILiveModuleDBService dbService = LiveServiceHolder.getLiveModuleDBService();
        /**
         * The aliases group by type: these names all hold the common service object, whatever
         * their names suggest.
         */
        public static final ILiveCommonModuleService liveCommonModule = liveCommonModuleService, commonModuleService = liveCommonModuleService, liveService = liveCommonModuleService, liveStateService = liveCommonModuleService, liveMsgService = liveCommonModuleService, liveHomeService = liveCommonModuleService;
        public static final ILiveModuleService openLiveService = liveModuleService, liveStudioService = liveModuleService;
        public static final IMyLiveModuleService liveRoomService = myLiveModuleService;
        public static final ILivePlayerService livePropertiesService = livePlayerService, livePlayerHelper = livePlayerService;
        public static final ILiveCommonModuleService service = liveCommonModuleService, SERVICE = liveCommonModuleService, instance = liveCommonModuleService, floatScreenService = liveCommonModuleService;
        public static final ILiveModuleService singService = liveModuleService, liveModule = liveModuleService;
        public static final ILiveCommonModuleService INSTANCE = liveCommonModuleService, module = liveCommonModuleService, myLiveModule = liveCommonModuleService;
        /**
         * These four names hold the player service object, not the common one.
         */
        public static final ILivePlayerService liveRoomInfoService = livePlayerService, liveInfoModule = livePlayerService, player = livePlayerService, moduleService = livePlayerService;
        public static final ILiveJsFunctionService DIALOG_SERVICE = liveJsFunctionService;
    }

    public static class SocialService {
        /**
         * The module service is resolved first here, so it is this lookup that registers the
         * Social component, even though the holder declares the DB getter first.
         */
        public static final ISocialModuleService socialModuleService = SocialServiceHolder.getSocialModuleService();
        public static final ISocialModuleService socialModule = socialModuleService, INSTANCE = socialModuleService;
        public static final ISocialModuleIMService socialModuleIMService = SocialServiceHolder.getSocialModuleIMService();
        public static final ISocialModuleIMService imService = socialModuleIMService, socialService = socialModuleIMService, SERVICE = socialModuleIMService, reportService = socialModuleIMService;
        public static final ISocialManagerModuleService socialManagerModuleService = SocialServiceHolder.getSocialManagerModuleService();
        /**
         * All names on this line hold the manager service object resolved just above.
         */
        public static final ISocialManagerModuleService socialManagerService = socialManagerModuleService, A = socialManagerModuleService, service = socialManagerModuleService;
        public static final ISocialModuleDBService dbService = SocialServiceHolder.getSocialModuleDBService();
        public static final ISocialModuleDBService dbModule = dbService, instance = dbService, socialModuleDBService = dbService;
    }

    public static class LoginService {
        public static final ILoginModuleService loginModuleService = LoginServiceHolder.getLoginModuleService();
        public static final ILoginModuleService loginModule = loginModuleService, service = loginModuleService, loginService = loginModuleService, module = loginModuleService, popupListener = loginModuleService;
    }

    public static class AccompanyService {
        public static final IAccompanyModuleService accompanyModuleService = AccompanyServiceHolder.getAccompanyModuleService();
        public static final IAccompanyModuleService service = accompanyModuleService, accompanyService = accompanyModuleService, provider = accompanyModuleService, accompanyModule = accompanyModuleService;
    }

    public static class HYEffectService {
        /**
         * A static method call initializes the class first, so the first call to any method below
         * performs the lookup and possible registration.
         */
        public static final BasicIHYEffectModuleService service = HYEffectServiceHolder.getHYEffectModuleService();
        public static final BasicIHYEffectModuleService effectService = service, giftEffectService = service, moduleService = service, instance = service;

        /**
         * Each delegate calls the cached service and throws NullPointerException if the holder
         * returned null.
         */
        public static String processPagEffectText(String text) {
            return service.processPagEffectText(text);
        }

        public static String createNormalEffectTraceId() {
            return service.createNormalEffectTraceId();
        }

        public static String createSvgaMonitorTraceId() {
            return service.createSvgaMonitorTraceId();
        }
    }

    public static class NorviRioService {
        /**
         * Resolved once at class initialization; service is the same object under a second name.
         */
        public static final BasicIHYCallModuleService norviRioModuleService = NorviRioServiceHolder.getNorviRioModuleService();
        public static final BasicIHYCallModuleService service = norviRioModuleService;
    }

    public static class HYResourcePreDownloadModuleService {
        /**
         * engine is only a second name for the same service object.
         */
        public static final BasicIHYResourcePreDownloadModuleService service = HYResourcePreDownloadServiceHolder.getHYResourcePreDownloadModuleService();
        public static final BasicIHYResourcePreDownloadModuleService engine = service;
    }

    public static class HYFenvaNiaModuleService {
        /**
         * The only field here; reading it first triggers the holder call and possible "HYFenvaNia"
         * registration.
         */
        public static final BasicIHYFenvaNiaModuleService service = HYFenvaNiaServiceHolder.getHYFenvaNiaModuleService();
    }

    public static class SquareModuleService {
        public static final BasicISquareModuleService squareModuleService = SquareServiceHolder.getSquareModuleService();
        public static final BasicISquareModuleService module = squareModuleService;
        /**
         * dbService has the SyreNor type and is resolved under the "Square" key after module, so
         * by then registration has already been attempted.
         */
        public static final BasicISyreNorModuleService dbService = SquareServiceHolder.getSyreNorModuleService();
    }

    public static class HYViewService {
        public static final BasicIHYViewModuleService service = HYViewServiceHolder.getHYViewModuleService();

        /**
         * The first call initializes HYViewService and resolves service; the result is whatever
         * that service returns.
         */
        public static boolean usePhotoPicker4WebView() {
            return service.usePhotoPicker4WebView();
        }
    }
}
