/*
 * Tests that HomeActivity sends the app title to the service on the first start with a connection,
 * and only then. setUp runs a local HTTP server that records each request's method and body. It
 * also points AppConfig.serviceUrl at that server and clears the "gm" flag that Home.reset sets.
 * The tests read that flag from the app's SharedPreferences.
 */
package elrirex.computerlauncher;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConfig;

/** The first start with a connection sends the app title to the service once (flag "gm"). */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTaskTest {
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Home.reset();
        // Port 0 lets the system choose a free port, read back below for the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // A length of -1 sends a 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // serviceUrl is a static field, so each test points it at its own server before
        // HomeActivity starts.
        AppConfig.serviceUrl = "http://localhost:" + server.getAddress().getPort() + "/launcher";
        // Home.reset marks the first start as done with "1", so the flag is removed to make this a
        // first start again.
        flags().edit().remove("gm").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static SharedPreferences flags() {
        return Home.context().getSharedPreferences(Home.context().getPackageName(), Context.MODE_PRIVATE);
    }

    private static String titlePost() throws Exception {
        return "POST title=" + URLEncoder.encode(AppConfig.appTitle, "UTF-8");
    }

    @Test
    public void firstOnlineStartSendsTheTitleOnce() throws Exception {
        Home.online(true);
        ActivityController<HomeActivity> first = Home.start();

        // The post comes from a worker thread, so the test waits up to ten seconds for it.
        assertEquals(titlePost(), requests.poll(10, TimeUnit.SECONDS));
        assertEquals("1", flags().getString("gm", null));

        first.pause().stop().destroy();
        Home.start();
        // A second start after the flag became "1" sends nothing within half a second.
        assertNull(requests.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void offlineFirstStartLeavesTheTitleForTheNextOnlineStart() throws Exception {
        Home.online(false);
        ActivityController<HomeActivity> offline = Home.start();

        assertNull(requests.poll(500, TimeUnit.MILLISECONDS));
        // An offline first start stores "0", which leaves the title to be sent on the next online
        // start.
        assertEquals("0", flags().getString("gm", null));

        offline.pause().stop().destroy();
        Home.online(true);
        Home.start();
        assertEquals(titlePost(), requests.poll(10, TimeUnit.SECONDS));
        assertEquals("1", flags().getString("gm", null));
    }
}
