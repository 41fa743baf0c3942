// Stand-in for the Geetest captcha SDK's GTCaptcha4Config and its Builder: keeps the settings given.
package com.geetest.captcha;

public class GTCaptcha4Config {
    public final boolean debug;
    public final int timeOut;
    public final boolean canceledOnTouchOutside;
    public final String language;

    private GTCaptcha4Config(Builder builder) {
        this.debug = builder.debug;
        this.timeOut = builder.timeOut;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.language = builder.language;
    }

    public static class Builder {
        private boolean debug;
        private int timeOut;
        private boolean canceledOnTouchOutside;
        private String language;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config(this);
        }
    }
}
