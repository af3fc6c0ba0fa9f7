package unnamed;

/**
 * Hears a tap on the row at position of a list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
