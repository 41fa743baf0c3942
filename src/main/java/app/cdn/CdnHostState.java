/*
 * Pairs a newly created, empty host group with a float score that starts at zero.
 */
package app.cdn;

public class CdnHostState {

    public CdnHostGroup hostGroup;
    public float score;

    public CdnHostState() {
        hostGroup = new CdnHostGroup();
        score = 0.0f;
    }
}
