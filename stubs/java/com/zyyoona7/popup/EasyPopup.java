// Stand-in for EasyPopup (com.zyyoona7.popup.EasyPopup): no registry serves it.
// The ready-to-use popup: content and attributes are all set by the caller.
package com.zyyoona7.popup;

import android.view.View;

public class EasyPopup extends BasePopup<EasyPopup> {

    public static EasyPopup create() {
        return new EasyPopup();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
    }
}
