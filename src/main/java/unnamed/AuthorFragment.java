package unnamed;

/**
 * The AUTHOR tab: the author categories, listed as CategoryFragment lists the topics.
 */
public class AuthorFragment extends CategoryFragment {
    @Override
    public int kind() {
        return ContentDatabase.KIND_AUTHOR;
    }
}
