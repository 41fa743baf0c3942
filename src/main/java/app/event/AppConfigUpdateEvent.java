package app.event;

/**
 * Posted after a fetched app configuration was applied.
 */
public class AppConfigUpdateEvent {
}
