package com.dorvinia.cylavik.plugin.imagepicker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.holder.PictureItemHolder;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import resource.ResourceHelper;

/**
 * Picking pictures: a screen opens the picker through ImagePickerManager, the picker lists the device's
 * pictures from the media store, and the one checked and confirmed goes to the screen's select listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ImageSelectorActivity> picker;

    /** The device's media store: one table of pictures, queried as the platform's provider is. */
    public static class MediaProvider extends ContentProvider {
        /**
         * An in-memory database, created anew each time the provider is.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes the database live in memory only, empty for each new provider.
            db = SQLiteDatabase.create(null);
            // date_modified and date_added stay null since picture() never sets them.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " _data TEXT, mime_type TEXT, datetaken INTEGER, date_modified INTEGER, date_added INTEGER,"
                    + " width INTEGER, height INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is not looked at; selection, arguments and sort order come from the picker's
            // query.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id is appended to the uri; a failed insert gives -1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's media store, and the storage permission the picker asks for, granted. */
    @Before
    public void aMediaStore() {
        // Queries and inserts the resolver makes to the media store's authority reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeThePicker() {
        // Null when a test failed before opening the picker.
        if (picker != null) picker.pause().stop().destroy();
        ImagePickerManager.getInstance().reset();
    }

    @Test
    public void aPictureCheckedInThePickerAndConfirmedGoesToTheScreensListener() throws Exception {
        // Taken at 1000 and 2000 ms: cat is newer, so at position 1, and beach at position 2.
        File beach = picture("beach.png", 1_000L);
        picture("cat.png", 2_000L);
        List<String> picked = new ArrayList<>();
        ImageSelectorActivity selector = openPicker(new FunctionConfig.Builder().build(), picked);

        // The grid shows the camera tile, then the pictures newest first.
        check(selector, 2);
        // Done is enabled once a picture is checked.
        assertTrue(selector.tvDone.isEnabled());
        selector.tvDone.performClick();

        assertEquals(List.of(beach.getAbsolutePath()), picked);
        // Confirming ends the picker.
        assertTrue(selector.isFinishing());
    }

    @Test
    public void noMorePicturesThanTheConfiguredMostCanBeChecked() throws Exception {
        picture("beach.png", 1_000L);
        File cat = picture("cat.png", 2_000L);
        List<String> picked = new ArrayList<>();
        ImageSelectorActivity selector = openPicker(new FunctionConfig.Builder().setMaxSelectNum(1).build(), picked);

        // Checks cat; checking beach next is refused with the most-count toast, formatted with
        // "1".
        check(selector, 1);
        check(selector, 2);
        assertEquals(ResourceHelper.getString(R.string.message_max_num, "1"), ShadowToast.getTextOfLatestToast());
        selector.tvDone.performClick();

        // Only the picture checked before the limit is passed on.
        assertEquals(List.of(cat.getAbsolutePath()), picked);
    }

    @Test
    public void aPictureTappedOpensThePreviewAtItWhereCheckedAndDoneItGoesToTheScreensListener() throws Exception {
        File beach = picture("beach.png", 1_000L);
        picture("cat.png", 2_000L);
        List<String> picked = new ArrayList<>();
        ImageSelectorActivity selector = openPicker(new FunctionConfig.Builder().build(), picked);

        // Lets the grid lay out and bind its tiles before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((PictureItemHolder) selector.rvPictureList.findViewHolderForAdapterPosition(2)).imageView.performClick();
        // Tapping the picture, not its check mark, starts the preview for a result.
        ShadowActivity.IntentForResult asked = shadowOf(selector).getNextStartedActivityForResult();
        ActivityController<ImagePreviewActivity> preview = Robolectric.buildActivity(ImagePreviewActivity.class, asked.intent).setup();
        try {
            // "2/2": beach is the second of two pictures.
            assertEquals("2/2", preview.get().mTitleView.getText().toString());
            preview.get().mSelectLayout.performClick();
            preview.get().mDoneView.performClick();
            assertTrue(preview.get().isFinishing());
            // Hands the preview's result back to the picker, as the platform would on finishing.
            shadowOf(selector).receiveResult(asked.intent, shadowOf(preview.get()).getResultCode(), shadowOf(preview.get()).getResultIntent());
        } finally {
            // In finally so the preview is torn down even when an assertion fails.
            preview.pause().stop().destroy();
        }

        // The listener is called after the result is handled, so the test waits for it.
        assertTrue(LoggedInHome.waitFor(() -> !picked.isEmpty()));
        assertEquals(List.of(beach.getAbsolutePath()), picked);
    }

    @Test
    public void aPictureTappedInTheSingleCropPickerIsCroppedAndTheCropGoesToTheScreensListener() throws Exception {
        File beach = picture("beach.png", 1_000L);
        picture("cat.png", 2_000L);
        List<String> picked = new ArrayList<>();
        ImageSelectorActivity selector = openPicker(new FunctionConfig.Builder()
                .setSelectMode(SelectMode.SELECT_MODE_SINGLE).setEnableCrop(true).build(), picked);

        shadowOf(Looper.getMainLooper()).idle();
        ((PictureItemHolder) selector.rvPictureList.findViewHolderForAdapterPosition(2)).imageView.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(selector).getNextStartedActivityForResult();
        // In single crop mode a tap starts the crop screen with the picture's path.
        assertEquals(beach.getAbsolutePath(), asked.intent.getStringExtra(ImageCropActivity.EXTRA_PATH));
        ActivityController<ImageCropActivity> crop = Robolectric.buildActivity(ImageCropActivity.class, asked.intent).setup();
        try {
            // Done gets its click listener later, so the test waits before tapping it.
            assertTrue(LoggedInHome.waitFor(() -> crop.get().doneView.hasOnClickListeners()));
            crop.get().doneView.performClick();
            assertTrue(LoggedInHome.waitFor(() -> crop.get().isFinishing()));
            shadowOf(selector).receiveResult(asked.intent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        } finally {
            crop.pause().stop().destroy();
        }

        assertTrue(LoggedInHome.waitFor(() -> !picked.isEmpty()));
        // The crop's output is checked only as an existing file, not against beach's path.
        assertTrue(picked.get(0), new File(picked.get(0)).isFile());
    }

    /** Opens the picker from a screen as ImagePickerManager does, the screen's listener keeping the paths picked. */
    private ImageSelectorActivity openPicker(FunctionConfig config, List<String> picked) throws Exception {
        // A plain activity stands as the screen that opens the picker.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener appends each picked media's path.
        ImagePickerManager.getInstance().selectImage(screen, config, images -> {
            for (BaseMedia media : images) picked.add(media.getPath());
        });
        // Built from the intent the manager started from the screen.
        picker = Robolectric.buildActivity(ImageSelectorActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        RecyclerView grid = picker.get().rvPictureList;
        // Three items, the camera tile and two pictures, both in the adapter and laid out.
        assertTrue(LoggedInHome.waitFor(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3));
        return picker.get();
    }

    /** Taps the check mark of the grid's tile at position. */
    private static void check(ImageSelectorActivity selector, int position) {
        // The grid lays its tiles out again after each change.
        shadowOf(Looper.getMainLooper()).idle();
        ((PictureItemHolder) selector.rvPictureList.findViewHolderForAdapterPosition(position)).selectLayout.performClick();
    }

    /** A picture file on the device, and its row in the media store, taken at the given time. */
    private File picture(String name, long taken) throws Exception {
        // Written under the app's external files folder.
        File file = new File(app.getExternalFilesDir(null), name);
        // 100 by 80, as the row's width and height say.
        ImageIO.write(new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB), "png", file);
        ContentValues row = new ContentValues();
        // Both pictures share bucket 7, "Camera".
        row.put(MediaStore.Images.Media.BUCKET_ID, 7);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The picker asks for the picture types its format list names.
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The time taken orders the grid, newest first.
        row.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        row.put(MediaStore.Images.Media.WIDTH, 100);
        row.put(MediaStore.Images.Media.HEIGHT, 80);
        // Goes through the resolver to MediaProvider's insert.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }
}
