/*
 * Base model, view and presenter contracts that the feature component interfaces below extend.
 */
package com.zentezo.zalnera.component;

public interface AbstractComponent {
    interface IModel {
        void onDestroy();
    }

    interface IView {
    }

    interface IPresenter {

        /**
         * Shared presenter whose start and destroy callbacks do nothing.
         */
        IPresenter EMPTY = new IPresenter() {
            @Override
            public void onStartLogic() {

            }

            @Override
            public void onDestroy() {

            }
        };

        void onStartLogic();

        void onDestroy();
    }
}
