/*
 * Draws a right trapezoid with a slanted right edge, filled with a nearly horizontal orange
 * gradient and given rounded corners, a translucent white band inside its edge and a thin white
 * border. onSizeChanged rebuilds both paths and sets up all three paints for the new size. onDraw
 * only replays them, so nothing appears until a size has been assigned.
 */
package com.selvalin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import kotlin.math.cos
import kotlin.math.sin

class RoundTrapezoidLinearGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val innerPath = Path()

    // 圆角半径（像素）
    private val cornerRadius = dpToPx(8)
    // 内部阴影大小（像素）
    private val innerShadowSize = dpToPx(4)
    // 内部阴影颜色
    private val innerShadowColor = Color.argb(150, 255, 255, 255)

    // 边框大小
    private val borderWidth = dpToPx(1.5f)
    // 边框颜色
    private val borderColor = Color.argb(180, 255, 255, 255)

    // dp 转 px
    private fun dpToPx(dp: Float): Float {
        // Multiplies by screen density, so 8 dp at density 2.0 gives 16 px.
        val scale = resources.displayMetrics.density
        return dp * scale
    }

    private fun dpToPx(dp: Int): Float {
        val scale = resources.displayMetrics.density
        return dp * scale
    }

    /**
     * Order matters: fill first, then the band, then the border, so the border stays on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制主渐变路径
        canvas.drawPath(path, gradientPaint)
        // 绘制较小的圆角内部路径阴影
        canvas.drawPath(innerPath, innerShadowPaint)
        // 绘制白色的边框
        canvas.drawPath(path, borderPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 左下角 (0, h)，右下角 (w, h)，右上角 (w - offset, 0)，左上角 (0, 0)
        val rightMargin = dpToPx(30)

        // 主路径的直角梯形
        path.reset()
        path.moveTo(0f, h.toFloat())
        path.lineTo(w.toFloat(), h.toFloat())
        // The top edge stops 30 dp short of the right side, which slants the right edge; with a
        // 300 px width at density 1, the top-right corner lands at x = 270.
        path.lineTo(w.toFloat() - rightMargin, 0f)
        path.lineTo(0f, 0f)
        path.close()

        // 较小内部路径，内部阴影
        innerPath.reset()
        innerPath.moveTo(innerShadowSize, h - innerShadowSize)
        innerPath.lineTo(w - innerShadowSize, h - innerShadowSize)
        innerPath.lineTo(w - rightMargin - innerShadowSize, innerShadowSize)
        innerPath.lineTo(innerShadowSize, innerShadowSize)
        innerPath.close()

        // 圆角
        val cornerPathEffect = CornerPathEffect(cornerRadius)
        gradientPaint.pathEffect = cornerPathEffect
        innerShadowPaint.pathEffect = cornerPathEffect
        borderPaint.pathEffect = cornerPathEffect

        // 内部阴影样式
        innerShadowPaint.apply {
            style = Paint.Style.STROKE
            // The stroke is centered on the inset path, so twice the inset spans from the outer
            // edge to 8 dp inside it.
            strokeWidth = innerShadowSize * 2
            color = innerShadowColor
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        borderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }

        // 中心点
        val cx = w / 2f
        val cy = h / 2f

        val angle = 179.0 // 角度
        // At 179 degrees, cos is about -0.9998 and sin is about 0.0175, so with w = 200 and h =
        // 100 the gradient runs from near (200, 49.1) to near (0, 50.9), placing #FFBF00 at the
        // right and #FF811A at the left.
        val dx = (cos(Math.toRadians(angle)) * cx).toFloat()
        val dy = (sin(Math.toRadians(angle)) * cy).toFloat()

        // 颜色模板[#FFBF00,#FF811A]
        val colors = intArrayOf(
            "#FFBF00".toColorInt(),
            "#FF811A".toColorInt()
        )

        // 设置颜色模板的开始和结束百分比
        val stops = floatArrayOf(
            0.0107f,  // #FFBF00 在 1.07% 处
            0.9726f   // #FF811A 在 97.26% 处
        )

        // CLAMP keeps the end colors beyond the two stops.
        gradientPaint.shader =
            LinearGradient(
                cx - dx,
                cy - dy,
                cx + dx,
                cy + dy,
                colors,
                stops,
                Shader.TileMode.CLAMP
            )

        gradientPaint.style = Paint.Style.FILL
    }
}
