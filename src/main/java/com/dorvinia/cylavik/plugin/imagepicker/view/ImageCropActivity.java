/*
 * Lets the user crop and rotate one image, given by path, and returns the compressed result.
 * startCrop launches the screen for a result and passes the path. onCreate reads the intent and
 * calls initView, which configures the crop widget and starts the Glide load through loadImage.
 * Only after the bitmap is ready does registerListener wire the back, done and rotate buttons.
 * Done crops the image and calls cropAndSave; its compress callback either returns the output path
 * with setResult or hands the file to ImageConfigProvider.deliverResult, then finishes.
 */
package com.dorvinia.cylavik.plugin.imagepicker.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.isseiaoki.simplecropview.CropImageView;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.CropImageSizeStrategy;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.plugin.imagepicker.BaseActivity;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.utils.GalleryTools;
import com.dorvinia.cylavik.plugin.imagepicker.widget.LZCropImageView;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.core.f_2;

import java.util.ArrayList;

import compress.TinyCompressor;
import config.ImageConfigProvider;
import app.size.ImageSize;

/**
 * A Activity to Crop images
 * start ForResult && return filePath if crop as a single-image-select
 */

public class ImageCropActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult; callers match it in onActivityResult.
     */
    public static final int REQUEST_CROP = 69;

    public static final String EXTRA_PATH = "extraPath";
    public static final String OUTPUT_PATH = "outputPath";


    /**
     * Stays null when the intent has no EXTRA_PATH, and Glide then receives a null model.
     */
    public String sourcePath;
    public TextView backView;
    public TextView doneView;
    public TextView rotateView;
    public LZCropImageView cropImageView;

    public RelativeLayout toolbar;
    public ProgressDialog progressDialog;
    /**
     * Taken from the "crop" extra, which startCrop never sets, so crops launched through startCrop
     * default to false and return their path through setResult.
     */
    public boolean cropMode;
    public boolean isSaving = false;


    public static void startCrop(Activity activity, String imagePath) {
        MethodTracer.i(95705);
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(ImageCropActivity.EXTRA_PATH, imagePath);
        activity.startActivityForResult(intent, REQUEST_CROP);
        MethodTracer.o(95705);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95706);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        if (getIntent().hasExtra(EXTRA_PATH)) {
            String path = getIntent().getStringExtra(EXTRA_PATH);
            sourcePath = path;
        }
        // The key "crop" must match whatever caller sets it; a missing key gives false.
        cropMode = getIntent().getBooleanExtra("crop", false);
        initView();
        MethodTracer.o(95706);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95707);
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        MethodTracer.o(95707);
    }

    public void initView() {
        MethodTracer.i(95708);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        doneView = (TextView) findViewById(R.id.iftv_done);
        backView = (TextView) findViewById(R.id.iftv_back);
        rotateView = (TextView) findViewById(R.id.iftv_rotate);
        cropImageView = (LZCropImageView) findViewById(R.id.cropImageView);
        // The crop frame cannot shrink below 100dp and starts at 75% of the image, with 200 ms
        // frame animations.
        cropImageView.setMinFrameSizeInDp(100);
        cropImageView.setInitialFrameScale(0.75f);
        cropImageView.setAnimationEnabled(true);
        cropImageView.setAnimationDuration(200);
        // A null config or an array shorter than two entries throws here; the exception is caught
        // and the widget keeps its own output size limits.
        try {
            int[] maxSize = ImageConfigProvider.getConfig().getCropOutputMaxSize();
            cropImageView.setOutputMaxSize(maxSize[0], maxSize[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The strategy may compute a smaller decode size from the source path; without a config or
        // a strategy, imageSize is null and the image loads at Glide's default size.
        final CropImageSizeStrategy sizeStrategy = ImageConfigProvider.getConfig() != null ? ImageConfigProvider.getConfig().getCropSizeStrategy() : null;
        final ImageSize sourceSize = sizeStrategy != null ? sizeStrategy.calculateLoadSize(sourcePath) : null;
        loadImage(sourceSize);
        MethodTracer.o(95708);
    }

    public final void loadImage(final ImageSize imageSize) {
        MethodTracer.i(95709);
        // Returning false from both callbacks lets Glide go on and set the bitmap into
        // cropImageView itself.
        Glide.with(this).asBitmap().load(sourcePath).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                MethodTracer.i(95700);
                boolean handled = handleBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
                MethodTracer.o(95700);
                return handled;
            }

            private boolean handleBitmap(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                MethodTracer.i(95699);
                // The buttons only respond once a bitmap has arrived. Calling this again replaces
                // the listeners rather than stacking them, because setOnClickListener keeps one
                // listener per view.
                registerListener(imageSize);
                MethodTracer.o(95699);
                return false;
            }
        }).apply(imageSize != null && imageSize.isValid() ? RequestOptions.overrideOf(imageSize.getWidth(), imageSize.getHeight()) : RequestOptions.skipMemoryCacheOf(false)).into(cropImageView);
        MethodTracer.o(95709);
    }

    public void registerListener(final ImageSize imageSize) {
        MethodTracer.i(95710);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(95701);
                CobraClickReport.startTrace(v);
                // Shares the cancel path of the hardware back key.
                onBackPressed();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(95701);
            }
        });

        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(95702);
                CobraClickReport.startTrace(v);
                // Skipped while finishing, so the dialog is never shown on a closing window.
                if (!isFinishing()) {
                    // The dialog is not cancelable. It is dismissed in the compress callback, when
                    // cropping throws, or in onDestroy.
                    progressDialog = ProgressDialog.show(ImageCropActivity.this, null, getString(R.string.save_ing), true, false);
                    if (null != cropImageView) {
                        Bitmap croppedBitmap = null;
                        try {
                            croppedBitmap = cropImageView.getCroppedBitmap();
                            if (croppedBitmap != null) {
                                // When the cropped bitmap is null, nothing is saved and the dialog
                                // stays open.
                                cropAndSave(croppedBitmap, imageSize);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(95702);
            }
        });

        rotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(95703);
                CobraClickReport.startTrace(v);
                if (cropImageView != null && !isFinishing()) {
                    // Each tap adds another 90 degrees, so four taps bring the image back to its
                    // start.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(95703);
            }
        });
        MethodTracer.o(95710);
    }

    /**
     * Hands the cropped bitmap to TinyCompressor, which writes a file and reports success and the
     * output path through FileCallback.
     */
    public final void cropAndSave(final Bitmap bitmap,final ImageSize imageSize) {
        MethodTracer.i(95711);
        TinyCompressor.BitmapOptions bitmapOptions = new TinyCompressor.BitmapOptions();
        FunctionConfig config = ImageConfigProvider.getConfig();
        // EXIF data is kept when video is enabled or a valid load size was used. In every other
        // case with a config, the configured max width is written to f_2.b before compressing.
        if ((config != null && config.isEnableVideo()) || (imageSize!=null && imageSize.isValid())) {
            bitmapOptions.keepExif = true;
        } else if (config != null) {
            f_2.b = config.getMaxWidth();
        }
        // Quality 100 applies in all cases.
        bitmapOptions.quality = 100;
        TinyCompressor.getInstance().compressBitmap(bitmap)
                .asFile()
                .withOptions(bitmapOptions)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile) {
                        MethodTracer.i(95704);
                        // The dialog is dismissed before the result is checked, so a failed save
                        // leaves the screen usable.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        if (isSuccess) {
                            if (cropMode) {
                                //如果是编辑模式，需要直接走处理好之后的回调
                                BaseMedia mediaFromPath = GalleryTools.createMediaFromPath(outfile);
                                ArrayList mediaList = new ArrayList();
                                mediaList.add(mediaFromPath);
                                ImageConfigProvider.deliverResult(mediaList);
                            } else {
                                setResult(Activity.RESULT_OK, new Intent().putExtra(OUTPUT_PATH, outfile));
                            }
                            finish();
                        } else {
                            // The activity stays open on failure, so the user can press done
                            // again.
                            Toast.makeText(ImageCropActivity.this, "save error", Toast.LENGTH_SHORT).show();
                        }
                        MethodTracer.o(95704);
                    }
                });
        MethodTracer.o(95711);
    }


    @Override
    public void onBackPressed() {
        MethodTracer.i(95712);
        // The result is set before finish so the caller receives RESULT_CANCELED. Neither path
        // calls super.onBackPressed.
        setResult(Activity.RESULT_CANCELED);
        finish();
        MethodTracer.o(95712);
    }


}
