/*
 * Declares the RecyclerView holders of the chat screen's row layouts. Each holder looks up its
 * views once, by id, when it is built, so binding code reuses the fields instead of searching the
 * view tree again. The nullable fields tolerate layouts that lack that id. A non-null field whose
 * id is missing gets a null from findViewById, and Kotlin then throws while the holder is built.
 */
package com.example.other.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.other.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** Text, photo, video and gift rows (item_msg, item_msg_left, item_msg_left_en, item_msg_gift). */
class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * In ChatViewHolder the unsuffixed views and the _left ones are separate lookups. Every layout
     * built with this holder must therefore contain every non-null id, including icon_left,
     * img_left and content_left.
     */
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val img: ImageView = itemView.findViewById(R.id.img)
    val name: TextView = itemView.findViewById(R.id.name)
    val msg_layout: View = itemView.findViewById(R.id.msg_layout)
    val lockedTip: TextView = itemView.findViewById(R.id.locked_tip)
    val unlock_price_tip: TextView = itemView.findViewById(R.id.unlock_price_tip)
    val play: View = itemView.findViewById(R.id.play)
    val lock: View = itemView.findViewById(R.id.lock)
    val mask: View = itemView.findViewById(R.id.mask)
    val translate_switch: TextView = itemView.findViewById(R.id.translate_switch)
    val translate_progress: View = itemView.findViewById(R.id.translate_progress)
    val translate_icon: View = itemView.findViewById(R.id.translate_icon)
    /**
     * This is the only nullable view in ChatViewHolder, so callers reach it with safe calls, as
     * TranslateTask does.
     */
    val translate_layout: View? = itemView.findViewById(R.id.translate_layout)
    val icon_left: ImageView = itemView.findViewById(R.id.icon_left)
    val img_left: ImageView = itemView.findViewById(R.id.img_left)
    val content: View = itemView.findViewById(R.id.content)
    val content_left: View = itemView.findViewById(R.id.content_left)
}

/** Time separator (item_timeline). */
class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The timeline row carries just this one text, which holds its time label.
     */
    val name: TextView = itemView.findViewById(R.id.name)
}

/** The profile card at the top of the chat (item_msg_profile). */
class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val age: TextView = itemView.findViewById(R.id.age)
    val profileIcon: ImageView = itemView.findViewById(R.id.profile_icon)
    /**
     * Country, nickname, description and profileLayout may be absent from the profile layout, so
     * binding must null-check them. Age, the icon and the gender views must exist.
     */
    val country: TextView? = itemView.findViewById(R.id.profile_country)
    val nickname: TextView? = itemView.findViewById(R.id.profile_name)
    val description: TextView? = itemView.findViewById(R.id.profile_desc)
    val genderIcon: ImageView = itemView.findViewById(R.id.gender)
    val genderLayout: View = itemView.findViewById(R.id.gender_layout)
    val profileLayout: View? = itemView.findViewById(R.id.profile_icon_name_layout)
}

/** The WhatsApp card (item_msg_whatsapp). */
class MsgWhatsAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.whatsapp_icon)
    val avatar: ImageView = itemView.findViewById(R.id.whatsapp_app_icon)
    /**
     * The number text is filled once the card is unlocked; lockedTip and lock cover it before
     * that.
     */
    val number: TextView = itemView.findViewById(R.id.num)
    val nickname: TextView = itemView.findViewById(R.id.whatsapp_name)
    val lockedTip: TextView = itemView.findViewById(R.id.locked_tip)
    val lock: View = itemView.findViewById(R.id.lock)
}

/** A video call record (item_msg_phone_call_left / _right). */
class ChatVideoCallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon)
    /**
     * The call record row has no name or content fields, only the avatar, the phone icon area and
     * the text.
     */
    val phone_icon_layout: View = itemView.findViewById(R.id.phone_icon_layout)
    val video_msg: TextView = itemView.findViewById(R.id.video_msg)
}

/** A voice message (item_msg_voice_left / _right). */
class VoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val duration: TextView = itemView.findViewById(R.id.duration)
    /**
     * This is the only var among these holders and starts null. Nothing here sets it, so any use
     * must check it first.
     */
    var optionBuilder: GSYVideoOptionBuilder? = null
    /**
     * The player view is looked up like the others; it must exist in both voice layouts.
     */
    val player: StandardGSYVideoPlayer = itemView.findViewById(R.id.player)
    val voiceLayout: View = itemView.findViewById(R.id.voice_bg)
}
