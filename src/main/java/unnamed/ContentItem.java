package unnamed;

/**
 * One row of the texts database: a text, or a category whose title is in text.
 */
public class ContentItem {
    public final int id;
    public final int categoryId;
    public final String text;

    public ContentItem(int id, int categoryId, String text) {
        this.id = id;
        this.categoryId = categoryId;
        this.text = text;
    }
}
