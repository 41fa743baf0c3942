package app.event;

import java.util.List;

/**
 * Posted after the follow relations of relatedIds were fetched and stored, so open screens can
 * refresh their follow buttons.
 */
public class LiveQueryRelationshipSuccessEvent {
    public List<Long> relatedIds;
}
