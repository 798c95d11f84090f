/*
 * Queries MediaStore for images or videos on an IO coroutine tied to the ViewModel, optionally
 * limited to one folder and newest-modified first, and publishes each result as a list of content
 * URIs. Callers pass a ContentResolver on every call, and nothing is cached except the last list
 * each flow replays. Both loaders follow the same path: pick the query style by API level, walk
 * the cursor, build a URI from each row ID, then emit.
 */
package image.savedgallery.ui2

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GalleryViewModel : ViewModel() {


    /**
     * The last list is replayed, so a list emitted before collection starts is still delivered.
     */
    private val mutableImages = MutableSharedFlow<List<Uri>>(replay = 1)
    /**
     * Read-only view for the UI, so only this class can emit.
     */
    val images: SharedFlow<List<Uri>> = mutableImages.asSharedFlow()


    /**
     * Keeps the latest video list with a replay of one, like the image flow, so a late collector
     * still receives the last load.
     */
    private val mutableVideos = MutableSharedFlow<List<Uri>>(replay = 1)
    val videos: SharedFlow<List<Uri>> = mutableVideos.asSharedFlow()

    /**
     * Each call starts its own coroutine, and overlapping calls emit separately, so whichever
     * finishes last becomes the replayed list; all work is cancelled when the ViewModel is
     * cleared.
     */
    fun loadImages(contentResolver: ContentResolver, relativePath: String?) {
            viewModelScope.launch(Dispatchers.IO) {
                // The test is strictly greater than Q, so only API 30 and up take the Bundle
                // query, and API 29 uses the legacy branch.
                val imageCursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    val projection = arrayOf(MediaStore.Video.Media._ID)
                    // Sort order and the optional filter travel together as query arguments in one
                    // Bundle.
                    val selection = Bundle().apply {
                        putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media.DATE_MODIFIED} DESC")
                        if(relativePath!=null) {
                            // This is an exact match on relative_path, so a folder value selects
                            // only rows stored with that same string, not rows in its subfolders.
                            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "relative_path = ?")
                            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(relativePath))
                        }
                    }
                    contentResolver.query(collection,projection,selection,null)
                } else {
                    val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val projection =  arrayOf(MediaStore.Images.Media._ID)
                    // The legacy filter is a substring LIKE on the absolute path, so
                    // "Pictures/Saved" also matches files under "Pictures/Saved/Old" or any path
                    // containing that text.
                    contentResolver.query(collection,projection, if(relativePath==null) "" else "${MediaStore.Files.FileColumns.DATA} LIKE ?",if(relativePath==null) null else arrayOf("%$relativePath%"),"${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")
                }

                val images = mutableListOf<Uri>()
                // A null cursor skips the loop and an empty list is still emitted; use closes the
                // cursor even if reading throws.
                imageCursor?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Throws if the _ID column is missing from the projection.
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))

                        // Appends the row ID to the external images URI, so row 42 yields that URI
                        // ending in /42.
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )
                        images.add(uri)
                    }
                }

                // Emits even an empty list, so collectors replace any older list.
                mutableImages.emit(images)
            }
    }


    /**
     * Same flow as loadImages, against the video collection.
     */
    fun loadVideos(contentResolver: ContentResolver, relativePath: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same API split and filter rules as loadImages, including the legacy substring match.
            val videoCursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                val projection = arrayOf(MediaStore.Video.Media._ID)
                val selection = Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media.DATE_MODIFIED} DESC")
                    if(relativePath!=null) {
                        putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "relative_path = ?")
                        putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(relativePath))
                    }
                }
                contentResolver.query(collection,projection,selection,null)
            } else {
                val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection =  arrayOf(MediaStore.Video.Media._ID)
                contentResolver.query(collection,projection, if(relativePath==null) "" else "${MediaStore.Files.FileColumns.DATA} LIKE ?",if(relativePath==null) null else arrayOf("%$relativePath%"),"${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")
            }

            val videos = mutableListOf<Uri>()
            // A null cursor likewise results in an empty list being emitted.
            videoCursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                    val uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    videos.add(uri)
                }
            }

            Log.d("GalleryViewModel","Emit video list with size ${videos.size}")

            // Replaces the replayed video list and delivers it to current collectors.
            mutableVideos.emit(videos)
        }
    }
}
