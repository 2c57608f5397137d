package unnamed;

/**
 * Stand-in for the sign-in service's people API: b is the API handed to the client's builder, c
 * the profile scope and e the people API, whose a(client) gives the signed-in person, or null.
 */
public class edo {
    public static final edo b = new edo();
    public static final String c = "profile";
    public static final edo e = new edo();

    /** The person signed in on the client, or null. */
    public edu a(bck client) {
        return client.person;
    }
}
