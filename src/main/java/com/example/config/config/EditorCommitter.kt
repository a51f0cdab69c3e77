package com.example.config.config

import android.annotation.TargetApi
import android.content.SharedPreferences
import android.os.Build
import com.example.config.SystemUtil
import java.util.concurrent.Executors

/**
 * Utility class for committing SharedPreferences editors
 */
object EditorCommitter {

    /** A single threaded executor.  */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Helper method to make the committing of editors easier. When the SDK level check
     * for Gingerbread passes, the editor is committed directly; otherwise the commit
     * is performed on a single thread executor.
     *
     * @param editor Editor to commit
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    fun commitEditor(editor: SharedPreferences.Editor) {
        // The commit() call blocks the caller until the write finishes. The executor path returns
        // at once and applies commits one at a time in submission order.
        if (SystemUtil.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            editor.commit()
        } else {
            executor.execute(CommitRunnable(editor))
        }
    }
}
