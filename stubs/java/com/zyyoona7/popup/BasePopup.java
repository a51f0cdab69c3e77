// Stand-in for EasyPopup (com.zyyoona7.popup.BasePopup): no registry serves it.
// A PopupWindow holder: builds the window from a layout on apply() (or on the first show), dims the
// activity behind it when asked, and hands the lifecycle hooks to subclasses.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = 0xff000000;
    private ViewGroup dimView;
    private PopupWindow.OnDismissListener onDismissListener;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    protected void onPopupWindowCreated() {
    }

    protected void onPopupWindowViewCreated(View contentView) {
    }

    protected void onPopupWindowDismiss() {
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return self();
    }

    public T setContentView(Context context, int layoutId, int width, int height) {
        this.context = context;
        return setContentView(layoutId, width, height);
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        backgroundDimEnable = enable;
        return self();
    }

    public T setDimValue(float value) {
        dimValue = value;
        return self();
    }

    public T setDimColor(int color) {
        dimColor = color;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return self();
    }

    /** Builds the window once: attributes, content view, then the subclass hooks. */
    public T apply() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            initAttributes();
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setFocusable(focusAndOutsideEnable);
            popupWindow.setOutsideTouchable(focusAndOutsideEnable);
            popupWindow.setBackgroundDrawable(focusAndOutsideEnable ? new ColorDrawable(0) : null);
            popupWindow.setOnDismissListener(this);
            onPopupWindowCreated();
            initViews(contentView, self());
            onPopupWindowViewCreated(contentView);
        }
        return self();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return contentView == null ? null : (V) contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showAsDropDown(View anchor) {
        prepareShow().showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        prepareShow().showAsDropDown(anchor, xOff, yOff);
    }

    /** Shows the window below the anchor, moved by x and y; the gravities are not applied. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        // EasyPopup itself measures the content and turns yGravity and xGravity into offsets
        // around the anchor before adding x and y, whereas this stub passes only x and y, so the
        // window always opens below the anchor's start edge.
        prepareShow().showAsDropDown(anchor, x, y);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        prepareShow().showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (dimView != null) {
            dimView.getOverlay().clear();
            dimView = null;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        onPopupWindowDismiss();
    }

    private PopupWindow prepareShow() {
        apply();
        if (backgroundDimEnable && context instanceof Activity) {
            dimBackground();
        }
        return popupWindow;
    }

    private void dimBackground() {
        dimView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        ColorDrawable dim = new ColorDrawable(dimColor);
        dim.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        dimView.getOverlay().add(dim);
    }
}
