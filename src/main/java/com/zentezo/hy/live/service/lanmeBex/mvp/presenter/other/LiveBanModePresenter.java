/*
 * Holds the ban-mode flag for the current room and keeps the text the user had not yet sent when
 * the mode turned on. setView must run before setBanMode changes the flag, because the view is
 * used without a check.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import live.util.LivePrefs;

public class LiveBanModePresenter extends BasePresenter {

    public ILiveBanModeView view;
    public boolean banMode = false;

    public String unsentText;

    public boolean isBanMode() {
        return banMode;
    }

    /**
     * The flag is saved under LivePlayerHelper's live id on every call, but the view hears only of
     * changes. For example, false to true stores the view's unsent text "hi" and reports (true,
     * "hi"). A later switch to false reports (false, "hi"), because the text is kept.
     */
    public void setBanMode(boolean mode) {
        MethodTracer.i(17507);
        LivePrefs.setBanMode(LivePlayerHelper.getInstance().getLiveId(), mode);
        if (banMode != mode) {
            banMode = mode;
            if (mode) {
                unsentText = view.getUnSendText();
            }
            view.onBanModeUpdate(banMode, unsentText);
        }
        MethodTracer.o(17507);
    }

    public void setView(ILiveBanModeView view) {
        MethodTracer.i(17508);
        this.view = view;
        // A null view is replaced by the no-op view, so later calls need no null check.
        if (view == null) {
            this.view = new NoOpBanModeView();
        }
        MethodTracer.o(17508);
    }

    public static class NoOpBanModeView implements ILiveBanModeView {
        @Override
        public String getUnSendText() {
            return null;
        }

        @Override
        public void onBanModeUpdate(boolean newBanMode, String unSendText) {

        }
    }

    public interface ILiveBanModeView {

        /**
         * 获取未发出的消息内容
         */
        String getUnSendText();

        void onBanModeUpdate(boolean newBanMode, String unSendText);
    }
}
