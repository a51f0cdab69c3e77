// Stand-in for Anko (org.jetbrains.anko:anko-commons / anko-sdk): no registry here serves it.
// Only the View.backgroundColor property that ChatListFragment uses.
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.view.View

/** The view's background as one colour: setting it calls setBackgroundColor. */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)
