/*
 * Exposes picker image files as content Uris through a FileProvider. The authority is the app's
 * package name plus ".lzimagepicker", and it must match the provider's manifest entry for
 * getUriForFile to succeed.
 */
package com.dorvinia.cylavik.plugin.imagepicker.contentprovider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

public class LzImagePickerFileProvider extends FileProvider {

    public static Uri getImageUri(Context context, File imageFile) {
        MethodTracer.i(95420);
        Uri uriForFile = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".lzimagepicker", imageFile);
        MethodTracer.o(95420);
        return uriForFile;
    }

}
