/*
 * Draws a row of maxCount icons, each an empty drawable with a left-anchored clipped filled
 * drawable over it whose visible width follows the fractional rating. init reads the XML
 * attributes, builds both drawables and attaches the touch listener unless the bar is an
 * indicator. On ACTION_UP the listener turns the x position into a rating through
 * getSelectedRating, then setRating clamps it, publishes a MomusRateSelected event and stops
 * further touches. onMeasure, onDraw and the listener all use the same cell width, iconSize plus a
 * margin on each side.
 */
package com.teldetro.momus.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.teldetro.momus.R
import com.teldetro.momus.event.MomusEvent
import com.teldetro.momus.event.MomusEventNotifier
import kotlin.math.roundToInt

open class MomusRatingBar : View {

    private var filledDrawable: Int = 0
    private var emptyDrawable: Int = 0
    private var baseDrawable: Drawable? = null
    private var overlayDrawable: ClipDrawable? = null
    private var iconSize: Int = 0
    /**
     * Spacing in pixels on each side of every icon; it is also the top and bottom padding, because
     * the view height equals one cell width.
     */
    var margin: Int = 0
        private set
    private var maxCount = 5
    /**
     * Number of filled icons, read whole icon by whole icon in onDraw; a fractional part fills
     * part of the next icon.
     */
    private var rating: Float = 0.toFloat()
    private var minSelectionAllowed: Int = 0
    private var isIndicator: Boolean = false
    private var stepSize: Float = 0.toFloat()
    private var selectedAmount = 0f
    private var selectTheTappedRating = false

