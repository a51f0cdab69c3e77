/*
 * Fills an effectively endless RecyclerView with thumbnails from a fixed list of drawable ids,
 * cycling through them by position modulo the list size. A -1 entry marks the slot that shows the
 * image given to setImageUri, which also picks a random offset that shifts every other slot.
 * setCount sets a threshold below which positions bind nothing.
 */
package lover.heart.date.sweet.sweetdate.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.livechat.videochat.ukulive.R

import lover.heart.date.sweet.sweetdate.App

class SpinGirlAdapter(girls: ArrayList<Int?>) :
    RecyclerView.Adapter<SpinGirlAdapter.GirlViewHolder>() {
    private var offset = 0
    private val girls = girls
    private var imageUri: String? = ""
    private var count = girls.size

    fun setCount(count: Int) {
        this.count = count
    }

    override fun onBindViewHolder(holder: GirlViewHolder, position: Int) {
        // Early positions bind nothing: with count 20 and 5 girls, positions 0 to 14 return here.
        if (position < this.count - girls.size)
            return
        var index = position % girls.size
        // A -1 entry marks the slot that shows the image from imageUri
        if (girls[index] != null && girls[index] == -1) {
            Glide.with(holder.thumb)
                .load(Uri.parse(imageUri))
                .into(holder.thumb)
            holder.bgView?.visibility = View.VISIBLE
        } else {
            // Shifting by offset reshuffles the ordinary slots. If the shifted index hits the
            // marker, it steps back 3: with 8 entries, the marker at 7, index 2 and offset 5,
            // index becomes 7 and then 4.
            index = (index + offset) % girls.size
            if (girls[index] != null && girls[index] == -1) {
                index -= 3
            }
            Glide.with(holder.thumb)
                .load(girls[index])
                .into(holder.thumb)
            holder.bgView?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GirlViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_spin_girl, parent, false)
        return GirlViewHolder(view)
    }

    fun setImageUri(uri: String?) {
        if (uri != null) {
            imageUri = uri
            Glide.with(App.AppSingleton.application!!)
                .load(Uri.parse(uri))
            // The offset is 0 to 9 and changes only when a non-null uri arrives.
            offset = (Math.random() * 10).toInt()
        }
    }

    override fun getItemCount(): Int {
        // The list reports the largest Int so scrolling never reaches an end, and positions wrap
        // through the modulo.
        return Int.MAX_VALUE
    }

    inner class GirlViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val spinGirl: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.spin_girl)
        val thumb: ImageView = itemView.findViewById<ImageView>(R.id.thumb)
        val bgView: AppCompatImageView? = itemView.findViewById<AppCompatImageView>(R.id.bg_view)
    }
}
