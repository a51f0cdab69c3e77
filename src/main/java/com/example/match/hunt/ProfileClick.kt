/*
 * Click handler that ignores the clicked view and opens the author detail for the girl it was
 * built with.
 */
package com.example.match.hunt

import android.widget.ImageView
import com.example.config.model.Girl

internal class ProfileClick(val girl: Girl, val fragment: MatchFragmentNew): Function1<ImageView,Unit>{
    fun onProfileClick(view:ImageView){
        fragment.openAuthorDetail(girl)
    }

    override fun invoke(view: ImageView) {
        onProfileClick(view)
    }
}
