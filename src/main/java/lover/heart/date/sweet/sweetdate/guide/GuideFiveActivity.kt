/*
 * Last onboarding screen, where the user picks an avatar, edits a prefilled name and chooses a
 * gender before entering the home screen. Tapping the avatar frame logs an event, asks for storage
 * permissions and opens the Matisse picker with request code 188. onActivityResult receives that
 * result, stores the picked image's path and URI in prefs and CommonConfig, and shows it
 * circle-cropped. The skip and continue buttons run the same sequence: saveProfile persists name
 * and gender, HomeActivity starts as the root of a new task, a REDIRECT event is logged, and
 * GuideUtils.finishFlow closes the guide.
 */
package lover.heart.date.sweet.sweetdate.guide

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.DeviceIdHolder
import com.example.config.PathUtils
import com.example.config.PrefsHelper
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.setSingleClickListener
import com.livechat.videochat.ukulive.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import io.reactivex.functions.Consumer

import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.HomeActivity

import org.json.JSONObject

class GuideFiveActivity : GuideAbstractActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_five
    }

    override fun getPageName(): String {
        return "Boot_page_6"
    }

    /**
     * No check views are registered here, because this page has no option cards, unlike the other
     * question pages.
     */
    override fun collectViews() {
    }

    /**
     * Does nothing here; the continue listener below acts without needing any selection first.
     */
    override fun enableContinue() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code passed to the image picker
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Only the first picked item is read; maxSelectable(1) in the picker call limits the
            // choice to one anyway.
            val selected = Matisse.obtainResult(data)
            val s = selected[0].toString()
            val icon_url=PathUtils.getPath(this,selected[0])
            PrefsHelper.getInstance()
                .putString(AppPrefs.UserPrefKeys.userIconUrlKey, icon_url)
            PrefsHelper.getInstance()
                .putString(AppPrefs.UserPrefKeys.iconUriKey, s, true)
            CommonConfig.getInstance().userIconUri = s

            Glide.with(App.getInstance()).load("file://" + icon_url)
                .transform(CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<AppCompatImageView>(R.id.user_icon))
            // The success event is logged only after the image is stored and shown; JSON errors
            // are printed and swallowed so they never interrupt the page.
            val jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.keys.typeKey(), "BUTTON")
                jsonObject.put(LogConst.keys.eventKey(), "lets_start")
                jsonObject.put(LogConst.keys.resultKey(), "choose_pic_success")
                jsonObject.put("page_url", getPageName())
                UmengLogger.getInstance().logEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Shows the default avatar, circle-cropped the same way as a picked image, until the user
        // chooses a picture.
        Glide.with(App.getInstance()).load(R.drawable.default_icon)
            .transform(CircleCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(findViewById<AppCompatImageView>(R.id.user_icon))

        findViewById<FrameLayout>(R.id.user_icon_layout).setSingleClickListener {
            val jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.keys.typeKey(), "BUTTON")
                jsonObject.put(LogConst.keys.eventKey(), "lets_start")
                jsonObject.put(LogConst.keys.resultKey(), "choose_pic")
                jsonObject.put("page_url", getPageName())
                UmengLogger.getInstance().logEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Read and write storage are requested together; RxPermissions emits true only if
            // every requested permission is granted, and only then does the picker open.
            RxPermissions(this).request(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(Consumer {
                if (it) {
                    // One image at a time, with Glide drawing the thumbnails; the result comes
                    // back to onActivityResult under code 188, where it is matched.
                    Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                        .forResult(188)
                } else {
                    DebugToast.showToast("We need Storage permission")
                }
            })
        }

        // Skip does not bypass saving: it stores the current name and gender exactly like
        // continue.
        findViewById<TextView>(R.id.tv_skip).setSingleClickListener {
            saveProfile()

            // NEW_TASK with CLEAR_TASK makes HomeActivity the only activity in a fresh task, so
            // Back cannot return into the guide.
            val newIntent = Intent(this@GuideFiveActivity, HomeActivity::class.java)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(newIntent)
            val jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.keys.typeKey(), "BUTTON")
                jsonObject.put(LogConst.keys.eventKey(), "lets_start")
                jsonObject.put(LogConst.keys.resultKey(), "REDIRECT")
                jsonObject.put("page_url", getPageName())
                UmengLogger.getInstance().logEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs after the event is logged; skip and continue end the guide the same way.
            GuideUtils.finishFlow()
        }
        findViewById<Button>(R.id.tv_continue)?.setSingleClickListener {
            saveProfile()

            val newIntent = Intent(this@GuideFiveActivity, HomeActivity::class.java)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(newIntent)
            val jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.keys.typeKey(), "BUTTON")
                jsonObject.put(LogConst.keys.eventKey(), "lets_start")
                jsonObject.put(LogConst.keys.resultKey(), "REDIRECT")
                jsonObject.put("page_url", getPageName())
                UmengLogger.getInstance().logEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            GuideUtils.finishFlow()
        }

        findViewById<EditText>(R.id.user_name)?.let {
            // The default name is Guest_ plus the first six characters of the device id in upper
            // case; an id starting with a1b2c3 gives Guest_A1B2C3.
            var str= "Guest_"+ DeviceIdHolder.getDeviceId().substring(0,6).uppercase()
            it.setText(str)
            // Focus plus a cursor at the end of the text let the user extend or replace the
            // default name right away.
            it.requestFocus()
            it.setSelection(it.text.length)
        }
        findViewById<RadioButton>(R.id.btn_male)?.let {
            // Male starts checked, so saveProfile stores Male if the user never touches either
            // button.
            it.isChecked=true
            // Each button's listener sets itself and clears the other by hand, so exactly one of
            // the two stays checked.
            it.setSingleClickListener {
                findViewById<RadioButton>(R.id.btn_male)?.let {
                    it.isChecked = true
                }
                findViewById<RadioButton>(R.id.btn_female)?.let {
                    it.isChecked = false
                }
            }
        }

        findViewById<RadioButton>(R.id.btn_female)?.let {
            it.setSingleClickListener {
                findViewById<RadioButton>(R.id.btn_male)?.let {
                    it.isChecked = false
                }
                findViewById<RadioButton>(R.id.btn_female)?.let {
                    it.isChecked = true
                }
            }
        }
    }

    /**
     * Reads the screen's values at the moment skip or continue is pressed; a missing name field
     * stores an empty string in both CommonConfig and prefs.
     */
    private fun saveProfile() {
        val name = findViewById<EditText>(R.id.user_name)?.text?.toString()
        CommonConfig.getInstance().userName = name ?: ""
        PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.nameKey, name ?: "", true)

        // Gender comes from the male button alone: unchecked means Female.
        val checked = findViewById<RadioButton>(R.id.btn_male)?.isChecked!!
        if (checked) {
            PrefsHelper.getInstance()
                .putString(AppPrefs.UserPrefKeys.genderKey, "Male", true)
        } else {
            PrefsHelper.getInstance()
                .putString(AppPrefs.UserPrefKeys.genderKey, "Female", true)
        }
    }

}
