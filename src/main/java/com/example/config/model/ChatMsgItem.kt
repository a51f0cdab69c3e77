/*
 * Holds one chat message as a data class, so equals, hashCode, toString and copy cover all five
 * fields.
 */
package com.example.config.model

import java.io.Serializable

data class ChatMsgItem(
        /**
         * 消息内容
         */
        var msg: String,
        /**
         * 对方头像 default 代表默认
         */
        var icon: String,
        /**
         * 发送方
         */
        var host: Int,

        /**
         * 消息类型
         */
        var type: Int,
        /**
         * 图像路径
         */
        var img: String) : Serializable {

    companion object {
        /**
         * This matches the icon value that means the default avatar.
         */
        private const val DEFAULT_ICON = "default"
    }
}
