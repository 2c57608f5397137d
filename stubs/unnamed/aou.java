package unnamed;

/**
 * Stand-in for the ads SDK's ad request, built by aou.a.
 */
public class aou {

    /** Builder of an ad request. */
    public static class a {
        public aou a() {
            return new aou();
        }
    }
}
