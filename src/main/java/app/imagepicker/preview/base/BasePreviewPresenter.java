package app.imagepicker.preview.base;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import util.AppContextProvider;

/**
 * The controller of one preview mode (normal, remove or select). The preview screen tells it of
 * the page shown, of a tap on the picture and of its end; each mode overrides what it acts on.
 */
public abstract class BasePreviewPresenter {

    /**
     * The page at position is now shown.
     */
    public void onPositionChanged(int position) {
        updatePosition(position);
    }

    public void updatePosition(int position) {
        onPageSelected(position);
    }

    public void onPageSelected(int position) {
    }

    /**
     * A tap on the picture: a mode with bars shows or hides them, the others close the screen.
     */
    public void onItemClick() {
        toggleTitleBar();
    }

    public void toggleTitleBar() {
        finishActivity();
    }

    public void finishActivity() {
    }

    /**
     * The screen goes away.
     */
    public void release() {
        onDestroy();
    }

    public void onDestroy() {
    }

    /**
     * Makes a picture just saved known to the media store, so that the album lists it.
     */
    public void saveFile(File file) {
        AppContextProvider.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
