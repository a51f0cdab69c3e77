package com.example.other.author

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.other.R

/** One post of VideoAdapter: its cover, the lock mask and lock, and the play icon. */
class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cover: ImageView = itemView.findViewById(R.id.item_cover)
    val mask: View = itemView.findViewById(R.id.mask)
    val lock: View = itemView.findViewById(R.id.lock)
    val icon: ImageView = itemView.findViewById(R.id.icon)
}
