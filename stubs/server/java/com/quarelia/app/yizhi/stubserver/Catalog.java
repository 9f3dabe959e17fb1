package com.quarelia.app.yizhi.stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Stands in for the app server's content store: articles, labels, FAQ, app notices, the newest
 * release and the splash image, read from the data files in stubs/server/resources/stubserver
 * (on the class path as /stubserver/...).
 */
final class Catalog {

    static final class Article {
        long id;
        String title;
        String summary;
        String cover;
        List<String> labels;
        String source;
        long published;
        String url;
    }

    static final class Label {
        int id;
        String name;
        String title;
        String icon;
    }

    static final class Faq {
        String title;
        String url;
        String question;
        String answer;
    }

    static final class Notice {
        String packageName;
        int value;
        int maxVersionCode;
    }

    private static final class Articles {
        List<Article> articles;
    }

    private static final class Labels {
        Label group;
        List<Label> labels;
    }

    private static final class Faqs {
        @SerializedName("faq")
        List<Faq> items;
    }

    private static final class Notices {
        List<Notice> notices;
    }

    final List<Article> articles;
    /** The label group (id, name) the labels are sent in. */
    final Label labelGroup;
    final List<Label> labels;
    final List<Faq> faq;
    final List<Notice> notices;
    final Properties app;
    final Properties config;

    Catalog() throws IOException {
        Gson gson = new Gson();
        articles = gson.fromJson(reader("articles.json"), Articles.class).articles;
        Labels labelFile = gson.fromJson(reader("labels.json"), Labels.class);
        labelGroup = labelFile.group;
        labels = labelFile.labels;
        faq = gson.fromJson(reader("faq.json"), Faqs.class).items;
        notices = gson.fromJson(reader("notices.json"), Notices.class).notices;
        app = properties("app.properties");
        config = properties("config.properties");
    }

    Article article(long id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** The article whose page is at this URL (absolute, or relative to the server). */
    Article articleAt(String url) {
        if (url == null) {
            return null;
        }
        for (Article a : articles) {
            if (url.equals(a.url) || url.endsWith("/" + a.url)) {
                return a;
            }
        }
        return null;
    }

    Label label(int id) {
        for (Label l : labels) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    Label labelNamed(String name) {
        for (Label l : labels) {
            if (l.name.equalsIgnoreCase(name) || l.title.equalsIgnoreCase(name)) {
                return l;
            }
        }
        return null;
    }

    /**
     * Articles carrying any of the given labels (all articles when none are given) and containing
     * the keyword (if any) in the title or summary, newest first.
     */
    List<Article> find(List<String> labelNames, String keyword) {
        List<Article> result = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (Article a : articles) {
            boolean labelled = labelNames == null || labelNames.isEmpty();
            if (!labelled) {
                for (String name : labelNames) {
                    Label l = labelNamed(name);
                    if (a.labels.contains(name) || (l != null && a.labels.contains(l.name))) {
                        labelled = true;
                        break;
                    }
                }
            }
            boolean matches = key.isEmpty()
                    || a.title.toLowerCase(Locale.ROOT).contains(key)
                    || a.summary.toLowerCase(Locale.ROOT).contains(key);
            if (labelled && matches) {
                result.add(a);
            }
        }
        result.sort((x, y) -> Long.compare(y.published, x.published));
        return result;
    }

    /** A file under /stubserver/files, or null. */
    static byte[] file(String name) throws IOException {
        if (name.contains("..")) {
            return null;
        }
        InputStream in = Catalog.class.getResourceAsStream("/stubserver/files/" + name);
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static String text(String name) throws IOException {
        InputStream in = Catalog.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) {
            throw new IOException("missing data file /stubserver/" + name);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static Reader reader(String name) throws IOException {
        InputStream in = Catalog.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) {
            throw new IOException("missing data file /stubserver/" + name);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private static Properties properties(String name) throws IOException {
        Properties p = new Properties();
        try (Reader r = reader(name)) {
            p.load(r);
        }
        return p;
    }
}
