/*
 * A RelativeLayout that drops an animated heart image wherever a touch lands within 500 ms of the
 * previous touch event, then removes the image once its animation ends. mHits keeps the uptime of
 * the last two touch events, and onTouchEvent shifts it and compares the two to decide. For each
 * heart, the listener set through setOnLoveClick is told before the animation starts. The static
 * helpers each build one linear ObjectAnimator, and onTouchEvent plays them all together in one
 * AnimatorSet, with start delays spreading them into a timeline.
 */
package com.melrotix.hongma.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrotix.hongma.R;

import java.util.Random;

import javax.annotation.Nullable;

public class Love extends RelativeLayout {

    private Context mContext;
    /**
     * Tilt angles in degrees; each heart gets one at random as its final rotation.
     */
    float[] tiltAngles = new float[]{-30f, -20f, 0f, 20f, 30f};
    /**
     * Uptime in ms of the previous and the latest touch event, oldest first; onTouchEvent reads
     * both as unboxed longs.
     */
    private Long[] mHits = new Long[2];
    /**
     * Null means no callback; public, and also set through setOnLoveClick.
     */
    public OnLoveClick onLoveClick;

    public Love(Context context) {
        super(context);
        initView(context);
    }

    public Love(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Love(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Long array slots start null, so both are zeroed here; otherwise the first comparison in
     * onTouchEvent would unbox null and throw.
     */
    private void initView(Context context) {
        mContext = context;
        mHits[0] = 0L;
        mHits[1] = 0L;
    }

    public void setOnLoveClick(OnLoveClick onLoveClick) {
        this.onLoveClick = onLoveClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Double tap: the previous touch happened within the last 500 ms
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // After the shift, mHits[0] holds the previous event time and mHits[1] the current one. No
        // action is checked, so every MotionEvent counts.
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Example: previous event at 10 000 ms, current at 10 300 ms gives 10 000 ≥ 9 800, so a
        // heart is added; at 10 600 ms the check fails.
        if (mHits[0] >= (SystemClock.uptimeMillis() - 500)) {
            //添加imageview
            final ImageView imageView = new ImageView(mContext);
            // Example: a touch at (400, 900) gives left 250 and top 600, so the 300×300 px box is
            // centred on x and its bottom edge sits on the touch point.
            LayoutParams lp = new LayoutParams(300, 300);
            lp.leftMargin = (int) event.getX() - 150;
            lp.topMargin = (int) event.getY() - 300;
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_like_after));
            imageView.setLayoutParams(lp);
            addView(imageView);
            AnimatorSet animatorSet = new AnimatorSet();
            // Timeline: from 0 to 100 ms the heart shrinks from 2.0 to 0.9, fades in and snaps to
            // its tilt. From 150 to 200 ms it settles at 1.0. From 400 ms it rises 600 px over 800
            // ms, fades out over 300 ms and grows to 3.0 over 700 ms, so the set ends at 1200 ms.
            animatorSet.play(scale(imageView, "scaleX", 2.0f, 0.9f, 100, 0))
                    .with(scale(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                    .with(rotation(imageView, 0, 0, tiltAngles[new Random().nextInt(tiltAngles.length)]))
                    .with(alpha(imageView, 0.0f, 1.0f, 100, 0))
                    .with(scale(imageView, "scaleX", 0.9f, 1.0f, 50, 150))
                    .with(scale(imageView, "scaleY", 0.9f, 1.0f, 50, 150))
                    .with(translationY(imageView, 0.0f, -600, 800, 400))
                    .with(alpha(imageView, 1.0f, 0.0f, 300, 400))
                    .with(scale(imageView, "scaleX", 1.0f, 3.0f, 700, 400))
                    .with(scale(imageView, "scaleY", 1.0f, 3.0f, 700, 400));
            if (onLoveClick != null) {
                onLoveClick.onClick();
            }
            animatorSet.start();
            // Added after start; the set runs over later frames, so the end event still reaches
            // this listener and removes the finished image.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeViewInLayout(imageView);
                }
            });
        }
        // The result of the superclass decides whether the event is consumed; adding a heart does
        // not change it.
        return super.onTouchEvent(event);
    }

    /**
     * A linear animator on the float property named by propertyName, such as "scaleX" or
     * "scaleY", that starts after delay ms.
     */
    public static ObjectAnimator scale(View target, String propertyName, float from, float to, long duration, long delay) {
        // ofFloat drives the property through its setter by name, for example "scaleX" through
        // setScaleX.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Same linear setup as scale, fixed to translationX in pixels.
     */
    public static ObjectAnimator translationX(View target, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX",
                from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * A negative to value moves the view up; -600 lifts it 600 px.
     */
    public static ObjectAnimator translationY(View target, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY",
                from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Alpha runs from 0 (transparent) to 1 (opaque).
     */
    public static ObjectAnimator alpha(View target, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Values are in degrees; with a single value the animator starts from the view's current
     * rotation. The identity interpolator gives linear timing.
     */
    public static ObjectAnimator rotation(View target, long duration, long delay, float... values) {
        ObjectAnimator aniamtor = ObjectAnimator.ofFloat(target, "rotation", values);
        aniamtor.setDuration(duration);
        aniamtor.setStartDelay(delay);
        aniamtor.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return aniamtor;
    }

    /**
     * Called synchronously from onTouchEvent, once for each heart added.
     */
    public interface OnLoveClick {
        void onClick();
    }
}
