/*
 * Gives each ZegoRoomState ordinal a fixed case number (CONNECTED 1, DISCONNECTED 2, CONNECTING 3)
 * for use in int switches. Any other state maps to 0.
 */
package com.example.other.play;

import im.zego.zegoexpress.constants.ZegoRoomState;

public final class RoomStateSwitchMap {

    // ZegoRoomState 序号到 switch 分支的映射
    public static final int[] ZEGO_ROOM_STATE = new int[ZegoRoomState.values().length];

    static {
        ZEGO_ROOM_STATE[ZegoRoomState.CONNECTED.ordinal()] = 1;
        ZEGO_ROOM_STATE[ZegoRoomState.DISCONNECTED.ordinal()] = 2;
        ZEGO_ROOM_STATE[ZegoRoomState.CONNECTING.ordinal()] = 3;
    }
}
