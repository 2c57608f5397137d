package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's settings: a(String) registers a test device id, which is kept.
 */
public class e {
    static final List<String> testDevices = new ArrayList<>();

    public static void a(String deviceId) {
        testDevices.add(deviceId);
    }
}
