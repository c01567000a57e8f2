package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * Turns touch events into swipe callbacks through a gesture detector.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    private float lastScrollX = 0;

    /**
     * Both thresholds are in raw pixels (the distance) and pixels per second (the velocity). They
     * are not scaled by density.
     */
    private static final float SWIPE_THRESHOLD = 18;
    private static final float SWIPE_FLING_VELOCITY_THRESHOLD = 200;

    private final GestureDetectorCompat gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetectorCompat(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public void onSwipeRight() {
        throw null;
    }

    public void onSwipeLeft() {
        throw null;
    }

    public void onSwipeFling(float xDown, float xVelocity) {
        throw null;
    }

    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true on down is what lets the detector go on to report scroll and fling.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            lastScrollX = e.getX();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEventStart, MotionEvent e2, float velocityX, float velocityY) {
            // A fling needs both more than 18 px of travel from the down point and more than 200
            // px/s of horizontal velocity. It passes the down x and the signed velocity.
            float xDown = motionEventStart.getX();
            float xDistanceMoved = e2.getX() - xDown;
            // directionOf returns only LEFT or RIGHT, so onFling and onScroll always report the
            // event as handled.
            SwipeDirection xSwipeDirection = directionOf(xDistanceMoved);
            // check if the swipe distance is satisfied
            if ((Math.abs(xDistanceMoved) > SWIPE_THRESHOLD)) {
                // check if the fling velocity is satisfied
                if ((Math.abs(velocityX) > SWIPE_FLING_VELOCITY_THRESHOLD)) {
                    onSwipeFling(xDown, velocityX);
                }
            }
            return isHorizontal(xSwipeDirection);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Distance is measured from lastScrollX, which is set to the down x at the start of
            // each gesture and advances only once the threshold is passed. A long drag therefore fires one
            // callback per step of more than 18 px.
            float currentScrollX = e2.getX();
            float distanceMoved = currentScrollX - lastScrollX;
            SwipeDirection xSwipeDirection = directionOf(distanceMoved);

            // check if swipe satisfied without velocity
            if ((Math.abs(distanceMoved) > SWIPE_THRESHOLD)) {

                lastScrollX = currentScrollX;

                // Negative movement is LEFT. Zero never gets here because of the threshold.
                if (SwipeDirection.LEFT == xSwipeDirection) {
                    SwipeTouchListener.this.onSwipeLeft();
                } else {
                    SwipeTouchListener.this.onSwipeRight();
                }
            }
            return isHorizontal(xSwipeDirection);
        }

        private SwipeDirection directionOf(float xDistanceMoved) {
            return xDistanceMoved > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT;
        }

        private boolean isHorizontal(SwipeDirection swipeDirection) {
            return SwipeDirection.LEFT == swipeDirection || SwipeDirection.RIGHT == swipeDirection;
        }
    }

    public enum SwipeDirection {
        UP, DOWN, LEFT, RIGHT;

        /**
         * Get a swipe direction from the angle
         *
         * @param angle an angle from 0 to 360
         * @return the swipe direction
         */
        public static SwipeDirection get(double angle) {

            // Lower bounds are inclusive: 45 is UP, 135 is LEFT, 225 is DOWN and 315 is RIGHT. 360
            // and above, and negative angles, fall through to LEFT.
            if (inRange(angle, 45, 135)) {
                return UP;
            } else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                return RIGHT;
            } else if (inRange(angle, 225, 315)) {
                return DOWN;
            } else {
                return LEFT;
            }

        }

        /**
         * @param angle an angle
         * @param init  the initial bound
         * @param end   the final bound
         * @return returns true if the given angle is in the interval [init, end).
         */
        private static boolean inRange(double angle, float init, float end) {
            return angle >= init && angle < end;
        }
    }
}
