package com.google.android.gms.plus.model.people;

/**
 * Stand-in for the sign-in service's person: a display name and the image of the account.
 */
public class Person {
    private final String displayName;
    private final Image image;

    public Person(String displayName, String imageUrl) {
        this.displayName = displayName;
        this.image = new Image(imageUrl);
    }

    public String getDisplayName() {
        return displayName;
    }

    public Image getImage() {
        return image;
    }

    /** The image of a person. */
    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        /** The picture's address. */
        public String getUrl() {
            return url;
        }
    }
}
