/*
 * Full-screen variant of DoubleUrlVideo that keeps the URL fallback unchanged and alters only the
 * layout and which controls appear. It hides the loading view at init, and in most UI state
 * callbacks it hides the bottom bar, progress bars, start button and top bar. The playing state
 * and the clear states call the base first. byStartedClick, which is reset in the normal state,
 * decides whether the playing state also hides the bottom bar and start button.
 */
package com.example.cache

import android.content.Context
import android.util.AttributeSet

class DoubleUrlVideoFull : DoubleUrlVideo {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        // The safe call skips this when loading is null.
        loading?.visibility = GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.video_layout_cover_full
    }

    /**
     * mPauseBeforePrepared is cleared before the base call so the base method sees it false;
     * afterwards the controls the base may have shown are hidden again.
     */
    override fun startAfterPrepared() {
        mPauseBeforePrepared = false
        super.startAfterPrepared()
        // INVISIBLE keeps the view's layout space, while GONE removes it from layout.
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
    }

    override fun changeUiToCompleteShow() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
    }

    /**
     * This hides the same set of views as the complete state.
     */
    override fun changeUiToError() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
    }

    /**
     * Clearing byStartedClick here makes the next playing state hide the bottom bar and start
     * button. The start button is set INVISIBLE and then GONE, so it ends GONE.
     */
    override fun changeUiToNormal() {
        byStartedClick = false
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mStartButton, GONE)
    }

    override fun changeUiToPauseShow() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mStartButton, GONE)
    }

    override fun changeUiToPlayingBufferingShow() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
    }

    /**
     * The base playing layout is applied first, then the top bar and bottom progress bar are
     * forced GONE. The bottom bar and start button stay as the base left them only when
     * byStartedClick is true.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mBottomProgressBar, GONE)
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    /**
     * advanceUrlOnError calls this after switching URLs, so moving to a fallback URL shows no
     * controls.
     */
    override fun changeUiToPreparingShow() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
    }

    /**
     * This and the clear-state overrides below only delegate to the base class.
     */
    override fun changeUiToClear() {
        super.changeUiToClear()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
    }
}
