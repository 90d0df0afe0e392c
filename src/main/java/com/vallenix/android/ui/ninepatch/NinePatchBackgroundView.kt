/*
 * Turns a plain bitmap background into a nine-patch drawable whose regions come from XML
 * attributes. The constructor reads up to two stretch regions per axis and reads integer scale
 * regions only when no stretch region was set. It then reassigns the background, so the overridden
 * setters convert the drawable that View inflated. Both setters pass any other kind of drawable
 * through unchanged, and they also pass every drawable through when no region is configured.
 */
package com.vallenix.android.ui.ninepatch

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View
import unnamed.NinePatchBuilder
import unnamed.Styleables

class NinePatchBackgroundView : View {

    /**
     * Each pair is (start, length) for one region on that axis; stretch pairs hold floats, scale
     * pairs hold ints.
     */
    private val xStretchPairs = mutableListOf<Pair<Float, Float>>()
    private val yStretchPairs = mutableListOf<Pair<Float, Float>>()
    private val xScalePairs = mutableListOf<Pair<Int, Int>>()
    private val yScalePairs = mutableListOf<Pair<Int, Int>>()

    private fun buildNinePatch(bitmap: Bitmap): NinePatchDrawable {
        // A single stretch pair on either axis is enough for every scale pair to be ignored.
        if (xStretchPairs.isEmpty() && yStretchPairs.isEmpty()) {
            val patchBuilder = NinePatchBuilder(bitmap.width, bitmap.height)
            xScalePairs.forEach { patchBuilder.addXScale(it.first, it.second) }
            yScalePairs.forEach { patchBuilder.addYScale(it.first, it.second) }
            return patchBuilder.build(resources, bitmap)
        }
        val patchBuilder = NinePatchBuilder(bitmap.width, bitmap.height)
        xStretchPairs.forEach { patchBuilder.addXStretch(it.first, it.second) }
        yStretchPairs.forEach { patchBuilder.addYStretch(it.first, it.second) }
        return patchBuilder.build(resources, bitmap)
    }

    /**
     * View's constructor can call the overridden setBackground before these list properties are
     * initialized, so each one is cast to a nullable list and a null list counts as empty.
     */
    private fun hasPatchConfig() = (xScalePairs as List<*>?)?.isNotEmpty() == true || (yScalePairs as List<*>?)?.isNotEmpty() == true
            || (xStretchPairs as List<*>?)?.isNotEmpty() == true || (yStretchPairs as List<*>?)?.isNotEmpty() == true

    private fun readScaleAttr(
            ta: TypedArray,
            pairs: MutableList<Pair<Int, Int>>,
            startIndex: Int,
            lengthIndex: Int
    ) {
        // With a default of 0, a missing or zero length adds no scale region.
        val length = ta.getInt(lengthIndex, 0)
        if (length > 0) {
            pairs.add(ta.getInt(startIndex, 0) to length)
        }
    }

    private fun readStretchAttr(
            ta: TypedArray,
            pairs: MutableList<Pair<Float, Float>>,
            startIndex: Int,
            lengthIndex: Int
    ) {
        // The default of -1 lets an explicit length of 0 still add a region, for example start 0.5
        // with length 0 gives (0.5, 0.0); only a missing or negative length is skipped.
        val length = ta.getFloat(lengthIndex, -1F)
        if (length >= 0F) {
            pairs.add(ta.getFloat(startIndex, 0F) to length)
        }
    }

    private fun readStretchAttrs(ta: TypedArray): Boolean {
        readStretchAttr(ta, xStretchPairs, Styleables.NinePatchBackgroundView_xStretchStart, Styleables.NinePatchBackgroundView_xStretchLength)
        readStretchAttr(ta, xStretchPairs, Styleables.NinePatchBackgroundView_xStretchStart2, Styleables.NinePatchBackgroundView_xStretchLength2)
        readStretchAttr(ta, yStretchPairs, Styleables.NinePatchBackgroundView_yStretchStart, Styleables.NinePatchBackgroundView_yStretchLength)
        readStretchAttr(ta, yStretchPairs, Styleables.NinePatchBackgroundView_yStretchStart2, Styleables.NinePatchBackgroundView_yStretchLength2)
        // The scale lists are still empty at this point, so this returns true only if a stretch
        // region was read.
        return hasPatchConfig()
    }

    private fun readScaleAttrs(ta: TypedArray) {
        readScaleAttr(ta, xScalePairs, Styleables.NinePatchBackgroundView_xScaleStart, Styleables.NinePatchBackgroundView_xScaleLength)
        readScaleAttr(ta, xScalePairs, Styleables.NinePatchBackgroundView_xScaleStart2, Styleables.NinePatchBackgroundView_xScaleLength2)
        readScaleAttr(ta, yScalePairs, Styleables.NinePatchBackgroundView_yScaleStart, Styleables.NinePatchBackgroundView_yScaleLength)
        readScaleAttr(ta, yScalePairs, Styleables.NinePatchBackgroundView_yScaleStart2, Styleables.NinePatchBackgroundView_yScaleLength2)
    }

    /**
     * A null background reaches super unchanged.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(if (hasPatchConfig() && background is BitmapDrawable && background !is NinePatchDrawable)
            buildNinePatch(background.bitmap)
        else background)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(if (hasPatchConfig() && background is BitmapDrawable && background !is NinePatchDrawable)
            buildNinePatch(background.bitmap)
        else background)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, Styleables.NinePatchBackgroundView)
            if (!readStretchAttrs(ta))
                readScaleAttrs(ta)
            ta.recycle()
            // Runs through the setBackground override, now that the lists are filled, to convert
            // the background View set from its own attributes.
            background = background
        }
    }
}
