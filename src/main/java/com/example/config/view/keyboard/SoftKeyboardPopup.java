/*
 * Measures the soft keyboard by keeping a zero-width, full-height transparent popup whose window
 * resizes when input appears, then comparing its visible frame with the display size. The
 * constructor inflates the content, sets the input modes and registers a global layout listener.
 * On each layout pass, updateKeyboardHeight computes the gap and forwards it with the orientation
 * to the listener given to setListener. showAtAnchor only works once the activity's content view
 * is attached to a window. dismissPopup clears the listener before dismissing, so no height
 * arrives after it.
 */
package com.example.config.view.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.config.R;

public class SoftKeyboardPopup extends PopupWindow
{
    private View contentView;
    private OnKeyboardHeightListener listener;
    private int landscapeKeyboardHeight;
    private int bottomGap;
    private Activity activity;
    private View anchorView;

    public SoftKeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindow, null, false);
        setContentView(contentView);

        // ADJUST_RESIZE makes the popup window shrink when the keyboard opens, which moves
        // rc.bottom up and makes the keyboard height measurable.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);


        anchorView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering any content, while the full height lets its
        // visible frame reach down to the keyboard's top edge.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (contentView != null) {
                    updateKeyboardHeight();
                }
            }
        });
    }

    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void updateKeyboardHeight() {

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);

        Rect rc = new Rect();
        contentView.getWindowVisibleDisplayFrame(rc);
        int orientation = getOrientation();
        // This is the display height minus the bottom of the visible frame: on a 1920-pixel-tall
        // display with rc.bottom at 1200 it gives 720, and it gives 0 when nothing covers the
        // bottom.
        int squareHeight = size.y - rc.bottom;

        // Zero is reported as a hidden keyboard. Otherwise the value is stored in
        // landscapeKeyboardHeight when in portrait and in bottomGap in any other orientation, and
        // it is reported in both cases.
        if (squareHeight == 0) {
            notifyKeyboardChanged(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT){
            landscapeKeyboardHeight = squareHeight;
            notifyKeyboardChanged(squareHeight, orientation);
        } else {
            bottomGap = squareHeight;
            notifyKeyboardChanged(squareHeight, orientation);
        }
    }

    private void notifyKeyboardChanged(int height, int orientation) {
        if (listener != null) {
            listener.onHeightChanged(height, orientation);
        }
    }

    public void dismissPopup() {
        listener = null;
        dismiss();
    }

    public void setListener(OnKeyboardHeightListener listener) {
        this.listener = listener;
    }

    public void showAtAnchor() {
        // Without a window token the anchor is not attached yet, so calling this too early does
        // nothing. The isShowing check prevents showing the popup a second time.
        if (!isShowing() && anchorView.getWindowToken() != null) {
            // A transparent background is set right before showing, so the invisible popup draws
            // nothing.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
