package com.zentezo.hy.live.component.roomOperation.inputField.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.frequency.CallFrequencyLimiter;

import com.zentezo.hy.basic.router.ModuleServiceUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The room's input field sends what the user typed, as a plain comment, and holds back a send beyond the number
 * the server's comment limit allows in its interval, telling the user they speak too fast.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEmojiMsgEditorTest {

    /** The limiter is the process's: the limit this test sets and the sends it counts, put back as it found them. */
    private final Map<Field, Object> limiterBefore = new HashMap<>();
    private LiveEmojiMsgEditor editor;

    @Before
    public void noteTheLimiter() throws Exception {
        for (Field field : CallFrequencyLimiter.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                limiterBefore.put(field, field.get(null));
            }
        }
    }

    @After
    public void putBackTheLimiter() throws Exception {
        for (Map.Entry<Field, Object> field : limiterBefore.entrySet()) field.getKey().set(null, field.getValue());
        // What the room does when it closes: the field leaves the event bus.
        if (editor != null) editor.releaseResources();
    }

    @Test
    public void theFieldSendsTheTypedTextAndHoldsBackASendBeyondTheServersLimit() {
        // The server's comment limit as the app config hands it to the live module: 2 comments in 10 s.
        ModuleServiceUtil.LiveService.liveModuleService.initLiveChatLimitConfig("{\"interval\":10,\"count\":2}");
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveEmojiMsgEditor field = editor = new LiveEmojiMsgEditor(room);
        List<String> sent = new ArrayList<>();
        field.bindEmojiListeners((text, type) -> sent.add(text + " " + type), null, null);

        field.getEditText().setText("hello room");
        for (int i = 0; i < 3; i++) {
            field.sendButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("hello room 0", "hello room 0"), sent);
        assertEquals("您发言太快啦", shownText(ShadowToast.getLatestToast().getView()));
    }

    /** The text the app's toast view shows. */
    private static String shownText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = shownText(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) return text;
        }
        return "";
    }
}
