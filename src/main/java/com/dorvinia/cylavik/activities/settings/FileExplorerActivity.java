/*
 * Lets the user browse folders in an embedded file view fragment and pick where downloads go.
 * onCreate binds the header, the fragment and three action texts. Save stores the fragment's
 * current path in ScreenShotCache and closes; create asks the fragment to make a folder and keeps
 * the screen open; reset asks the fragment to reset the path and closes. Every click handler times
 * its own work and reports it, with the clicked view, to AppExitHelper. Back presses are offered
 * to an optional listener before the default handling.
 */
package com.dorvinia.cylavik.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.util.fileexplorer.FileViewFragment;

import app.common.IntentBuilder;
import base.common.component.runtime.track.event.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.common.app.storage.cache.ScreenShotCache;

public class FileExplorerActivity extends BaseActivity {

    public Header header;
    public FileViewFragment fileViewFragment;
    public TextView saveDownloadPath;
    public TextView createDownloadPath;
    public TextView resetDownloadPath;

    public IBackPressedListener backPressedListener;

    public static Intent intentFor(Context context) {
        MethodTracer.enter(1432);
        Intent intent = new IntentBuilder(context, FileExplorerActivity.class).build();
        MethodTracer.exit(1432);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(1434);
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_file_explorer, true);
        header = (Header) findViewById(R.id.header);
        // The fragment is declared in the layout, so it exists once setContentLayout returns. All
        // the click handlers below call into it.
        fileViewFragment = (FileViewFragment) getSupportFragmentManager().findFragmentById(R.id.file_explorer_fragment);
        // Showing it explicitly makes it visible even if the fragment manager had it hidden.
        getSupportFragmentManager().beginTransaction().show(fileViewFragment).commit();
        saveDownloadPath = findViewById(R.id.save_download_path);
        createDownloadPath = findViewById(R.id.create_download_path);
        resetDownloadPath = findViewById(R.id.reset_download_path);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(2438);
                long beginTime = SystemClock.elapsedRealtime();
                FileExplorerActivity.this.finish();
                AppExitHelper.onViewClicked((Object) v, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(2438);
            }
        });
        saveDownloadPath.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                MethodTracer.enter(865);
                long beginTime = SystemClock.elapsedRealtime();
                // The path is read at click time, so it reflects whatever folder the user has
                // browsed to. It is stored before the screen closes.
                ScreenShotCache.saveDownloadPath(fileViewFragment.getCurrentPath());
                FileExplorerActivity.this.finish();
                AppExitHelper.onViewClicked((Object) v, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(865);
            }
        });
        createDownloadPath.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                MethodTracer.enter(899);
                long beginTime = SystemClock.elapsedRealtime();
                // There is no finish here, so the user can keep browsing after the folder is made.
                fileViewFragment.createFolder();
                AppExitHelper.onViewClicked((Object) v, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(899);
            }
        });
        resetDownloadPath.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                MethodTracer.enter(1373);
                long beginTime = SystemClock.elapsedRealtime();
                fileViewFragment.resetDownloadPath();
                FileExplorerActivity.this.finish();
                AppExitHelper.onViewClicked((Object) v, SystemClock.elapsedRealtime() - beginTime, 0);
                MethodTracer.exit(1373);
            }
        });
        MethodTracer.exit(1434);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(1437);
        AppExitHelper.onBackPressed();
        // The default back handling runs only when a listener is set and returns false. A listener
        // that returns true consumes the press, and with no listener set the press goes no further
        // than AppExitHelper.
        if (backPressedListener != null && !backPressedListener.onBack()) {
            super.onBackPressed();
        }
        MethodTracer.exit(1437);
    }



    public void setBackPressedListener(IBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    /**
     * Implementations return true when they have handled the back press themselves, which keeps
     * the activity's default handling from running.
     */
    public interface IBackPressedListener {
        boolean onBack();
    }
}
