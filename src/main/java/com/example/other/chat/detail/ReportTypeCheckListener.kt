/*
 * Records the checked report type into a shared ObjectRef for the caller to read later. Four radio
 * ids map to their names; any other id, including -1 when the check is cleared, gives "other".
 */
package com.example.other.chat.detail

import android.widget.RadioGroup
import com.example.other.R
import kotlin.jvm.internal.Ref

class ReportTypeCheckListener(private val ref: Ref.ObjectRef<String>) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.sexy -> ref.element = "sexy"
            R.id.religion -> ref.element = "religion"
            R.id.violence -> ref.element = "violence"
            R.id.fake -> ref.element = "fake"
            else -> ref.element = "other"
        }
    }
}
