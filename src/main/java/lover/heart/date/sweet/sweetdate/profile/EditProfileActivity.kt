/*
 * Edits the profile: it loads the current avatar, name and gender, lets the user pick a new
 * picture, and writes the name and gender on Save. Tapping the avatar asks for the storage
 * permissions, then opens Matisse for one image under request code 188. onActivityResult stores
 * that image's path and uri and redraws the avatar at once, before Save is pressed. Save finishes
 * with RESULT_OK.
 */
package lover.heart.date.sweet.sweetdate.profile

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.PathUtils
import com.example.config.PrefsHelper
import com.example.config.config.AppPrefs
import com.example.config.setSingleClickListener
import com.livechat.videochat.ukulive.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * Edits the profile the onboarding page set: avatar, name and gender, stored under the same keys.
 * Save returns RESULT_OK to the caller (request code 1111); the profile tab re-reads on resume.
 */
class EditProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        showAvatar(CommonConfig.getInstance().resolveUserIcon())
        findViewById<EditText>(R.id.user_name).setText(CommonConfig.getInstance().getUserName())
        // Gender defaults to "Male" when unset; only the exact string "Female" checks the female
        // button, so the two buttons always start opposite.
        val female = PrefsHelper.getInstance().getString(AppPrefs.UserPrefKeys.getGenderKey(), "Male") == "Female"
        findViewById<RadioButton>(R.id.btn_female).isChecked = female
        findViewById<RadioButton>(R.id.btn_male).isChecked = !female

        findViewById<ImageView>(R.id.user_icon).setSingleClickListener {
            // RxPermissions emits true only when both permissions are granted; false shows the
            // toast and opens no picker.
            RxPermissions(this).request(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe {
                if (it) {
                    // 188 is the code onActivityResult matches; at most one image can be chosen.
                    Matisse.from(this).choose(MimeType.ofImage()).maxSelectable(1).forResult(188)
                } else {
                    DebugToast.showToast("We need Storage permission")
                }
            }
        }
        findViewById<Button>(R.id.tv_save).setSingleClickListener {
            // The name is stored as typed, empty included, both in CommonConfig and in the
            // preferences.
            val name = findViewById<EditText>(R.id.user_name).text.toString()
            CommonConfig.getInstance().userName = name
            PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getNameKey(), name, true)
            // Gender follows the male button alone: if it is unchecked, the saved value is
            // "Female".
            val gender = if (findViewById<RadioButton>(R.id.btn_male).isChecked) "Male" else "Female"
            PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getGenderKey(), gender, true)
            // The avatar is not part of Save; it was stored when it was picked.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks leave everything unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Only the first result is used, matching maxSelectable(1).
            val selected = Matisse.obtainResult(data)[0]
            // Stores both the file path and the uri string; the uri also goes into CommonConfig so
            // that later reads of it see the new picture.
            PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getUserIconUrlKey(), PathUtils.getPath(this, selected))
            PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getIconUriKey(), selected.toString(), true)
            CommonConfig.getInstance().userIconUri = selected.toString()
            showAvatar(selected.toString())
        }
    }

    /**
     * A null or empty avatar loads default_icon, and a failed load falls back to the same picture;
     * either way the result is circle-cropped.
     */
    private fun showAvatar(avatar: String?) {
        val view = findViewById<ImageView>(R.id.user_icon)
        val request = if (avatar.isNullOrEmpty()) Glide.with(view).load(R.drawable.default_icon)
        else Glide.with(view).load(avatar)
        request.transform(CircleCrop()).error(R.drawable.default_icon).into(view)
    }
}
