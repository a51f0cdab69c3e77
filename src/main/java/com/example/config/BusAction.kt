/*
 * Holds the string tags that RxBus @Subscribe and @Tag annotations use, so posters and subscribers
 * name the same event through one constant. PopCoinFragmentNew, for example, subscribes to
 * POP_PAGE_INDEX and HAS_BUY_SPECIAL. The bus matches events on the string value, not on the
 * constant name. So two constants with equal values reach the same subscribers, and changing a
 * value cuts off any code that still uses the old literal.
 */
package com.example.config

import java.io.Serializable

/**
 * Only the companion constants are used; the class keeps no instance state.
 */
class BusAction : Serializable {
    companion object {
        /**
         * Several values here differ from their constant names. Only the value matters when the
         * bus matches tags, so rename the constant freely but keep the value.
         */
        const val LEAVE_ROOM = "LEAVE_ROOMsss"
        const val DESTROY_ENGINE = "DESTROY_ENGINE"
        const val CONSUME_LIVE_COIN = "CONSUME_LIVE_COIN"
        const val SHOW_HOME_GUIDE = "SHOW_HOME_GUIDE"
        const val UPDATE_COINS = "wer23"
        const val LIKE_GIRL = "LIKE_GIRL"
        /**
         * This value is equal to SHOW_CHAT_TAB's, so a post under either constant reaches
         * subscribers of both.
         */
        const val SHOW_VIDEO_CHAT = "SHOW_CHAT_TABssfsf"
        const val LOAD_LATEST_MSG = "LOAD_LATEST_MSG"
        const val HIDE_POPUP = "HIDE_POPUP"
        const val BLOCK_GIRL = "BLOCK_GIRL"
        const val REFRESH_ILKE_DATA = "REFRESH_ILKE_DATA"
        const val SWITCH_PAGE = "SWITCH_PAGE"
        const val JUMP = "wvsds"
        /**
         * Bus matching compares values exactly, so this lowercase value does not match an
         * uppercase variant.
         */
        const val LOAD = "load"
        const val ANIMATE = "ANIMATE"
        const val LANDING_AD = "sfwsgdd"
        const val CHECK_ANIMATE = "wfdgsd"
        const val HIDE_CHECK = "wfsgds"
        const val SHOW_FOLLOW_ANIMATION = "wfdcs"
        const val UNLOCK_GIRL = "UNLOCK_GIRL"
        const val HIDE_COIN = "cwffsfs"
        const val CALCULATE_MSG_ADN_LIKE = "CALCULATE_MSG_ADN_LIKE"
        const val HIDE_RIGHT = "HIDE_RIGHT"
        const val HIDE_LINE = "HIDE_LINE"
        const val LOAD_FOLLOW_TAB = "fsfws"
        const val COIN_PAUSE = "fsfs"
        const val COIN_RESUME = "sdfwfwf"
        const val SHARE_TASK = "sharetask"
        const val UPDATE_REWARD_TASK = "fwvs"
        const val UPDATE_NAME_ICON = "sdfsf"
        const val LOAD_WALLET_DATA = "fsfsgsd"
        const val SHARE_WALLET_GO = "sgws"
        const val CHARGE_VIP = "CHARGE_VIP"
        const val REFRESH_SGDSGSD = "REFRESH_SGDSGSD"
        const val UPDATE_PERIOD_COINS = "UPDATE_PERIOD_COINS"
        const val SHOW_WALLET = "sfwvsd"
        const val SHAKE_WALLET = "wwrts"
        const val REFRESHING_CANCEL = "REFRESHING_CANCEL"
        const val UPDATE_TASK = "UPDATE_TASK"
        const val DAIYLY_CHECK = "DAIYLY_CHECK"
        const val WHATH_TASK = "whattask"
        const val LOAD_SHOW_LIST = "LOAD_SHOW_LIST"
        const val LOAD_RECOMMEND_LIST = "LOAD_RECOMMEND_LIST"
        const val REFRESH_SHOW_AND_RECOMMEND = "REFRESH_SHOW_AND_RECOMMEND"
        const val UPDATE_APP = "UPDATE_APP"
        const val UPDATE_PROGRESS = "UPDATE_PROGRESS"
        const val NEW_GIRL_INFO = "NEW_GIRL_INFO"
        const val SHOW_TAB = "SHOW_TAB"
        const val SHOW_SUCCESS = "SHOW_SUCCESS"
        const val SHOW_FOLLOW = "svww"
        const val UPDATE_PACKAGE = "UPDATE_PACKAGE"
        const val SHOW_LIKE = "SHOW_LIKE"

        const val SHOW_ACTION = "SHOW_ACTION"

        const val SPECIAL_UPDATE = "SPECIAL_UPDATE"

        const val MEET_TAB_CHAMGE = "MEET_TAB_CHAMGE"

        const val HOME_TAB_CLCIk = "HOME_TAB_CLCIk"
        const val UPDATE_UNREAD = "UPDATE_UNREAD"
        const val MATCH_VISIBLE_CHANGE = "MATCH_VISIBLE_CHANGE"
        const val SHOW_MSG_LIST = "SHOW_MSG_LIST"
        const val SHOW_MSG_LIST_IN_MSG = "SHOW_MSG_LIST_IN_MSG"
        const val UPDATE_LIKEME_LIST = "UPDATE_LIKEME_LIST"
        const val UPDATE_LKME_UNREAD = "UPDATE_LKME_UNREAD"
        /**
         * This value is equal to UPDATE_LKME_UNREAD's, so subscribers to either tag receive posts
         * meant for the other.
         */
        const val UPDATE_MSG_UNREAD = "UPDATE_LKME_UNREAD"
        const val UPDATE_LIKEME_LIST_ERROR = "UPDATE_LIKEME_LIST_ERROR"
        const val SHOW_MSG_LIKE_ME_LIST = "SHOW_MSG_LIKE_ME_LIST"
        const val POP_PAGE_TYPE = "POP_PAGE_TYPE"
        /**
         * PopCoinFragmentNew.setChoose subscribes on the main thread and parses the payload with
         * toInt, so posts must carry a decimal integer string.
         */
        const val POP_PAGE_INDEX = "POP_PAGE_INDEX"
        const val POP_PAGE_CHANGE = "POP_PAGE_CHANGE"
        const val POP_PAGE_SCROLL = "POP_PAGE_SCROLL"
        const val BUY_POP_BUY_BTN_CLICK = "BUY_POP_BUY_BTN_CLICK"
        const val BUY_EASY_POP_DESTROY = "BUY_EASY_POP_DESTROY"
        const val UPDATE_POP_GIRL_ICON = "UPDATE_POP_GIRL_ICON"     //update girl icon
        const val AD_JUMP = "AD_JUMP"
        const val VERTICAL_FULL_AD = "VERTICAL_FULL_AD"
        const val SHOW_LANDING_GG_AD = "2fs2"
        const val COIN_OUT_POP = "COIN_OUT_POP"
        const val CLOSE_MATCH = "CLOSE_MATCH"
        const val VIDEO_GIRL_COMING = "VIDEO_GIRL_COMING"
        const val SHOW_DOWNLOAD = "SHOW_DOWNLOAD"
        const val SHOW_RATE = "SHOW_RATE"
        const val TO_COIN_LOG = "TO_COIN_LOG"
        const val SHOW_RATE_US = "SHOW_RATE_US"
        /**
         * PopCoinFragmentNew.updateSpecial subscribes and ignores the payload, so any string can
         * be posted.
         */
        const val HAS_BUY_SPECIAL = "HAS_BUY_SPECIAL"
        /**
         * Shares its value with SHOW_VIDEO_CHAT above, so both constants name one bus event.
         */
        const val SHOW_CHAT_TAB = "SHOW_CHAT_TABssfsf"

        const val UPDATE_CHAT_LIST_ITEM = "UPDATE_CHAT_LIST_ITEM"
        const val UPDATE_MSG_LIST_ITEM = "UPDATE_MSG_LIST_ITEM"
        const val UPDATE_MSG_LIST_ITEM_FROM_COMMON = "UPDATE_MSG_LIST_ITEM_FROM_COMMON"

        const val SHOW_FORYOU = "SHOW_FORYOU"

        const val UPDATE_UNREAD_MSG_COUNT = "UPDATE_UNREAD_MSG_COUNT"

        const val SHOW_FRESH_COIN = "SHOW_FRESH_COIN"

        const val CHAT_LIST_CHAT_MODULE = "CHAT_LIST_CHAT_MODULE"

        const val CHAT_LIST_SHOW_NO_DATA = "CHAT_LIST_SHOW_NO_DATA"

        const val CHAT_LIST_UPDATE_MSG_LIST = "CHAT_LIST_UPDATE_MSG_LIST"

        const val REMAIN_MSG_TIME = "REMAIN_MSG_TIME"
        const val NEW_EXPIRE_TIME = "NEW_EXPIRE_TIME"
        const val REMAIN_CHAT_TIME = "REMAIN_CHAT_TIME"
        const val REMAIN_MSG_TIME_TIP = "REMAIN_MSG_TIME_TIP"

        const val LOAD_MSG_LIST = "LOAD_MSG_LIST"   //加载消息列表

        const val REFRESH_MSG_LIST = "REFRESH_MSG_LIST"   //更新消息列表

        const val NEW_MESSAGE_AUTHOR_ID = "NEW_MESSAGE_AUTHOR_ID"

        const val SHOW_AUTHOR_AD = "SHOW_AUTHOR_AD"

        const val SHOW_DRAW_LAYOUT = "SHOW_DRAW_LAYOUT"

        const val SHOW_DOWNLOAD_AD = "SHOW_DOWNLOAD_AD"
    }
}
