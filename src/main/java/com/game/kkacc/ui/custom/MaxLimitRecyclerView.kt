/*
 * A RecyclerView that can cap its measured height and width at pixel limits read from its XML
 * attributes. initAttrs loads the limits once during construction. onMeasure then lets normal
 * measurement run and shrinks each dimension that has a limit set.
 */
package com.game.kkacc.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.game.kkacc.R

/**
 * A null context makes construction throw at the context!! call.
 */
class MaxLimitRecyclerView(context: Context?, attrs: AttributeSet?, defStyle: Int) : RecyclerView(context!!, attrs, defStyle) {

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    // A negative value means no limit
    private var mMaxHeight = -1
    private var mMaxWidth = -1

    init {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // With no attributes, both limits stay at -1, so onMeasure never changes the size.
        if (context == null || attrs == null)
            return

        var array: TypedArray? = null
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView)
            // Attribute index 0: max height, index 1: max width
            if (array.hasValue(R.styleable.MaxLimitRecyclerView_maxLimitHeight)) {
                mMaxHeight = array.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_maxLimitHeight, -1)
            }

            if (array.hasValue(R.styleable.MaxLimitRecyclerView_maxLimitWidth)) {
                mMaxWidth = array.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_maxLimitWidth, -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            array?.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // With neither limit set, the size from super.onMeasure stands unchanged.
        if (mMaxHeight < 0 && mMaxWidth < 0)
            return

        var h = measuredHeight  //默认高度
        var w = measuredWidth   //默认宽度
        // Limits only shrink the size: with a max of 500, a measured 800 becomes 500, while a
        // measured 300 stays 300.
        if (mMaxHeight >= 0 && measuredHeight > mMaxHeight)
            h = mMaxHeight

        if (mMaxWidth >= 0 && measuredWidth > mMaxWidth)
            w = mMaxWidth
        setMeasuredDimension(w, h)
    }
}
