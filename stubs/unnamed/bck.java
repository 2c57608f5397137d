package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the sign-in service's client. There is no service: connecting signs in the account
 * that the system properties "signin.name" (display name) and "signin.picture" (picture address)
 * name, and fails with a result that has no resolution when no name is set.
 */
public class bck {
    /** Error code of a failed sign-in, as the service reports it. */
    static final int SIGN_IN_FAILED = 17;

    private final b connected;
    private final c failed;
    edu person;

    bck(b connected, c failed) {
        this.connected = connected;
        this.failed = failed;
    }

    /** Connects and tells the listeners how it went. */
    public void e() {
        String name = System.getProperty("signin.name");
        if (name == null || name.isEmpty()) {
            person = null;
            if (failed != null) {
                failed.a(new ConnectionResult(SIGN_IN_FAILED, null));
            }
            return;
        }
        person = new edu(name, System.getProperty("signin.picture", ""));
        if (connected != null) {
            connected.a((Bundle) null);
        }
    }

    /** Listener of the connection. */
    public interface b {
        /** Connected. */
        void a(Bundle bundle);

        /** Suspended. */
        void a(int cause);
    }

    /** Listener of a failed connection. */
    public interface c {
        void a(ConnectionResult result);
    }

    /** Builder of the client. */
    public static class a {
        private final Context context;
        private b connected;
        private c failed;

        public a(Context context) {
            this.context = context;
        }

        public a a(b listener) {
            connected = listener;
            return this;
        }

        public a a(c listener) {
            failed = listener;
            return this;
        }

        /** Adds the API. */
        public a a(edo api) {
            return this;
        }

        /** Adds the scope. */
        public a a(String scope) {
            return this;
        }

        public bck b() {
            return new bck(connected, failed);
        }
    }
}
