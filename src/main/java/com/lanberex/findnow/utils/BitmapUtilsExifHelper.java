/*
 * Static wrappers around two platform calls: starting a foreground service from MainActivity, and
 * opening ExifInterface on a file descriptor. It also has an empty ensureApiLevel hook that
 * BitmapUtils calls before reading EXIF from a descriptor.
 */
package com.lanberex.findnow.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.media.ExifInterface;

import com.lanberex.findnow.view.activity.main.MainActivity;

import java.io.FileDescriptor;
import java.io.IOException;

public final class BitmapUtilsExifHelper {

    public static ComponentName startForegroundService(MainActivity mainActivity, Intent intent) {
        // Returns the started service's component name, as Context.startForegroundService does;
        // the call needs API level 26.
        return mainActivity.startForegroundService(intent);
    }

    public static ExifInterface createExifInterface(FileDescriptor fileDescriptor) throws IOException {
        // This ExifInterface constructor needs API level 24.
        return new ExifInterface(fileDescriptor);
    }

    // Intentionally empty.
    public static void ensureApiLevel() {
    }
}
