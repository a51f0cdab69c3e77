/*
 * Callback that receives a soft keyboard height together with the current screen orientation.
 */
package com.example.config.view.keyboard;

public interface OnKeyboardHeightListener {
    void onHeightChanged(int height, int orientation);

}
