/*
 * Shows the chat's bottom-sheet menu, filled with the girl's icon. Each entry closes the sheet
 * first; like then asks the presenter to like the girl, move and report pass the key and anchor
 * view to the activity's onMoreRequested and onReportRequested, and cancel only closes. The like
 * row and its divider are hidden whenever the girl is already liked.
 */
package com.example.other.chat.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.config.ClickUtils
import com.example.other.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class MorePopupRunnable(
    private val activity: ChatDetailActivity,
    private val key: String,
    private val anchorView: View
) : Runnable {
    override fun run() {
        // The sheet is built once and cached on the activity. Later runs show it again, after
        // refreshing the like-row visibility from the girl's current liked state.
        if (activity.getActivityBottomSheet() == null) {
            // Inflated with a null parent; the dialog supplies the parent in setContentView below.
            val  useView=LayoutInflater.from(activity).inflate(R.layout.pop_menu_layput, null)
            val girlIcon=useView.findViewById<ImageView>(R.id.girl_icon)
            activity.loadIconInto(girlIcon)
            val girl = activity.girl
            // This first-build visibility matches the check repeated before each show at the end.
            if (girl != null && girl.liked) {
                useView?.apply {
                    val popLike=findViewById<TextView>(R.id.pop_like)
                    popLike?.visibility=View.GONE
                }
               useView?.apply {
                    findViewById<View>(R.id.pop_line1)?.visibility=View.GONE
                }
            }else{
                useView?.apply {
                    val popLike=findViewById<TextView>(R.id.pop_like)
                    popLike?.visibility=View.VISIBLE
                }
               useView?.apply {
                    findViewById<View>(R.id.pop_line1)?.visibility=View.VISIBLE
                }

            }

            val popLike=useView?.findViewById<TextView>(R.id.pop_like)
            popLike?.let {
                    ClickUtils.setSingleClickListener(it){
                        // Looked up when clicked, so it finds the dialog that is stored on the
                        // activity after these listeners are set.
                        activity.getActivityBottomSheet()?.dismiss()
                        activity.presenter?.likeGirl()
                    }
            }
            val pop_move=useView?.findViewById<TextView>(R.id.pop_move)
            pop_move?.let {
                ClickUtils.setSingleClickListener(it){
                    activity.getActivityBottomSheet()?.dismiss()
                    activity.onMoreRequested(key,anchorView)
                }
            }
            val pop_report=useView?.findViewById<TextView>(R.id.pop_report)
            pop_report?.let {
                ClickUtils.setSingleClickListener(it){
                    activity.getActivityBottomSheet()?.dismiss()
                    activity.onReportRequested(key,anchorView)
                }
            }
            val pop_cancel=useView?.findViewById<TextView>(R.id.pop_cancel)
            pop_cancel?.let {
                ClickUtils.setSingleClickListener(it){
                    activity.getActivityBottomSheet()?.dismiss()
                }
            }

            // Stored before setContentView, since the following calls all read it back from the
            // activity.
            activity.setBottomSheet( BottomSheetDialog(activity))
            activity.getActivityBottomSheet()?.setContentView(useView)
           // Not cancelable, so the back key and taps outside do not close it; only the menu
           // entries do.
           activity.getActivityBottomSheet()?.setCancelable(false)
            if (useView != null) {
                // The content's parent is the sheet container; making it transparent lets the
                // layout's own background show. A failed cast is only printed.
                try {
                    (useView.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        // A missing girl counts as not liked, so the like row shows.
        val likedNow = activity.girl?.liked == true
        activity.getActivityBottomSheet()?.findViewById<View>(R.id.pop_like)?.visibility = if (likedNow) View.GONE else View.VISIBLE
        activity.getActivityBottomSheet()?.findViewById<View>(R.id.pop_line1)?.visibility = if (likedNow) View.GONE else View.VISIBLE
        // Visibility is set on the cached sheet each time, so liking between runs hides the row on
        // the next show.
        activity.getActivityBottomSheet()?.show()
    }
}
