/*
 * Abstract page type that adds nothing to AbstractPageBase beyond a public no-argument
 * constructor.
 */
package base.page;

public abstract class PageBase extends AbstractPageBase {
    public PageBase() {
    }

}
