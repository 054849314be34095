package com.lanberex.findnow.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

private const val MAX_IMAGE_SIDE = 1024
private const val JPEG_QUALITY = 80

/**
 * Does nothing on an activity that is already finishing: it has moved on once.
 */
fun Activity.goToActivityAndFinish(activityClass: Class<out Activity>, extras: Bundle? = null) {
    if (isFinishing) return
    startActivity(Intent(this, activityClass).apply { extras?.let { putExtras(it) } })
    finish()
}

/**
 * Reads the image at uri, turns it upright, scales its longer side down to MAX_IMAGE_SIDE and
 * saves it as JPEG: over the file at path when shouldOverride, otherwise to a new file in the
 * cache folder. Returns the path written to.
 */
suspend fun Context.compressImageFile(
    path: String,
    shouldOverride: Boolean = true,
    uri: Uri
): String = withContext(Dispatchers.IO) {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) sample *= 2
    val decoded = contentResolver.openInputStream(uri)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
    } ?: return@withContext path

    val degrees = contentResolver.openInputStream(uri)?.use {
        when (ExifInterface(it).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } ?: 0f
    val scale = minOf(1f, MAX_IMAGE_SIDE.toFloat() / maxOf(decoded.width, decoded.height))
    val matrix = Matrix().apply {
        postScale(scale, scale)
        postRotate(degrees)
    }
    val bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

    val target = if (shouldOverride) File(path) else File(cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
    FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    target.absolutePath
}
