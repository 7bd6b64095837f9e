/*
 * Collects every ad callback as one string in arrival order, so tests can compare the sequence a
 * network produced.
 */
package com.zalvonix.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's AdListener, writing down what it hears as "event network type".
 */
public class RecordingAdListener implements AdListener {
    public final List<String> events = new ArrayList<>();

    /**
     * What was heard from that network.
     */
    public List<String> of(String network) {
        List<String> heard = new ArrayList<>();
        // The network is the second space-separated word, because every entry starts with the
        // event word, and the result keeps arrival order.
        for (String event : events) if (event.split(" ")[1].equals(network)) heard.add(event);
        return heard;
    }

    @Override
    public void onAdLoaded(String network, String type) {
        events.add("loaded " + network + " " + type);
    }

    @Override
    public void onAdShow(String network, String type) {
        events.add("show " + network + " " + type);
    }

    @Override
    public void onAdClicked(String network, String type) {
        events.add("clicked " + network + " " + type);
    }

    @Override
    public void onAdClosed(String network, String type) {
        events.add("closed " + network + " " + type);
    }

    @Override
    public void onAdError(String network, String type, String message) {
        // Error entries carry the message as a fourth part, as in "error facebook banner 1002".
        events.add("error " + network + " " + type + " " + message);
    }
}
