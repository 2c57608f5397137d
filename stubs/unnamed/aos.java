package unnamed;

/**
 * Stand-in for the ads SDK's ad listener. c() is called when an ad closes; a() and b() are the
 * SDK's other callbacks, which the stand-in never calls.
 */
public abstract class aos {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
