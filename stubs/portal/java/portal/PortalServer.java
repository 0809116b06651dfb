/*
 * Stand-in for the app's web service (service.asmx + Images), for tests and the start command.
 * This is NOT the real server: a small in-memory replacement that serves the seed data in
 * stubs/portal/data (classpath "portal/...") and keeps what saves change until reset().
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class PortalServer {
    private static final String[] CATEGORY = {"CategoryID", "CategoryName", "Date", "ArticleCount", "ImagePath"};
    private static final String[] ARTICLE = {"ArticleID", "Date", "Title", "Description", "CategoryName", "AuthorName",
            "ViewCount", "CategoryID", "DrecImagePath", "AuthorImagePath", "ArticleWebPath", "AuthorID", "Signature"};
    private static final String[] ARTICLE_IMAGE = {"ArticleID", "ImagePath"};
    private static final String[] ARTICLE_DOC = {"DrecArticleDocumentID", "ArticleID", "Title", "ImagePath"};
    private static final String[] COMMENT = {"DrecArticleID", "ArticleID", "UserID", "Comment", "Title", "Name", "Date", "Reply"};
    private static final String[] AUTHOR = {"AuthorID", "AuthorName", "Designation", "EmailID", "BusinessLocation",
            "BusinessExperiance", "BusinessName", "Education", "Services", "CustomerBase", "Website", "MobileNo",
            "ImagePath", "Signature"};
    private static final String[] QUOTE_CATEGORY = {"ID", "Category"};
    private static final String[] QUOTE = {"QuotesID", "Date", "ImagePath", "CategoryID"};
    private static final String[] NOTIFICATION = {"NotificationID", "Date", "Time", "Title", "Description", "ImagePath",
            "CategoryName", "CategoryID", "ArticleId"};
    private static final String[] VIDEO = {"VideoID", "Title", "Date", "Description", "Link"};
    private static final String[] DOWNLOAD = {"DownloadID", "Title"};
    private static final String[] DOWNLOAD_DOC = {"DownloadID", "Title", "ImagePath"};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static PortalServer instance;

    private final HttpServer server;
    private JsonObject db;

    public static synchronized PortalServer get() {
        if (instance == null) instance = new PortalServer();
        return instance;
    }

    private PortalServer() {
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/app/service.asmx/", this::service);
        server.createContext("/app/Images/", this::image);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "portal-worker");
            t.setDaemon(true);
            return t;
        }));
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start, "portal-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void reset() {
        InputStream in = PortalServer.class.getClassLoader().getResourceAsStream("portal/seed.json");
        if (in == null) throw new IllegalStateException("portal/seed.json not on the classpath");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized JsonArray table(String name) {
        JsonArray t = db.getAsJsonArray(name);
        return t == null ? new JsonArray() : t.deepCopy();
    }

    // ---- HTTP ----

    private void service(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestURI().getPath().substring("/app/service.asmx/".length());
            Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonElement out = "POST".equals(ex.getRequestMethod()) ? call(method, p) : null;
            if (out == null) {
                send(ex, 404, "text/plain", ("Unknown method: " + method).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(absolute(out)).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void image(HttpExchange ex) throws IOException {
        try {
            String rel = ex.getRequestURI().getPath().substring("/app/Images/".length());
            InputStream in = rel.contains("..") || rel.isEmpty() ? null
                    : PortalServer.class.getClassLoader().getResourceAsStream("portal/Images/" + rel);
            if (in == null) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] bytes;
            try (InputStream i = in) {
                bytes = i.readAllBytes();
            }
            String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
            String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                    : ext.equals("pdf") ? "application/pdf" : ext.equals("txt") ? "text/plain" : "application/octet-stream";
            send(ex, 200, type, bytes);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return p;
    }

    /** Turns the stored relative image/document paths into addresses under this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) absolute(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : new ArrayList<>(o.entrySet())) {
                JsonElement v = en.getValue();
                if (en.getKey().endsWith("ImagePath") && v.isJsonPrimitive()) {
                    String s = v.getAsString();
                    if (!s.isEmpty() && !s.startsWith("http")) o.addProperty(en.getKey(), base() + "app/" + s);
                } else {
                    absolute(v);
                }
            }
        }
        return e;
    }

    // ---- methods ----

    private synchronized JsonElement call(String m, Map<String, String> p) {
        switch (m) {
            case "Category_Get_List": {
                JsonArray out = new JsonArray();
                for (JsonObject c : rows("Categories")) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("ArticleCount", String.valueOf(where("Articles", "CategoryID", s(c, "CategoryID")).size()));
                    out.add(pick(o, CATEGORY));
                }
                return out;
            }
            case "Article_Get_List_ByCategoryID": {
                JsonArray out = new JsonArray();
                for (JsonObject a : where("Articles", "CategoryID", p(p, "CategoryID"))) out.add(article(a));
                return out;
            }
            case "Article_Get_Record_New": {
                String id = p(p, "ArticleID");
                JsonObject a = find("Articles", "ArticleID", id);
                JsonObject r = result(a == null ? "0" : "1", "");
                JsonArray dt = new JsonArray();
                if (a != null) dt.add(article(a));
                r.add("Articledt", dt);
                r.add("ArticleImg", list(a == null ? new ArrayList<>() : where("ArticleImages", "ArticleID", id), ARTICLE_IMAGE));
                r.add("ArticleDoc", list(a == null ? new ArrayList<>() : where("ArticleDocs", "ArticleID", id), ARTICLE_DOC));
                r.add("ArticleComment", list(a == null ? new ArrayList<>() : where("ArticleComments", "ArticleID", id), COMMENT));
                return r;
            }
            case "ArticleView_Save": {
                JsonObject a = find("Articles", "ArticleID", p(p, "ArticleID"));
                if (a == null) return result("0", "Article not found");
                int add;
                try {
                    add = Integer.parseInt(p(p, "ArticleView").trim());
                } catch (NumberFormatException e) {
                    return result("0", "ArticleView is not a number");
                }
                int count = Integer.parseInt(s(a, "ViewCount").isEmpty() ? "0" : s(a, "ViewCount")) + add;
                a.addProperty("ViewCount", String.valueOf(count));
                return result("1", "View count saved: " + count);
            }
            case "DrecArticle_Save": {
                String id = p(p, "ArticleID");
                if (find("Articles", "ArticleID", id) == null) return result("0", "Article not found");
                int next = 0;
                for (JsonObject c : rows("ArticleComments")) next = Math.max(next, Integer.parseInt(s(c, "DrecArticleID")));
                JsonObject c = new JsonObject();
                c.addProperty("DrecArticleID", String.valueOf(next + 1));
                c.addProperty("ArticleID", id);
                c.addProperty("UserID", p(p, "UserID"));
                c.addProperty("Comment", p(p, "Comment"));
                c.addProperty("Title", "");
                c.addProperty("Name", p(p, "UserID"));
                c.addProperty("Date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                c.addProperty("Reply", "");
                db.getAsJsonArray("ArticleComments").add(c);
                return result("1", "Comment saved");
            }
            case "GetUrlDetails": {
                String wanted = token(p(p, "strUrl"));
                for (JsonObject a : rows("Articles")) {
                    if (!wanted.isEmpty() && wanted.equals(token(s(a, "ArticleWebPath")))) return result("1", s(a, "ArticleID"));
                }
                return result("0", "");
            }
            case "Author_Get_List":
                return list(rows("Authors"), AUTHOR);
            case "Author_Get_List_By_ID":
                return list(where("Authors", "AuthorID", p(p, "AuthorID")), AUTHOR);
            case "Quote_Categories_List": {
                JsonObject r = result("1", "");
                r.add("ItemList", list(rows("QuoteCategories"), QUOTE_CATEGORY));
                return r;
            }
            case "Quotes_Get_List_New":
                return list(rows("Quotes"), QUOTE);
            case "Quotes_Get_List_By_Category":
                return list(where("Quotes", "CategoryID", p(p, "CategoryID")), QUOTE);
            case "NotificationType_Get_List":
                return list(rows("Notifications"), NOTIFICATION);
            case "Video_Get_List":
                return list(rows("Videos"), VIDEO);
            case "Download_Get_List":
                return list(rows("Downloads"), DOWNLOAD);
            case "DrecDownload_Get_List":
                return list(where("DownloadDocs", "DownloadID", p(p, "DownloadID")), DOWNLOAD_DOC);
            case "JoinUs_Save_Records": {
                JsonObject r = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) r.addProperty(e.getKey(), e.getValue());
                db.getAsJsonArray("JoinUs").add(r);
                return result("1", "Thank you, your details are saved");
            }
            case "Update_User_InTimeOutTime": {
                String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                String type = p(p, "Type");
                JsonObject r = new JsonObject();
                r.addProperty("UserID", p(p, "UserID"));
                r.addProperty("Type", type);
                r.addProperty("Time", time);
                db.getAsJsonArray("InOut").add(r);
                return result("1", (type.isEmpty() ? "Time" : type + " time") + " saved at " + time);
            }
            default:
                return null;
        }
    }

    // ---- helpers ----

    private JsonObject article(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject c = find("Categories", "CategoryID", s(a, "CategoryID"));
        JsonObject au = find("Authors", "AuthorID", s(a, "AuthorID"));
        o.addProperty("CategoryName", c == null ? "" : s(c, "CategoryName"));
        o.addProperty("AuthorName", au == null ? "" : s(au, "AuthorName"));
        o.addProperty("AuthorImagePath", au == null ? "" : s(au, "ImagePath"));
        return pick(o, ARTICLE);
    }

    /** The value after "ArticleID=" (up to '&' or '#'), or the whole text if it has none. */
    private static String token(String text) {
        int i = text.indexOf("ArticleID=");
        String v = i < 0 ? text : text.substring(i + "ArticleID=".length());
        for (char stop : new char[]{'&', '#'}) {
            int j = v.indexOf(stop);
            if (j >= 0) v = v.substring(0, j);
        }
        return v.trim();
    }

    private static JsonObject result(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Code", code);
        r.addProperty("Result", message);
        return r;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k));
        return o;
    }

    private static JsonArray list(List<JsonObject> rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(pick(r, keys));
        return out;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray t = db.getAsJsonArray(table);
        if (t != null) for (JsonElement e : t) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(table)) if (s(r, key).equals(value)) out.add(r);
        return out;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> r = where(table, key, value);
        return r.isEmpty() ? null : r.get(0);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String p(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }
}
