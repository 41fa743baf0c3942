package fm.lizhi.testing.lzcoco;

public final class R {
    private R() {
    }
}
