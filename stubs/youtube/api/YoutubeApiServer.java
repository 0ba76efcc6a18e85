// Stand-in for the YouTube Data API v3 server: a local HTTP server answering from a catalogue file.
package youtube.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves {@code <url()>v3/playlistItems}, {@code search} (by channelId or q), {@code playlists} and
 * {@code channels} in the API's JSON shapes. The catalogue lists types (playlists and channels),
 * each with an id, title, channel name and videos (id, title, publishedAt). Page tokens encode the
 * offset; a request without a key is refused with 400. Thumbnails, under {@code /vi/}, are all the
 * placeholder thumbnail.png beside the catalogue.
 */
public class YoutubeApiServer {

    private final HttpServer server;
    private final Map<String, JSONObject> types = new HashMap<>();
    private final byte[] thumbnail;

    /** Reads the catalogue and starts listening on 127.0.0.1 at port (0: any free port). */
    public YoutubeApiServer(File catalogue, int port) throws IOException, JSONException {
        JSONArray list = new JSONObject(new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8)).getJSONArray("types");
        for (int i = 0; i < list.length(); i++) {
            JSONObject type = list.getJSONObject(i);
            types.put(type.getString("id"), type);
            JSONArray videos = type.getJSONArray("videos");
            for (int j = 0; j < videos.length(); j++) {
                videos.getJSONObject(j).put("channel", type.getString("channel"));
            }
        }
        thumbnail = Files.readAllBytes(new File(catalogue.getParentFile(), "thumbnail.png").toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/", this::handle);
        server.createContext("/vi/", this::sendThumbnail);
        server.start();
    }

    /** The API base, to which the version and resource are appended. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JSONObject body;
        try {
            // Any non-empty key is accepted here, while YouTube rejects a key it does not
            // recognise.
            if (params.getOrDefault("key", "").isEmpty()) {
                status = 400;
                body = error(status, "API key not valid. Please pass a valid API key.", "badRequest");
            } else {
                body = answer(path.substring(path.lastIndexOf('/') + 1), params);
                if (body == null) {
                    status = 404;
                    body = error(status, "Not Found", "notFound");
                }
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new JSONObject();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Every video's thumbnail is the same plain placeholder image. */
    private void sendThumbnail(HttpExchange exchange) throws IOException {
        // Every size of every video gets the same PNG, even under a .jpg name, while YouTube
        // serves each video's own JPEG thumbnails.
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, thumbnail.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(thumbnail);
        }
    }

    /** The answer for a resource, or null for an unknown one. */
    private JSONObject answer(String resource, Map<String, String> params) throws JSONException {
        switch (resource) {
            case "playlists":
            case "channels":
                JSONArray items = new JSONArray();
                JSONObject type = types.get(params.get("id"));
                if (type != null) {
                    items.put(new JSONObject().put("id", type.getString("id"))
                            .put("snippet", new JSONObject().put("title", type.getString("title"))));
                }
                return new JSONObject().put("items", items);
            case "playlistItems":
                // An unknown playlistId gives an empty page here, where YouTube answers 404 with
                // playlistNotFound.
                return page(videos(params.get("playlistId")), params, true);
            case "search":
                List<JSONObject> found;
                if (params.containsKey("channelId")) {
                    found = videos(params.get("channelId"));
                    // Channel search always comes newest first, whatever the order parameter says,
                    // while YouTube orders search results by relevance unless asked otherwise.
                    found.sort(Comparator.comparing((JSONObject video) -> video.optString("publishedAt")).reversed());
                } else {
                    found = new ArrayList<>();
                    List<String> words = Arrays.asList(params.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\W+"));
                    for (String id : types.keySet()) {
                        for (JSONObject video : videos(id)) {
                            // A video matches only when every word of q appears in its title,
                            // unlike YouTube's ranked search, which does not require exact title
                            // words.
                            if (Arrays.asList(video.getString("title").toLowerCase(Locale.ROOT).split("\\W+")).containsAll(words)) {
                                found.add(video);
                            }
                        }
                    }
                }
                return page(found, params, false);
            default:
                return null;
        }
    }

    /** The videos of a type; none for an unknown type. */
    private List<JSONObject> videos(String typeId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONObject type = types.get(typeId);
        JSONArray videos = type == null ? new JSONArray() : type.getJSONArray("videos");
        for (int i = 0; i < videos.length(); i++) {
            list.add(videos.getJSONObject(i));
        }
        return list;
    }

    /** One page (maxResults, default 5, from pageToken's offset) of playlist items or search results. */
    private JSONObject page(List<JSONObject> videos, Map<String, String> params, boolean playlistItems) throws JSONException {
        int size = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        String token = params.get("pageToken");
        int start = token == null ? 0 : Integer.parseInt(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8));
        JSONArray items = new JSONArray();
        for (int i = start; i < Math.min(videos.size(), start + size); i++) {
            JSONObject video = videos.get(i);
            String videoId = video.getString("id");
            JSONObject thumbnails = new JSONObject();
            for (String name : new String[]{"default", "medium", "high"}) {
                thumbnails.put(name, new JSONObject().put("url", url().replace("/youtube/", "/vi/") + videoId + "/" + name + ".jpg"));
            }
            JSONObject snippet = new JSONObject().put("publishedAt", video.getString("publishedAt"))
                    .put("title", video.getString("title")).put("channelTitle", video.getString("channel"))
                    .put("thumbnails", thumbnails);
            JSONObject id = new JSONObject().put("kind", "youtube#video").put("videoId", videoId);
            if (playlistItems) {
                items.put(new JSONObject().put("kind", "youtube#playlistItem").put("snippet", snippet.put("resourceId", id)));
            } else {
                items.put(new JSONObject().put("kind", "youtube#searchResult").put("id", id).put("snippet", snippet));
            }
        }
        JSONObject page = new JSONObject().put("items", items)
                .put("pageInfo", new JSONObject().put("totalResults", videos.size()).put("resultsPerPage", size));
        if (start + size < videos.size()) {
            page.put("nextPageToken", Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(start + size).getBytes(StandardCharsets.UTF_8)));
        }
        return page;
    }

    private static JSONObject error(int code, String message, String reason) throws JSONException {
        JSONObject detail = new JSONObject().put("message", message).put("domain", "global").put("reason", reason);
        return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message)
                .put("errors", new JSONArray().put(detail)));
    }
}

