package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import studio.zenroro.sweet.thoughts.by.legends.R;

/**
 * The app's texts: a SQLite database made on first use from res/raw/contents.sql. Categories are
 * of two kinds, topics and authors; every text belongs to one category.
 */
public class ContentDatabase extends SQLiteOpenHelper {
    public static final int KIND_TOPIC = 0;
    public static final int KIND_AUTHOR = 1;

    private final Context context;

    public ContentDatabase(Context context) {
        super(context, "contents.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream input = context.getResources().openRawResource(R.raw.contents)) {
            String script = new String(input.readAllBytes(), StandardCharsets.UTF_8);
            for (String statement : script.split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the texts database script", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The texts of one category, in their order. */
    public ArrayList<ContentItem> getContents(int categoryId) {
        return read("SELECT id, category_id, text FROM content WHERE category_id = ? ORDER BY id", String.valueOf(categoryId));
    }

    /** The categories of one kind (KIND_TOPIC or KIND_AUTHOR); each item's id and text are the category's id and title. */
    public ArrayList<ContentItem> getCategories(int kind) {
        return read("SELECT id, id, title FROM category WHERE kind = ? ORDER BY id", String.valueOf(kind));
    }

    /** The rows of a query whose three columns are an item's id, category id and text. */
    ArrayList<ContentItem> read(String query, String... args) {
        ArrayList<ContentItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(query, args)) {
            while (cursor.moveToNext()) {
                items.add(new ContentItem(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
            }
        }
        return items;
    }

    public void closeDatabase() {
        close();
    }
}
