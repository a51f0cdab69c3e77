/*
 * Builds a full-size report popup on each call and keeps the chosen reason in a local variable.
 * When both author and reason are valid, it sends the author, the reason and the typed message
 * through ReportHelper.
 */
package com.example.other.author

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.example.config.DebugToast
import com.example.config.report.ReportHelper
import com.example.config.setSingleClickListener
import com.example.other.R

/**
 * The report sheet of the author page (as the chat page has it): a reason, an optional message,
 * sent through ReportHelper. "-1" is no author; a reason must be chosen.
 */
fun AuthorFragment.showReportPopup(authorId: String?, anchor: View) {
    // No popup is shown when the fragment has no context.
    val context = context ?: return
    // -1 is MATCH_PARENT for both width and height.
    val popup = com.zyyoona7.popup.EasyPopup.create()
        .setContentView(context, R.layout.popu_report, -1, -1)
        .setFocusAndOutsideEnable(false)
        .apply()
    // Stays empty until one of the six known buttons is checked; any other id leaves the last
    // value.
    var reportType = ""
    popup.findViewById<RadioGroup>(R.id.group)?.setOnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.scam -> reportType = "SCAM"
            R.id.copyright_infringement -> reportType = "COPYRIGHT"
            R.id.pornography -> reportType = "PORNOGRAPHY"
            R.id.bank -> reportType = "BANK"
            R.id.others -> reportType = "OTHERS"
            R.id.insult -> reportType = "INSULT"
        }
    }
    popup.findViewById<View>(R.id.close)?.setSingleClickListener { popup.dismiss() }
    popup.findViewById<View>(R.id.report)?.setSingleClickListener {
        if (authorId == null || authorId == "-1") {
            DebugToast.show("Wrong author information")
            return@setSingleClickListener
        }
        if (reportType.isEmpty()) {
            DebugToast.show("Please select a reason")
            return@setSingleClickListener
        }
        // The message is null when the field is absent. When ReportHelper.instance is null nothing
        // is sent, but the popup still closes.
        ReportHelper.instance?.report(authorId, reportType, popup.findViewById<EditText>(R.id.edit_msg)?.text?.toString())
        popup.dismiss()
    }
    popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
}
