/*
 * Loads an image file at a reduced size, turns it upright according to the EXIF orientation read
 * from a path, and writes the result back over the same file as JPEG. saveBitmapToFile returns the
 * file and createBitmapFromFile returns the bitmap; both decode twice, first for size and then for
 * pixels. The two exifSettings overloads read the orientation from a path or from a file
 * descriptor and rotate through rotateImage. Failures print a stack trace and produce null.
 */
package com.lanberex.findnow.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static File saveBitmapToFile(File file, String realPathFromURI){
        try {

            final int REQUIRED_SIZE = 75;

            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // stream is closed and reopened for the real decode.
            boundsOptions.inJustDecodeBounds = true;
            boundsOptions.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, boundsOptions);
            inputStream.close();

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while one more halving would keep both sides at 75 or more. For
            // 1000x800: scale 2 gives 250x200, 4 gives 125x100, 8 gives 62x50, which stops the
            // loop, so scale stays 8.
            while (boundsOptions.outWidth / scale / 2 >= REQUIRED_SIZE
                    && boundsOptions.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // inSampleSize shrinks each side by this factor, so scale 8 turns 1000x800 into about
            // 125x100.
            decodeOptions.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
            inputStream.close();

            // here i override the original image file
            Bitmap exifBitmap = exifSettings(realPathFromURI, selectedBitmap);
            if (exifBitmap != null) {
                selectedBitmap = exifBitmap;
            }
            if(selectedBitmap.getWidth()>selectedBitmap.getHeight()){
                rotateImage(selectedBitmap, 90f);
            }

            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            // Quality 100 keeps JPEG loss smallest; FileOutputStream truncates the file, so the
            // original image is replaced.
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.close();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering; if creation throws, the source
     * comes back unchanged, and a null source gives null.
     */
    private static Bitmap rotateImage(Bitmap source, float angle) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            // With a rotation matrix, createBitmap sizes the output to the rotated bounds, so 90
            // or 270 degrees swaps width and height, for example 125x100 becoming 100x125.
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                    matrix, true);
        }catch (Exception e){
            e.printStackTrace();
        }
        return source;
    }

    /**
     * Reads TAG_ORIENTATION from the file at imagePath and rotates the bitmap to match. Normal,
     * undefined and mirrored orientations return the bitmap as is. An IOException or any other
     * throwable gives null, which callers treat as keeping the original.
     */
    public static Bitmap exifSettings(String imagePath, Bitmap bitmap) {
        try {
            try {
                // Orientation Exif bilgisini düzelt
                ExifInterface exif = new ExifInterface(imagePath);
                // A missing tag yields ORIENTATION_UNDEFINED, which reaches the default branch.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        bitmap = rotateImage(bitmap, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        bitmap = rotateImage(bitmap, 270);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        bitmap = rotateImage(bitmap, 180);
                        break;
                    default:
                        // do nothing
                        break;
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Applies the same orientation mapping as the path overload, but reads EXIF from an already
     * open descriptor through BitmapUtilsExifHelper; it is visible only within this package.
     */
    static Bitmap exifSettings(FileDescriptor imageDescriptor, Bitmap bitmap) {
        try {
            try {
                // Orientation Exif bilgisini düzelt
                BitmapUtilsExifHelper.ensureApiLevel();
                ExifInterface exif = BitmapUtilsExifHelper.createExifInterface(imageDescriptor);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        bitmap = rotateImage(bitmap, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        bitmap = rotateImage(bitmap, 270);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        bitmap = rotateImage(bitmap, 180);
                        break;
                    default:
                        // do nothing
                        break;
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Follows the same path as saveBitmapToFile, including overwriting file with the JPEG, but
     * returns the in-memory bitmap instead of the file.
     */
    public static Bitmap createBitmapFromFile(File file, String realPathFromURI){
        try {

            final int REQUIRED_SIZE = 75;

            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            boundsOptions.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, boundsOptions);
            inputStream.close();

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            while (boundsOptions.outWidth / scale / 2 >= REQUIRED_SIZE
                    && boundsOptions.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
            inputStream.close();

            // here i override the original image file
            Bitmap exifBitmap = exifSettings(realPathFromURI, selectedBitmap);
            if (exifBitmap != null) {
                selectedBitmap = exifBitmap;
            }
            if(selectedBitmap.getWidth()>selectedBitmap.getHeight()){
                rotateImage(selectedBitmap, 90f);
            }

            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.close();

            // The returned bitmap is the one just compressed, so it matches the saved pixels apart
            // from JPEG loss.
            return selectedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
