// The views of layout fragment_chat_tab, as `import kotlinx.android.synthetic.main.fragment_chat_tab.*`
// gives them to ChatTabFragment: null while the fragment has no view, like the plugin's properties
// (AtomicReference.get hands the value on with Java's unknown nullability).
package kotlinx.android.synthetic.main.fragment_chat_tab

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.other.R
import java.util.concurrent.atomic.AtomicReference

private fun <T : View> Fragment.find(id: Int) = AtomicReference<T>(view?.findViewById<T>(id)).get()

val Fragment.coin_num get() = find<TextView>(R.id.coin_num)
val Fragment.coin_layout get() = find<View>(R.id.coin_layout)
val Fragment.message get() = find<View>(R.id.message)
val Fragment.likeme get() = find<View>(R.id.likeme)
val Fragment.ilke get() = find<View>(R.id.ilke)
val Fragment.msg_tip get() = find<TextView>(R.id.msg_tip)
val Fragment.likeme_tip get() = find<TextView>(R.id.likeme_tip)
val Fragment.ilike_tip get() = find<TextView>(R.id.ilike_tip)
val Fragment.message_line get() = find<View>(R.id.message_line)
val Fragment.likeme_line get() = find<View>(R.id.likeme_line)
val Fragment.ilike_line get() = find<View>(R.id.ilike_line)
val Fragment.unread_num get() = find<TextView>(R.id.unread_num)