    constructor(context: Context?) : super(context) {
            this.init(null)
        }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
            this.init(attrs)
        }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            this.init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
            this.init(attrs)
        }

    private fun init(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            // The defaults below only apply to attributes missing from the XML; with no attribute
            // set at all, iconSize and margin stay 0.
            val typedArray = context.obtainStyledAttributes(attributeSet,
                    R.styleable.MomusRatingBar)

            filledDrawable = typedArray.getResourceId(R.styleable.MomusRatingBar_filledDrawable, DEFAULT_FILLED_DRAWABLE)
            emptyDrawable = typedArray.getResourceId(R.styleable.MomusRatingBar_emptyDrawable, DEFAULT_EMPTY_DRAWABLE)
            iconSize = typedArray.getDimensionPixelSize(R.styleable.MomusRatingBar_starSize, getPixelValueForDP(20))
            maxCount = typedArray.getInt(R.styleable.MomusRatingBar_numStars, 5)
            minSelectionAllowed = typedArray.getInt(R.styleable.MomusRatingBar_minAllowedStars, 0)
            margin = typedArray.getDimensionPixelSize(R.styleable.MomusRatingBar_starSpacing, getPixelValueForDP(5))
            // Read after minSelectionAllowed because that value is the default here.
            rating = typedArray.getFloat(R.styleable.MomusRatingBar_rating, minSelectionAllowed.toFloat())
            isIndicator = typedArray.getBoolean(R.styleable.MomusRatingBar_isIndicator, false)
            stepSize = typedArray.getFloat(R.styleable.MomusRatingBar_stepSize,  1F)
            selectTheTappedRating = typedArray.getBoolean(R.styleable.MomusRatingBar_selectTheTappedRating, false)
            typedArray.recycle()

        } else {
            setDefaultDrawables()
        }
        // Must run after iconSize is set, since both setters size the drawable bounds from it;
        // setEmptyDrawable throws if the resource does not resolve.
        setEmptyDrawable(this.emptyDrawable)
        setFilledDrawable(this.filledDrawable)
        // mTouchListener is already initialized here, because Kotlin runs property initializers
        // before a secondary constructor's body.
        setIsIndicator(this.isIndicator)
    }

    private fun setDefaultDrawables() {
        setFilledDrawable(DEFAULT_FILLED_DRAWABLE)
        setEmptyDrawable(DEFAULT_EMPTY_DRAWABLE)
    }

    private fun setRating(newRating: Float) {
        // Any rating set through here switches the bar to indicator mode, which removes the touch
        // listener, so the user can select only once.
        setIsIndicator(true)
        val closestFactorToRating = newRating % stepSize

        this.rating = newRating.minus(if (closestFactorToRating < stepSize) 0f else closestFactorToRating)

        // Keeps the result within minSelectionAllowed and maxCount; for example, with a minimum of
        // 1 and five icons, 0 becomes 1 and 6.2 becomes 5.
        if (rating < minSelectionAllowed) {
            rating = minSelectionAllowed.toFloat()
        } else if (rating > maxCount) {
            rating = maxCount.toFloat()
        }

        // Listeners receive the rating rounded to a whole number, so 3.5 is published as 4.
        MomusEventNotifier.publish(MomusEvent.MomusRateSelected(rating.roundToInt()))
        postInvalidate()
    }

    private fun setStarMargins(margins: Int) {
        margin = margins
        // Posted, so the relayout runs on the UI thread after the current call returns.
        post { requestLayout() }
    }

    private fun getPixelValueForDP(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    private fun setStarSize(size: Int) {
        iconSize = size
        if (baseDrawable != null)
            // Existing drawables must be re-bounded because draw() paints them at their bounds,
            // not at iconSize.
            baseDrawable!!.setBounds(0, 0, iconSize, iconSize)
        if (overlayDrawable != null)
            overlayDrawable!!.setBounds(0, 0, iconSize, iconSize)
        post { requestLayout() }
    }

    private fun createFilledClipDrawable(drawable: Drawable) {
        // A horizontal ClipDrawable with LEFT gravity shows level/10000 of its width from the left
        // edge, which is how onDraw paints partial icons.
        overlayDrawable = ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        overlayDrawable!!.setBounds(0, 0, iconSize, iconSize)
    }

    private fun setFilledDrawable(filledDrawable: Drawable?) {
        if (overlayDrawable == null) {
            if (filledDrawable != null) {
                createFilledClipDrawable(filledDrawable)
            }
        } else if (filledDrawable == null) {
            // Passing null removes the overlay, so onDraw then paints only empty icons.
            overlayDrawable = null
        } else {
            createFilledClipDrawable(filledDrawable)
        }
        postInvalidate()
    }

    private fun setFilledDrawable(filledDrawable: Int) {
        this.filledDrawable = filledDrawable
        setFilledDrawable(ContextCompat.getDrawable(context, filledDrawable))
    }

    private fun setEmptyDrawable(emptyDrawable: Drawable) {
        baseDrawable = emptyDrawable
        baseDrawable!!.setBounds(0, 0, iconSize, iconSize)
        postInvalidate()
    }

    private fun setEmptyDrawable(emptyDrawable: Int) {
        this.emptyDrawable = emptyDrawable
        setEmptyDrawable(ContextCompat.getDrawable(context, this.emptyDrawable)!!)
    }

    private fun setIsIndicator(isIndicator: Boolean) {
        this.isIndicator = isIndicator
        // Uses super so that any override of setOnTouchListener in a subclass is bypassed.
        if (this.isIndicator)
            super.setOnTouchListener(null)
        else
            super.setOnTouchListener(mTouchListener)
    }

    fun setStarSizeInDp(size: Int) {
        setStarSize(getPixelValueForDP(size))
    }

    fun setStarMarginsInDP(marginInDp: Int) {
        setStarMargins(getPixelValueForDP(marginInDp))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored; for example, iconSize 60 and margin 15 give cells of 90, so
        // five icons measure 450 by 90.
        val intrinsicWidth = iconSize + margin * 2
        setMeasuredDimension(maxCount * intrinsicWidth, intrinsicWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var currentRating = rating
        var clipOffset = 0
        canvas.translate(0f, margin.toFloat()) //to center the stars vertically
        // Each pass moves the canvas by margin, draws at the origin, then moves by iconSize plus
        // margin; clipOffset adds up the same amounts so the last translate can undo them.
        for (i in 0 until maxCount) {
            canvas.translate(margin.toFloat(), 0f)
            clipOffset += margin //Position of current star
            if (baseDrawable != null) {
                baseDrawable!!.draw(canvas)
            }
            if (overlayDrawable != null) {
                // For rating 2.3 the first two icons are full, the third is clipped to roughly 30
                // percent and the rest get level 0.
                if (currentRating >= 1) {
                    // fully filled star
                    overlayDrawable!!.level = 10000
                    overlayDrawable!!.draw(canvas)
                } else if (currentRating > 0) {
                    // partially filled star
                    overlayDrawable!!.level = (10000.0f * (currentRating/1)).toInt()
                    overlayDrawable!!.draw(canvas)
                } else {
                    // An icon at level 0 is not drawn, so only its empty icon shows.
                    overlayDrawable!!.level = 0
                }
                currentRating -= 1
            }
            canvas.translate(iconSize.toFloat(), 0f)
            clipOffset += iconSize + margin
            canvas.translate(margin.toFloat(), 0f)
        }
        canvas.translate(-1 * clipOffset.toFloat(), (-1 * margin).toFloat())
    }

    //Returns amount of selected rating by calculating xOfRating and xPerStar
    protected fun getSelectedRating(xOfRating: Float, xPerStar: Int, stepSize: Float): Float {
        val parts = 1f
        // This reduces to xOfRating / xPerStar, the number of cells left of the touch; for
        // example, x 225 with cells of 90 gives 2.5.
        var value: Float = parts + (xOfRating - xPerStar) / xPerStar
        val closestFactorToValue = value % stepSize
        // The 0.5 threshold is compared with the remainder, not with stepSize, so with step 1 the
        // value 2.5 becomes 3 and 2.4 becomes 2.
        value = if (closestFactorToValue >= (0.5)) (value - closestFactorToValue) + 1 else value - closestFactorToValue

        if (selectTheTappedRating) {
            // signum is 1 whenever a remainder was dropped, so with step 1 a tap at 2.3 first
            // rounds to 2 and then returns 3.
            val plusOrMinus = Math.signum(closestFactorToValue).toFloat()
            return value + (plusOrMinus * stepSize)
        }

        return value
    }

    private val mTouchListener = View.OnTouchListener { _, event ->
        if (isIndicator) {
            return@OnTouchListener true
        }

        if (event.action == MotionEvent.ACTION_UP) {
            invalidate()
            performClick()

            val xOfRating = event.x //Touch coordinate
            // width is the measured width, maxCount cells wide, so this range covers every icon.
            if (xOfRating >= 0 && xOfRating <= width) {
                val xPerStar = iconSize + margin * 2//Width of each star
                selectedAmount = getSelectedRating(xOfRating, xPerStar, stepSize)

                // A tap in the first quarter of the first cell (below 22.5 pixels for 90 pixel
                // cells) clears the rating.
                if (xOfRating < xPerStar * 0.25) {
                    selectedAmount = 0f
                } else {
                    if (stepSize <= 0) {
                        // A step of zero or less is replaced and stored in the field, so later
                        // taps also use 0.1.
                        stepSize = 0.1f
                    }
                    selectedAmount = getSelectedRating(xOfRating, xPerStar, stepSize)
                }
            }

            // Touches that end outside the view select nothing on the left and everything on the
            // right.
            if (xOfRating < 0) {
                selectedAmount = 0f
            } else if (xOfRating > width) {
                selectedAmount = maxCount.toFloat()
            }

            setRating(selectedAmount)
        }

        true
    }

    /**
     * Only changes how later taps are rounded; the current rating is not recomputed.
     */
    fun setShouldSelectTheTappedRating(selectTheTappedRating: Boolean) {
        this.selectTheTappedRating = selectTheTappedRating
    }

    companion object {

        /**
         * Used when the XML leaves filledDrawable or emptyDrawable unset, or when no attributes
         * are given.
         */
        val DEFAULT_FILLED_DRAWABLE = R.drawable.icn_rating_start_green
        val DEFAULT_EMPTY_DRAWABLE = R.drawable.icn_rating_start_grey
    }
}
