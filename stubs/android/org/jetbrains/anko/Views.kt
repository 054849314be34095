// Stands in for Anko's view properties textColor and imageBitmap (Anko Commons, not served).
package org.jetbrains.anko

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var ImageView.imageBitmap: Bitmap?
    get() = (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
    set(value) = setImageBitmap(value)
