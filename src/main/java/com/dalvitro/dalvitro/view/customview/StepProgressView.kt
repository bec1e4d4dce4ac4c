/*
 * Draws a horizontal step indicator: mStepNum circles spread evenly across the view's width,
 * joined by bars. onSizeChanged works out each circle's centre x and the bar's top and bottom y
 * from the size and the radius, and onDraw paints from those values. setStep picks the highlighted
 * bar and its two end circles, then calls invalidate to trigger a redraw.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dalvitro.dalvitro.R

class StepProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paintCircle = Paint()
    private val paintLine = Paint()
    private var hasMeasured: Boolean = false
    private var step: Int = 0

    private var mStepNum = 4

    /**
     * 每个  高亮位置
     */
    private val mComplectedXPosition = ArrayList<Float>()

    private var mCenterY: Float = 0f
    private var mLeftY: Float = 0f
    private var mRightY: Float = 0f
    /**
     * ConnectingLine  height
     */
    private var mLineHeight: Int = 0

    /**
     * 圆点的半径
     */
    private var mCircleRadio: Int = 0


    init {
        paintCircle.style = Paint.Style.FILL
        paintCircle.isAntiAlias = true
        paintLine.style = Paint.Style.FILL
        paintLine.isAntiAlias = true
        paintLine.strokeWidth = 5f

        // Both sizes come from dimension resources and are cut down to whole pixels.
        mLineHeight = context.resources.getDimension(R.dimen.x5).toInt()
        mCircleRadio = context.resources.getDimension(R.dimen.x7).toInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (hasMeasured) return
        // 计算位置
        // 计算每个 stepsBarView的距离
        val stepSpace = (width - this.mCircleRadio * 2 * mStepNum) / (mStepNum - 1)
        this.mCenterY = this.height * 0.5f
        this.mLeftY = this.mCenterY - (this.mLineHeight / 2)
        this.mRightY = this.mCenterY + (this.mLineHeight / 2)
        mComplectedXPosition.clear()

        for (i in 0 until mStepNum) {
            // Centres the row using whatever integer division left over. With the numbers above
            // this is (400 - 112 - 288) / 2 = 0, so the centres fall at 14, 138, 262 and 386.
            val xDistance = (width - this.mCircleRadio * 2 * mStepNum - stepSpace * (mStepNum - 1)) / 2
            // 设置 Step 所在X轴位置
            val stepPosition = (xDistance + this.mCircleRadio + (i * this.mCircleRadio * 2) + stepSpace * i).toFloat()
            mComplectedXPosition.add(stepPosition)
        }


    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 画连接线
        for (i in 0 until mComplectedXPosition.size - 1) {
            val startX = mComplectedXPosition[i]
            val endX = mComplectedXPosition[i + 1]

            if (i == this.step) {
                paintLine.color = context.resources.getColor(R.color.colorAccent)
            } else {
                paintLine.color = context.resources.getColor(R.color.color_cccccc)
            }
            // Each bar reaches 5 px inside both circles so no gap shows at the joins. Centres 14
            // and 138 with radius 14 give a bar from 23 to 129.
            canvas?.drawRect(startX + this.mCircleRadio - 5, mLeftY, endX - this.mCircleRadio + 5, mRightY, paintLine)
        }
        // 画圆点
        for (i in 0 until mComplectedXPosition.size) {
            val stepX = mComplectedXPosition[i]
            // Step 1 lights bar 1 and circles 1 and 2. The last step (3) has no bar of its own, so
            // only its single circle is lit.
            if (i == this.step || i == this.step + 1) {
                paintCircle.color = context.resources.getColor(R.color.colorAccent)
            } else {
                paintCircle.color = context.resources.getColor(R.color.color_cccccc)
            }
            canvas?.drawCircle(stepX, this.mCenterY, this.mCircleRadio.toFloat(), paintCircle)
        }
    }


    /**
     * No range check is made: values outside 0..mStepNum - 1 just leave fewer parts, or none,
     * highlighted.
     */
    public fun setStep(s: Int){
        this.step=s
        invalidate()
    }

}
