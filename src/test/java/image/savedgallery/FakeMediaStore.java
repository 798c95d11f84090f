/*
 * Backs the MediaStore authority in tests with an in-memory SQLite table of images that holds only
 * an id, a relative path and a modification time. register hands the class to Robolectric, which
 * calls onCreate to build the table before add can insert rows. add returns the content URI the
 * app would see for the new row id. Queries on image URIs go straight to SQLite, so the app's own
 * selection and sort order decide what comes back. delete removes the one row named by the URI's
 * last segment and ignores the selection passed.
 */
package image.savedgallery;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** MediaStore's image table for tests (Robolectric's host has no media provider). */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeMediaStore register() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A picture saved in relativePath (MediaStore keeps it with a trailing "/"). */
    public Uri add(String relativePath, long dateModified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateModified);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values));
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each registered provider starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, relative_path TEXT, date_modified INTEGER)");
        return true;
    }

    private static boolean isImages(Uri uri) {
        return uri.getPath().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return isImages(uri) ? db.query("images", projection, selection, selectionArgs, null, null, sortOrder) : null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("images", "_id = ?", new String[] {uri.getLastPathSegment()});
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }
}
