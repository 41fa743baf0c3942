// Stand-in for the Geetest OneLogin SDK's AuthRegisterViewConfig and its Builder: keeps the view given.
package com.geetest.onelogin.config;

import android.view.View;

public class AuthRegisterViewConfig {
    public final int rootViewId;
    public final View view;

    private AuthRegisterViewConfig(Builder builder) {
        this.rootViewId = builder.rootViewId;
        this.view = builder.view;
    }

    public static class Builder {
        private int rootViewId;
        private View view;

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
