/*
 * File and media helpers: a recursive size counter for a path, a lookup that maps a video file to
 * a MediaStore content URI, inserting a row when none exists, and a parser that pulls the path
 * part out of a URL string. The helpers live in a companion object, so they are called on the
 * class without an instance and share no state.
 */
package com.example.config

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import java.io.File
import java.net.URL

class CameraUtils {

    companion object FileHelper {

        init {
            // The camera folder path is computed here but not kept.
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "Camera"
        }

        /**
         * Adds folder.length() for the path itself to the sizes of all children found by
         * recursion; an empty or missing path gives 0, and a directory whose listFiles() is null
         * counts only its own length.
         */
        fun getFolderSize(path: String): Long {
            if (TextUtils.isEmpty(path)) {
                return 0
            }
            val folder = File(path)

            if (!folder.exists()) {
                return 0
            }

            var total = folder.length()
            if (folder.isDirectory) {
                val temps = folder.listFiles()
                if (temps != null) {
                    for (temp in temps) {
                        try {
                            total += getFolderSize(temp.absolutePath)
                        } catch (e: StackOverflowError) {
                            e.printStackTrace()
                            return 0
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            return 0
                        }

                    }
                }
            }
            return total
        }

        /**
         * Looks up the file in the MediaStore video table by absolute path. When a row is found,
         * a content URI is built from its _id. Otherwise a row is inserted, but only if the file
         * exists. Exceptions are logged, and the uri set so far is returned, or null if none.
         */
        fun getVideoUri(context: Context, videoFile: File): Uri? {
            var uri: Uri? = null
            try {
                val path = videoFile.absolutePath
                val cursor =
                    context.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        arrayOf<String>(MediaStore.Video.Media._ID),
                        MediaStore.Video.Media.DATA + "=? ",
                        arrayOf<String>(path),
                        null
                    )
                if (cursor != null && cursor.moveToFirst()) {
                    val _id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                    val baseUri = Uri.parse("content://media/external/video/media")
                    uri = Uri.withAppendedPath(baseUri, "" + _id)
                } else {
                    if (videoFile.exists()) {
                        val values = ContentValues()
                        values.put(MediaStore.Video.Media.DATA, path)
                        uri =
                            context.contentResolver
                                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    } else {
                        uri = null
                    }
                }
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return uri
        }

        fun getUrlPath(urlStr: String?): String? {
            try {
                val url = URL(urlStr)
                return url.path
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return urlStr
        }
    }
}
