/*
 * Models one gallery photo or video from MediaStore and resolves it to a File. getPhotoList and
 * getVideoList each run a MediaStore query lazily inside a Single. They build one MediaItem per
 * cursor row, drop rows without an ID column or whose name lacks an accepted extension, then
 * reverse the order the query returned. For images, getMediaFile reads the EXIF orientation and,
 * when a transform applies, writes an upright JPEG copy into the app's files directory. In every
 * other case, including any failure, it returns the original path.
 */
package ai.fenribex.universalremoteandroid.data

import ai.fenribex.universalremoteandroid.utils.queryContentProvider
import android.app.Application
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.provider.MediaStore
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * id is the MediaStore row ID, or -1 for a placeholder row; albumName is the name of the file's
 * parent directory.
 */
data class MediaItem(
    var id: Int,
    var name: String,
    val albumName: String,
    var path: String,
    var isImage: Boolean = true,
    var videoDuration: Long = 0
) {

    // Fills the matrix from the EXIF orientation; returns false when no transform is needed.
    private fun getImageOrientationMatrix(matrix: Matrix): Boolean {
        try {
            // An unreadable file throws IOException here, which is caught below and treated as
            // needing no transform.
            val ei = ExifInterface(path)
            when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    // Rotating 180 then mirroring x is a vertical flip: (x,y) → (-x,-y) → (x,-y).
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setRotate(180f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    // (x,y) → (-y,x) after the 90° rotation, then (y,x) after the mirror, which
                    // swaps the axes.
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setRotate(90f)
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    // (x,y) → (y,-x) after -90°, then (-y,-x) after the mirror, a flip across the
                    // other diagonal.
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setRotate(-90f)
                }
                else -> {
                    // ORIENTATION_NORMAL, the default when the tag is absent, and any unknown
                    // value end here, so the caller keeps the original file.
                    return false
                }
            }
        } catch (exception: IOException) {
            exception.handleExecption()
            return false
        }
        return true
    }

    private fun getCorrectDirectionImage(context: Application): File {
        return try {
            val matrix = Matrix()
            if (getImageOrientationMatrix(matrix).not()) {
                "No need to rotate".showLog()
                return File(path)
            }
            // If decoding fails, the exception raised on use is caught below and the original file
            // is returned.
            val bm = BitmapFactory.decodeFile(path)
            "Byte count =${bm.byteCount}".showLog()
            // The output takes the transformed bounds, so a 4000x3000 image rotated 90° becomes
            // 3000x4000.
            val bitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            if (bm.isRecycled.not()) bm.recycle()
            // The copy is named after the source file only, so sources with the same name in
            // different folders write to the same target.
            val flippedFile = File(context.filesDir, File(path).name)
            val out = FileOutputStream(flippedFile)
            // Every rotated copy is re-encoded as JPEG at quality 100, PNG sources included.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            if (bitmap.isRecycled.not()) bitmap.recycle()
            out.close()
            flippedFile
        } catch (exception: Exception) {
            exception.handleExecption()
            // Any failure during decode, transform or write falls back to the untouched source
            // file.
            File(path)
        }
    }

    /**
     * The returned path may differ from path for images, because a rotated copy can live in
     * filesDir.
     */
    fun getMediaFile(context: Application): File {
        return if (isImage) {
            getCorrectDirectionImage(context)
        } else {
            File(path)
        }
    }

    companion object {

        fun getPhotoList(application: Application): Single<List<MediaItem>> {
            // fromCallable defers the query until subscription and runs it on the subscribing
            // thread unless a scheduler is set.
            return Single.fromCallable {
                val columns = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME
                )
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                application.queryContentProvider(columns, uri, MediaStore.Images.Media.DATE_ADDED) { cur ->
                    val filePath = cur.getItemColumnValue(MediaStore.Images.Media.DATA)
                    val file = File(filePath)
                    val columnIndex = cur.getColumnIndex(MediaStore.Images.Media._ID)
                    // The ID column index is the same for every row, so either every row becomes a
                    // -1 placeholder or none does; placeholders are removed by the filter.
                    if (columnIndex == -1) {
                        MediaItem(-1, "", "", "")
                    } else {
                        // A null ID value throws at !! and non-numeric text throws in toInt;
                        // either error reaches the Single's subscriber.
                        val id: Int = cur.getString(columnIndex)!!.toInt()
                        val name = cur.getItemColumnValue(MediaStore.Images.Media.DISPLAY_NAME)
                        // For /storage/emulated/0/DCIM/Camera/a.jpg this gives "Camera"; with no
                        // parent it gives "".
                        val parentName = file.parentFile?.name.orEmpty()
                        MediaItem(
                            id,
                            name,
                            parentName,
                            cur.getItemColumnValue(MediaStore.Images.Media.DATA)
                        )
                    }
                }.filter {
                    it.id != -1 && it.validateImageType()
                }.reversed()
            }
        }

        /**
         * The check is a substring test, not a suffix test: "jpg_notes.txt" passes, while
         * "IMG.HEIC" fails.
         */
        private fun MediaItem.validateImageType(): Boolean {
            if (!name.lowercase(Locale.ROOT).contains("jpg") &&
                !name.lowercase(Locale.ROOT).contains("png") &&
                !name.lowercase(Locale.ROOT).contains("jpeg")
            ) {
                return false
            }
            return true
        }

        private fun MediaItem.validateVideoType(): Boolean {
            // After lowercasing, "CLIP.MP4" passes; names holding "mp4" anywhere also pass.
            return name.lowercase(Locale.ROOT).contains("mp4")
        }

        private fun Cursor.getItemColumnValue(key: String): String {
            val columnIndex = getColumnIndex(key)
            // A missing column yields an empty string rather than an exception.
            if (columnIndex == -1) return ""
            return getString(columnIndex)
        }

        fun getVideoList(application: Application): Single<List<MediaItem>> {
            return Single.fromCallable {
                val columns = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.TITLE
                )
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                application.queryContentProvider(columns, uri, MediaStore.Images.Media.DATE_ADDED) { cur ->
                    val filePath = cur.getItemColumnValue(MediaStore.Video.Media.DATA)
                    // Unlike photos, the video name comes from the path's last segment, not a
                    // cursor column.
                    val file = File(filePath)
                    val columnIndex = cur.getColumnIndex(MediaStore.Video.Media._ID)
                    if (columnIndex == -1) {
                        MediaItem(-1, "", "", "")
                    } else {
                        // Here the ID is read as an int directly, not parsed from a string.
                        val id: Int = cur.getInt(columnIndex)
                        MediaItem(
                            id,
                            file.name,
                            file.parentFile?.name.orEmpty(),
                            filePath,
                            false,
                            0
                        )
                    }
                }.filter {
                    it.id != -1 && it.validateVideoType()
                }.reversed()
            }
        }
    }
}
