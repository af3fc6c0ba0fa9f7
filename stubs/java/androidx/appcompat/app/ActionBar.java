package androidx.appcompat.app;

/**
 * Stand-in for the androidx ActionBar over the framework one: m(true) shows the up arrow, n()
 * hides the default title.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void n() {
        actionBar.setDisplayShowTitleEnabled(false);
    }
}
