package unnamed;

/**
 * Stand-in for the sign-in service's person: a display name and the image of the account.
 */
public class edu {
    private final String displayName;
    private final a image;

    edu(String displayName, String imageUrl) {
        this.displayName = displayName;
        this.image = new a(imageUrl);
    }

    /** The display name. */
    public String b() {
        return displayName;
    }

    /** The account's image. */
    public a c() {
        return image;
    }

    /** The image of a person. */
    public static class a {
        private final String url;

        a(String url) {
            this.url = url;
        }

        /** The picture's address. */
        public String b() {
            return url;
        }
    }
}
