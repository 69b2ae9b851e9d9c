/*
 * Builds a Compose outline for a rectangle with a semicircular notch cut into the top and bottom
 * edges at the same horizontal position. createOutline converts both Dp parameters to pixels with
 * the given density. It then traces one closed path clockwise from the top-left corner, bending
 * inward through each notch, and wraps it as a generic outline. Layout direction is not read, so
 * the notch is measured from the left even in right-to-left layouts.
 */
package com.selvalin.pages

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * 优惠券形状实现
 */
class CouponShape(
    private val cutRadius: Dp = 12.dp, // 圆弧半径
    private val cutOffset: Dp = 40.dp // 圆弧位置偏移（从左侧开始计算）
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The notch stays within the edges only while cutOffset is at least cutRadius and at most
        // the width minus cutRadius. For example, 12.dp at density 2 gives 24px.
        val cutRadiusPx = with(density) { cutRadius.toPx() }
        val cutOffsetPx = with(density) { cutOffset.toPx() }

        val path = Path().apply {
            // 从左上角开始
            moveTo(0f, 0f)

            // 上边缘（避开圆弧区域）
            lineTo(cutOffsetPx - cutRadiusPx, 0f)

            // 上圆弧（半圆形缺口）
            val arcRect = Rect(
                left = cutOffsetPx - cutRadiusPx,
                top = -cutRadiusPx,
                right = cutOffsetPx + cutRadiusPx,
                bottom = cutRadiusPx
            )
            // The arc starts at the box's left point (180°) and sweeps -180° through 90°, which is
            // below the edge in y-down coordinates. It dips into the shape and ends at cutOffset
            // plus the radius.
            arcTo(arcRect, 180f, -180f, false)

            // 右上角
            lineTo(size.width, 0f)

            // 右边缘
            lineTo(size.width, size.height)

            // 下边缘（避开圆弧区域）
            lineTo(cutOffsetPx + cutRadiusPx, size.height)

            // 下圆弧（半圆形缺口）
            val bottomArcRect = Rect(
                left = cutOffsetPx - cutRadiusPx,
                top = size.height - cutRadiusPx,
                right = cutOffsetPx + cutRadiusPx,
                bottom = size.height + cutRadiusPx
            )
            // The same box is centred on the bottom edge and swept from 0° back to -180°.
            arcTo(bottomArcRect, 0f, -180f, false)

            // 左下角
            lineTo(0f, size.height)

            // 左边缘
            close()
        }

        // A generic outline makes clipping and shadows follow the notched path rather than a plain
        // rectangle.
        return Outline.Generic(path)
    }
}
