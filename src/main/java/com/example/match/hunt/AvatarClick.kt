/*
 * Click handler for an avatar ImageView that ignores the clicked view and calls the fragment's
 * onHistoryClicked.
 */
package com.example.match.hunt

import android.widget.ImageView
import com.example.config.model.Girl

internal class AvatarClick(girl: Girl, val fragment: MatchFragmentNew): Function1<ImageView,Unit>{
    fun onImageClick(view:ImageView?){
        fragment.onHistoryClicked()
    }

    override fun invoke(view: ImageView) {
        onImageClick(view)
    }
}
