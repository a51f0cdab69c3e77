/*
 * Logs the activity's zegoEngine out of the given room when run, and does nothing if the engine is
 * null.
 */
package com.example.other.play

// 中文备注：退出房间Runnable
internal class LogoutRoomRunnable(
    private val roomId: String,
    private val activity: PlayVideoNewActivity
) : Runnable {
    override fun run() {
        val eng = activity.zegoEngine
        if (eng != null) {
            eng.logoutRoom(roomId)
        }
    }
}
