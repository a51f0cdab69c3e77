/*
 * Builds one ObjectAnimator that squeezes, swells and shakes a view over 800 ms. X and Y scale
 * follow the same keyframe curve: down to 0.8, held at 1.3, then back to 1. Rotation swings
 * between -6*scale and +6*scale degrees and ends at 0, so the scale argument only sets the shake
 * amplitude, not the size change. The animator is returned unstarted, so the caller starts it.
 */
package com.example.config

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object AnimatorUtils {


    /**
     * Returns null for a null view and builds no keyframes.
     */
    fun createBounceAnimator(view: View?, scale: Float): ObjectAnimator? {
        if (view == null) {
            return null
        }

        // Fractions step by 0.1 of the 800 ms duration, so each step lasts 80 ms; the view shrinks
        // for the first 160 ms and then holds at 130% until the final step.
        val k1 = Keyframe.ofFloat(0f, 1f)
        val k2 = Keyframe.ofFloat(0.1f, 0.8f)
        val k3 = Keyframe.ofFloat(0.2f, 0.8f)
        val k4 = Keyframe.ofFloat(0.3f, 1.3f)
        val k5 = Keyframe.ofFloat(0.4f, 1.3f)
        val k6 = Keyframe.ofFloat(0.5f, 1.3f)
        val k7 = Keyframe.ofFloat(0.6f, 1.3f)
        val k8 = Keyframe.ofFloat(0.7f, 1.3f)
        val k9 = Keyframe.ofFloat(0.8f, 1.3f)
        val k10 = Keyframe.ofFloat(0.9f, 1.3f)
        val k11 = Keyframe.ofFloat(1f, 1f)
        val pvhX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            k1,
            k2,
            k3,
            k4,
            k5,
            k6,
            k7,
            k8,
            k9,
            k10,
            k11
        )
        val pvhY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.1f, 0.8f),
            Keyframe.ofFloat(0.2f, 0.8f),
            Keyframe.ofFloat(0.3f, 1.3f),
            Keyframe.ofFloat(0.4f, 1.3f),
            Keyframe.ofFloat(0.5f, 1.3f),
            Keyframe.ofFloat(0.6f, 1.3f),
            Keyframe.ofFloat(0.7f, 1.3f),
            Keyframe.ofFloat(0.8f, 1.3f),
            Keyframe.ofFloat(0.9f, 1.3f),
            Keyframe.ofFloat(1f, 1f)
        )


        val r0 = Keyframe.ofFloat(0f, 0f)
        // Rotation amplitude is 6 degrees times scale; for example, scale 2 swings between -12 and
        // +12 degrees, and scale 0 gives no rotation.
        val r1 = Keyframe.ofFloat(0.1f, -6 * scale)
        val r2 = Keyframe.ofFloat(0.2f, -6 * scale)
        val r3 = Keyframe.ofFloat(0.3f, 6 * scale)
        val r4 = Keyframe.ofFloat(0.4f, -6 * scale)
        val r5 = Keyframe.ofFloat(0.5f, 6 * scale)
        val r6 = Keyframe.ofFloat(0.6f, -6 * scale)
        val r7 = Keyframe.ofFloat(0.7f, 6 * scale)
        val r8 = Keyframe.ofFloat(0.8f, -6 * scale)
        val r9 = Keyframe.ofFloat(0.9f, 6 * scale)
        val r10 = Keyframe.ofFloat(1f, 0f)
        val pvhRotation =
            PropertyValuesHolder.ofKeyframe(View.ROTATION, r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10)
        // All three holders run on one animator, so scale and rotation stay in step.
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhRotation).setDuration(800)
    }
}
