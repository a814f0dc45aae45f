/*
 * Shrinks and fades ViewPager pages in step with their distance from the center, so the centered
 * page is full size and opaque while a page one position away reaches scaleValue and alphaValue.
 */
package com.game.kkacc.ui.custom.banner.transformer

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class ScaleAlphaTransformer(scaleValue: Float, alphaValue: Float) : ViewPager.PageTransformer {
    private var scaleValue: Float = scaleValue
    private var alphaValue: Float = alphaValue

    override fun transformPage(page: View, position: Float) {

        // The factor changes linearly with position: with scaleValue 0.8, position -0.5 gives 0.2
        // × -0.5 + 1 = 0.9, and position -1 or 1 gives 0.8.
        val scaleFactor: Float = if (position < 0) (1 - scaleValue) * position + 1
        else (scaleValue - 1) * position + 1

        val alphaFactor: Float = if (position < 0) (1 - alphaValue) * position + 1
        else (alphaValue - 1) * position + 1

        // Pages left of center scale around their right edge, the others around their left edge
        if (position < 0) {
            page.pivotX = page.width.toFloat()
            page.pivotY = (page.height / 2).toFloat()

        } else {
            page.pivotX = 0f
            page.pivotY = (page.height / 2).toFloat()
        }
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        page.alpha = abs(alphaFactor)
    }
}
