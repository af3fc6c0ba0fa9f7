/*
 * Wraps its own ContentDatabase to read and write the favorite table, whose rows hold content ids.
 * Callers create a store, make their calls and then close it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The texts the user keeps as favourites, stored beside the texts in ContentDatabase.
 */
public class FavoritesStore {
    private final ContentDatabase database;

    public FavoritesStore(Context context) {
        database = new ContentDatabase(context);
    }

    public ArrayList<ContentItem> getFavorites() {
        // The join returns only favourites whose text still exists, ordered by text id rather than
        // by when they were added.
        return database.read("SELECT content.id, content.category_id, content.text FROM favorite"
                + " JOIN content ON content.id = favorite.content_id ORDER BY content.id");
    }

    public boolean isFavorite(int contentId) {
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "favorite", "content_id = ?",
                new String[]{String.valueOf(contentId)}) > 0;
    }

    public void addFavorite(int contentId) {
        ContentValues values = new ContentValues();
        values.put("content_id", contentId);
        // CONFLICT_IGNORE skips an insert that breaks a table constraint instead of throwing.
        database.getWritableDatabase().insertWithOnConflict("favorite", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavorite(int contentId) {
        // Deletes every row with this id; an id that is not a favourite deletes nothing.
        database.getWritableDatabase().delete("favorite", "content_id = ?", new String[]{String.valueOf(contentId)});
    }

    public void close() {
        database.close();
    }
}
