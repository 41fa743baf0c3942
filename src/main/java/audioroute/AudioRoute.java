package audioroute;

/**
 * One audio output offered to the user: the device's id, its route type (a
 * LiveInteractiveConstant.DeviceRoute index) and the name shown for it.
 */
public class AudioRoute {

    private final int id;
    private final int type;
    private String name;

    public AudioRoute(int id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
