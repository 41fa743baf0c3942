/*
 * Shows a full-screen prompt with no enter or exit animation, reports that it was displayed, and
 * offers a button that opens the user-info editor. A tap on the outer frame closes the screen,
 * while the inner content consumes its own taps, so only the area around it dismisses. The button
 * opens the editor, reports the click and then finishes. Callers come in through start, which
 * delegates to Companion.startActivity.
 */
package com.zentezo.heiye.home.ui.activity;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.heiye.home.R;
import com.zentezo.heiye.mine.home.main.lanvoTix.MineHomeMainLanvoTixService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

import kotlin.jvm.JvmStatic;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import navigation.MineNavigator;
import com.zentezo.hy.basic.utils.StatusBarUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeVoiceLineActivity extends BaseActivity {

    @NotNull
    public static final Companion Companion = new Companion();

    public static final void onVoiceLineButtonClick(HomeVoiceLineActivity activity, View view) {
        MethodTracer.enter(66759);
        // The editor is launched before finish, while this activity is still a valid context;
        // finishing afterwards removes the prompt, so going back from the editor does not return
        // to it.
        MineNavigator.openChangeUserInfo(activity, null);
        MineHomeMainLanvoTixService.Companion.get().reportVoiceLineDialogAppClick();
        activity.finish();
        MethodTracer.exit(66759);
    }

    public static final void closeActivity(HomeVoiceLineActivity activity, View view) {
        MethodTracer.enter(66758);
        activity.finish();
        MethodTracer.exit(66758);
    }

    // Swallows clicks on the content so they do not close the screen.
    public static final void onContentClick(View view) {
    }


    @JvmStatic
    public static final void start(@Nullable Context context) {
        MethodTracer.enter(66760);
        Companion.startActivity(context);
        MethodTracer.exit(66760);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodTracer.enter(66756);
        // Set before super.onCreate so the opening transition uses the no-animation resource
        // instead of the default one.
        overridePendingTransition(R.anim.base_no_anim, 0);
        super.onCreate(bundle);
        setContentView(R.layout.home_activity_voice_line);

        StatusBarUtils.setWindowTransparentStatusBar(getWindow());
        MineHomeMainLanvoTixService.Companion.get().reportVoiceLineViewScreen();

        ((FrameLayout) findViewById(R.id.contentView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity(HomeVoiceLineActivity.this, view);
            }
        });
        ((TextView) findViewById(R.id.tv_voice_line_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVoiceLineButtonClick(HomeVoiceLineActivity.this, view);
            }
        });
        ((ConstraintLayout) findViewById(R.id.voice_line_content_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContentClick(view);
            }
        });
        MethodTracer.exit(66756);
    }

    @Override
    public void finish() {
        MethodTracer.enter(66757);
        super.finish();
        // Runs after super.finish so the closing transition also uses the no-animation resource;
        // the button, the outer tap and the default back handling all end here.
        overridePendingTransition(0, R.anim.base_no_anim);
        MethodTracer.exit(66757);
    }

    public void onBackPressed() {
        MethodTracer.enter(66761);
        super.onBackPressed();
        // Reported after the default back handling, which closes the screen through the overridden
        // finish.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(66761);
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        public final void startActivity(@Nullable Context context) {
            MethodTracer.enter(46977);
            // A null context makes this call do nothing.
            if (context != null) {
                Intent intent = new Intent(context, HomeVoiceLineActivity.class);
                // Application and Service contexts have no task of their own, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from them; an Activity context
                // starts it in the caller's task.
                if ((context instanceof Application) || (context instanceof Service)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            MethodTracer.exit(46977);
        }
    }
}
