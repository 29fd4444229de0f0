/*
 * Reports taps and long presses on RecyclerView rows to a ClickListener by feeding each
 * intercepted touch event into one GestureDetector. A tap is recognised on the event that
 * onInterceptTouchEvent passes in and is resolved to the row under that event. A long press
 * arrives later from the detector's own timer and is resolved the same way.
 */
package com.belvatia.sao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on a list row into ClickListener.onClick and a long press into onLongClick, each with
 * the row's view and adapter position.
 */
public class PisaListener implements RecyclerView.OnItemTouchListener {
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public PisaListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True makes onTouchEvent return true on the finger-up of a tap; a drag past touch
                // slop, or an up after a long press, never counts as one.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // False passes every event on, so the list still scrolls and its rows still react.
        return false;
    }
}
