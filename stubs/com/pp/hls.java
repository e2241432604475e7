package com.pp;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the P2P/HLS SDK (a native library that can't be had): start() opens its local HTTP
 * service on 127.0.0.1 and returns the port. The app reaches it with paths that hold the port and a
 * stream id (the rest of its URLs is blanked): the port alone lists the downloads, the port and a
 * stream id removes that download, and a P2P address ("p2p/...", the vod_url of a P2P episode) starts
 * a download, which is fetched from the P2P network (here the content server, the sixth argument of
 * start) into the app's download folder. A finished download plays from its file at its stream id
 * with ".m3u8".
 */
public class hls {
    private static final String P2P = "p2p/";
    private static final String PLAY = ".m3u8";
    private static HttpServer server;
    private static String network;
    private static File folder;
    private static final Map<String, Download> downloads = new LinkedHashMap<>();
    private static int nextStream = 1;

    /** A download as the app lists it (DownloadInfoEntry) and adds it (DownloadAddSuccessEntry). */
    static class Download {
        String resource;
        int status;
        int download_percent;
        long download_size;
        transient File file;
    }

    public synchronized int start(String appKey, String tracker, String version, String root, String dir, String p2pServer) {
        network = p2pServer;
        folder = new File(dir);
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                return 0;
            }
            server.createContext("/", hls::handle);
            server.setExecutor(Executors.newSingleThreadExecutor());
            server.start();
        }
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String port = String.valueOf(server.getAddress().getPort());
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith(port)) {
            path = path.substring(port.length());
        }
        Object answer;
        synchronized (downloads) {
            Download played = path.endsWith(PLAY) ? downloads.get(path.substring(0, path.length() - PLAY.length())) : null;
            if (path.isEmpty()) {
                answer = new ArrayList<>(downloads.values());
            } else if (downloads.containsKey(path)) {
                Download removed = downloads.remove(path);
                removed.file.delete();
                removed.status = 0;
                answer = removed;
            } else if (path.startsWith(P2P)) {
                answer = download(path.substring(P2P.length()));
            } else if (played != null && played.status == 1) {
                send(exchange, 200, "application/vnd.apple.mpegurl", Files.readAllBytes(played.file.toPath()));
                return;
            } else {
                send(exchange, 404, "{}");
                return;
            }
        }
        send(exchange, 200, new Gson().toJson(answer));
    }

    private static Download download(String media) {
        Download d = new Download();
        d.resource = "s" + nextStream++;
        d.file = new File(folder, d.resource + "-" + new File(media).getName());
        downloads.put(d.resource, d);
        try (InputStream in = new URL(network + "media/" + media).openStream()) {
            folder.mkdirs();
            d.download_size = Files.copy(in, d.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            d.download_percent = 100;
            d.status = 1;
        } catch (IOException e) {
            d.status = -1;
        }
        return d;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
