package com.example.other.newplay.play.vertical

import android.widget.TextView

/** The "next" button carries the id of the girl whose page was last bound. */
fun PlayVerticalFragment.bindUserToView(id: String?, view: TextView) {
    view.tag = id
}
