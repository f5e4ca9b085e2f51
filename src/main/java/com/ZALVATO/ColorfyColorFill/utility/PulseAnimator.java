/*
 * Plays an endlessly repeating pulse on a view through the YoYo animation library, and reports
 * through the public isAnimating field whether a pulse is running. The instance is created on the
 * first getInstance call and reused after that. Every pulse's listener writes the same flag, so
 * when one pulse stops, the flag reads false even if another is still going. The ResultCallback
 * given to playPulse receives null when that pulse ends.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class PulseAnimator {

    private static PulseAnimator instance = null;



    private PulseAnimator() {

    }

    public static PulseAnimator getInstance() {
        if (instance == null) {
            instance = new PulseAnimator();
        }
        return instance;
    }

    public boolean isAnimating = false;

    public YoYo.YoYoString playPulse(View view,ResultCallback callback) {
        // The pulse repeats forever and reverses each cycle. It ends, and the callback fires, only
        // when the caller stops it through the returned handle.
        return YoYo.with(Techniques.Pulse)
                .duration(1000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeat(YoYo.INFINITE)
                .withListener(new PulseListener(callback))
                .playOn(view);
    }
    private class PulseListener implements Animator.AnimatorListener {

        private ResultCallback callback;

        public PulseListener(ResultCallback callback) {
            this.callback =callback;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            isAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // On Android, a cancelled Animator also gets onAnimationEnd, so a cancel clears the
            // flag here too and still fires the callback.
            isAnimating = false;

            if (callback!=null){
                callback.onResult(null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isAnimating = false;

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
