/*
 * A custom ImageButton that swaps its image with a fade-out then fade-in. setLike picks the
 * drawable from a boolean and passes it to ImageViewAnimatedChange. That method sets the new image
 * only when the fade-out ends, then starts the fade-in.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton

import com.dalvitro.dalvitro.R

class LikeButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ImageButton(context, attrs, defStyleAttr) {

    /**
     * A View holds one animation at a time, so calling this again mid-fade replaces the running
     * animation with a new fade-out.
     */
    fun ImageViewAnimatedChange(c: Context, image: Int) {
        val anim_out: Animation = AnimationUtils.loadAnimation(c, android.R.anim.fade_out)
        val anim_in: Animation = AnimationUtils.loadAnimation(c, android.R.anim.fade_in)
        anim_out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Swapping here, not before the fade-out, keeps the old image visible until it has
                // faded.
                this@LikeButton.setImageResource(image)
                anim_in.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                    }

                })
                this@LikeButton.startAnimation(anim_in)
            }

        })
        this.startAnimation(anim_out)
    }

    /**
     * true shows ic_save_red and false shows ic_black, using the button's own context.
     */
    fun setLike(like: Boolean) {
        if (like) {
            ImageViewAnimatedChange(context, R.drawable.ic_save_red)
        } else {
            ImageViewAnimatedChange(context, R.drawable.ic_black)
        }
    }
}
