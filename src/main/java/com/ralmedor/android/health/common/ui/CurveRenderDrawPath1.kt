/*
 * Maps a point index to the x coordinate of that point in the owner's points.
 */
package com.ralmedor.android.health.common.ui

import unnamed.CurveRender

private class CurveRenderDrawPath1(private val owner: CurveRender) : (Int) -> Float {
    override fun invoke(p1: Int): Float {
        return owner.points[p1].x
    }
}
