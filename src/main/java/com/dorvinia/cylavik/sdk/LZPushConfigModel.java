/*
 * Holds push settings for seven vendor channels plus an int defaultChanel, in a Serializable model
 * with plain getters and setters. Each vendor has its own nested bean implementing BaseBean, which
 * exposes two int flags, enable and launchInMainThread. The model's toString embeds each bean's
 * own toString. The beans start with enable 1 and launchInMainThread 0, except HonorBean, whose
 * enable starts at -1. OppoBean, VivoBean and HonorBean expose no setters.
 */
package com.dorvinia.cylavik.sdk;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields changes it.
 */
public class LZPushConfigModel implements Serializable {

    /**
     * Returns 0 until set, because the field has no initializer and takes the int default.
     */
    public int getDefaultChanel() {
        return defaultChanel;
    }

    /**
     * Vendor getters return null until the matching setter has stored a bean, so callers must
     * check before reading its flags.
     */
    public HonorBean getHonor() {
        return honor;
    }

    public HuaweiBean getHuawei() {
        return huawei;
    }

    public MeizuBean getMeizu() {
        return meizu;
    }

    public OppoBean getOppo() {
        return oppo;
    }

    public VivoBean getVivo() {
        return vivo;
    }

    public XiaomiBean getXiaomi() {
        return xiaomi;
    }

    public XingeBean getXinge() {
        return xinge;
    }

    public void setDefaultChanel(int defaultChanel) {
        this.defaultChanel = defaultChanel;
    }

    public void setHonor(HonorBean honor) {
        this.honor = honor;
    }

    public void setHuawei(HuaweiBean huawei) {
        this.huawei = huawei;
    }

    public void setMeizu(MeizuBean meizu) {
        this.meizu = meizu;
    }

    public void setOppo(OppoBean oppo) {
        this.oppo = oppo;
    }

    public void setVivo(VivoBean vivo) {
        this.vivo = vivo;
    }

    public void setXiaomi(XiaomiBean xiaomi) {
        this.xiaomi = xiaomi;
    }

    public void setXinge(XingeBean xinge) {
        this.xinge = xinge;
    }

    @Override
    public String toString() {
        // String concatenation writes "null" for any bean not yet set, so this works on a partly
        // filled model.
        MethodTracer.i(146302);
        String text = "LZPushConfigModel{" +
                "huawei=" + huawei +
                ", meizu=" + meizu +
                ", xiaomi=" + xiaomi +
                ", xinge=" + xinge +
                ", oppo=" + oppo +
                ", vivo=" + vivo +
                ", honor=" + honor +
                ", defaultChanel=" + defaultChanel +
                '}';
        MethodTracer.o(146302);
        return text;
    }

    /**
     * toString lists the beans in this field order, which differs from the order of the getters
     * above.
     */
    private HuaweiBean huawei;
    private MeizuBean meizu;
    private XiaomiBean xiaomi;
    private XingeBean xinge;
    private OppoBean oppo;
    private VivoBean vivo;
    private HonorBean honor;
    private int defaultChanel;

    /**
     * Huawei, Meizu, Xiaomi and Xinge beans share one shape: both flags can be read and written,
     * with enable starting at 1 and launchInMainThread at 0.
     */
    public static class HuaweiBean implements BaseBean {

        /**
         * Starts at 1, the value BaseBean documents as needing configuration, so a bean created
         * without any set call counts as enabled.
         */
        private int enable = 1;

        @Override
        public int getEnable() {
            return enable;
        }

        @Override
        public int getLaunchInMainThread() {
            return launchInMainThread;
        }

        /**
         * Accepts any int; nothing limits it to the 0 and 1 that BaseBean documents.
         */
        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setLaunchInMainThread(int launchInMainThread) {
            this.launchInMainThread = launchInMainThread;
        }

        @Override
        public String toString() {
            MethodTracer.i(146295);
            String text = "HuaweiBean{" +
                    "enable=" + enable +
                    ", launchInMainThread=" + launchInMainThread +
                    '}';
            MethodTracer.o(146295);
            return text;
        }

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        private int launchInMainThread = 0;
    }

    /**
     * Same fields, defaults and methods as HuaweiBean; only the toString prefix differs.
     */
    public static class MeizuBean implements BaseBean {

        private int enable = 1;

        @Override
        public int getEnable() {
            return enable;
        }

