package tab;

/**
 * One tab of a second-level tab bar: the title it shows and the id of the page behind it (empty
 * when the tab is built from a page title alone), and whether its title shows a red point.
 */
public class ChildTabItem {
    public String title;
    public String exid;
    public boolean redPoint;

    public ChildTabItem(String title) {
        this(title, "");
    }

    public ChildTabItem(String title, String exid) {
        this.title = title;
        this.exid = exid;
    }
}
