package flags;

/**
 * Posted on the event bus after a registration; the home screen reads the register switch, url and title from the app config.
 */
public class RegisterEvent {
}