        @Override
        public int getLaunchInMainThread() {
            return launchInMainThread;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setLaunchInMainThread(int launchInMainThread) {
            this.launchInMainThread = launchInMainThread;
        }

        @Override
        public String toString() {
            MethodTracer.i(146296);
            String text = "MeizuBean{" +
                    "enable=" + enable +
                    ", launchInMainThread=" + launchInMainThread +
                    '}';
            MethodTracer.o(146296);
            return text;
        }

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        private int launchInMainThread = 0;
    }

    /**
     * Same fields, defaults and methods as HuaweiBean; only the toString prefix differs.
     */
    public static class XiaomiBean implements BaseBean {

        private int enable = 1;

        @Override
        public int getEnable() {
            return enable;
        }

        @Override
        public int getLaunchInMainThread() {
            return launchInMainThread;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setLaunchInMainThread(int launchInMainThread) {
            this.launchInMainThread = launchInMainThread;
        }

        @Override
        public String toString() {
            MethodTracer.i(146297);
            String text = "XiaomiBean{" +
                    "enable=" + enable +
                    ", launchInMainThread=" + launchInMainThread +
                    '}';
            MethodTracer.o(146297);
            return text;
        }

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        private int launchInMainThread = 0;
    }

    /**
     * Same fields, defaults and methods as HuaweiBean; only the toString prefix differs.
     */
    public static class XingeBean implements BaseBean {

        private int enable = 1;

        @Override
        public int getEnable() {
            return enable;
        }

        @Override
        public int getLaunchInMainThread() {
            return launchInMainThread;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setLaunchInMainThread(int launchInMainThread) {
            this.launchInMainThread = launchInMainThread;
        }

        @Override
        public String toString() {
            MethodTracer.i(146298);
            String text = "XingeBean{" +
                    "enable=" + enable +
                    ", launchInMainThread=" + launchInMainThread +
                    '}';
            MethodTracer.o(146298);
            return text;
        }

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        private int launchInMainThread = 0;
    }

    /**
     * Unlike the four beans above, it offers only getters, so through its own methods enable stays
     * 1 and launchInMainThread stays 0.
     */
    public static class OppoBean implements BaseBean {

        private int enable = 1;

        @Override
        public int getEnable() {
            return enable;
        }

        @Override
        public int getLaunchInMainThread() {
            return launchInMainThread;
        }

        @Override
        public String toString() {
            MethodTracer.i(146299);
            String text = "OppoBean{" +
                    "enable=" + enable +
                    ", launchInMainThread=" + launchInMainThread +
                    '}';
            MethodTracer.o(146299);
            return text;
        }

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        private int launchInMainThread = 0;
    }

    /**
     * Same getter-only shape and defaults as OppoBean.
     */
    public static class VivoBean implements BaseBean {

        private int enable = 1;

        @Override
        public int getEnable() {
            return enable;
        }

        @Override
        public int getLaunchInMainThread() {
            return launchInMainThread;
        }

        @Override
        public String toString() {
            MethodTracer.i(146300);
            String text = "VivoBean{" +
                    "enable=" + enable +
                    ", launchInMainThread=" + launchInMainThread +
                    '}';
            MethodTracer.o(146300);
            return text;
        }

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        private int launchInMainThread = 0;
    }

    public static class HonorBean implements BaseBean {

        /**
         * Starts at -1, which is neither of the two values BaseBean documents. A check for 1 and a
         * check for 0 both fail to match a default HonorBean.
         */
        private int enable = -1;

        @Override
        public int getEnable() {
            return enable;
        }

        @Override
        public int getLaunchInMainThread() {
            return launchInMainThread;
        }

        @NonNull
        @Override
        public String toString() {
            MethodTracer.i(146301);
            String text = "HonorBean{" +
                    "enable=" + enable +
                    ", launchInMainThread=" + launchInMainThread +
                    '}';
            MethodTracer.o(146301);
            return text;
        }

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        private int launchInMainThread = 0;
    }

    /**
     * Gives a common read-only view over every vendor bean, so code can read both flags without
     * knowing the vendor type. Extending Serializable makes each bean serializable along with the
     * model that holds it.
     */
    public interface BaseBean extends Serializable {
        /**
         * 1-表需要配置，0-表示不需要
         */
        int getEnable();

        /**
         * 0-不在主线程拉起push，默认值
         * 1-在主线程拉起push
         */
        int getLaunchInMainThread();
    }
}
