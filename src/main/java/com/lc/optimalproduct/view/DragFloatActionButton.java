/*
 * Follows each touch in raw screen coordinates. The down point decides when movement has passed
 * the system touch slop, and the last point gives the step for each move. Once dragging is set it
 * stays set until the next down, and every step is clamped to the parent's bounds. Release then
 * either animates x to an edge or, after no drag, calls performClick.
 */
package com.lc.optimalproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Floating button the user can drag within its parent. A drag is not a click, and on release the
 * button settles at the nearer side edge.
 */
public class DragFloatActionButton extends ImageView {
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The |= keeps dragging true even if the finger comes back inside the slop, so the
                // button keeps following it.
                dragging |= Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop;
                if (dragging) {
                    // Example: with a parent 1080 wide and a button 150 wide, x is held between 0
                    // and 930.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + event.getRawX() - lastX)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + event.getRawY() - lastY)));
                }
                // Updated before the drag begins too, so the first dragged step counts only the
                // movement since the previous event, not since the down.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    // The button's centre is compared with the parent's middle. With x 400 and
                    // width 150 the centre is 475, which is below 540 in a 1080 parent, so the
                    // button goes to 0.
                    animate().x(getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth()).start();
                } else {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        // Consumes every event so the button receives the whole gesture, including the move and up
        // events.
        return true;
    }
}
