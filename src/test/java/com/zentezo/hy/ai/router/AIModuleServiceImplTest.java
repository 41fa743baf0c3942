package com.zentezo.hy.ai.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.ui.dialog.AiVoiceCallOrderSureDialog;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.ai.IAIModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starting an AI voice call from the chat opens the order confirm dialog over the current screen; when the
 * agent's config can't be fetched the dialog tells the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AIModuleServiceImplTest {

    @Test(timeout = 30000)
    public void aVoiceCallWhoseAgentConfigFailsToLoadClosesItsDialogWithANotice() throws Exception {
        IAIModuleService service = ModuleServiceUtil.AIService.aiModuleService;
        assertTrue(service instanceof AIModuleServiceImpl);
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        service.startVoiceCall(31L, 7L);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AiVoiceCallOrderSureDialog);
        assertTrue(dialog.isShowing());
        String notice = RuntimeEnvironment.getApplication().getString(R.string.ai_voice_call_agent_data_is_empty);
        for (int i = 0; i < 1000 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg);
        assertEquals(notice, toast.getText().toString());
        chat.finish();
    }
}
