/*
 * Reads a ChatItem from the "data" extra, parses its content JSON into a ChatContentModel and
 * shows it. Unlocking rewrites the item's content from the model and returns the item as the
 * result.
 */
package com.example.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.config.CommonConfig
import com.example.config.coin.AddActivity
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem

/**
 * A chat photo (or a video's cover) full screen. A locked one shows its price: with coins enough
 * the unlock charges them and hands the unlocked message back under "result"; without, the store
 * opens.
 */
class ChatImageActivity : AppCompatActivity() {

    private var item: ChatItem? = null
    /**
     * The default model stays in place when the item or its content is missing, Gson is null or
     * parsing throws.
     */
    private var model = ChatContentModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_image)
        item = intent.getSerializableExtra("data") as ChatItem?
        val gson = CommonConfig.getIns().getGson()
        try {
            model = gson?.fromJson(item?.content, ChatContentModel::class.java) ?: model
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<ImageView>(R.id.image).setOnClickListener { finish() }
        findViewById<TextView>(R.id.unlock).setOnClickListener { unlock() }
        show()
    }

    private fun show() {
        // Locked items, and items with a blank image URL, show the cover.
        val url = if (model.isLocked || model.imageUrl.isNullOrBlank()) model.cover else model.imageUrl
        Glide.with(this).load(url).error(R.drawable.error).into(findViewById(R.id.image))
        val unlock = findViewById<TextView>(R.id.unlock)
        unlock.visibility = if (model.isLocked) View.VISIBLE else View.GONE
        unlock.text = "Unlock (${model.coins} coins)"
    }

    private fun unlock() {
        val config = CommonConfig.getIns()
        if (!config.isCoinsEnough("coinsPerUnlockPhoto")) {
            startActivity(Intent(this, AddActivity::class.java))
            return
        }
        // The per-unlock price is set to this item's coins before the deduction under the same
        // key.
        config.setCoinsPerUnlockPhoto(model.coins)
        config.deductCoinsForPage("coinsPerUnlockPhoto")
        model.isLocked = false
        // The model is serialized back into the item, so the caller receives the unlocked state.
        // show then hides the unlock button.
        item?.content = config.getGson()?.toJson(model)
        setResult(RESULT_OK, Intent().putExtra("result", item))
        show()
    }

    companion object {
        const val FROM_KEY = "from"
    }
}
