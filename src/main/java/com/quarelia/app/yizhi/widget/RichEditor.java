package com.quarelia.app.yizhi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rich text editor on a WebView: an editable HTML page whose content the page reports back on
 * every change, so getHtml, getContents and getImagePathList can be read from any thread. Sizes
 * (font size, height, padding, image width) are given in device pixels and turned into CSS
 * pixels. Calls made before the page has loaded are kept and run once it has.
 */
public class RichEditor extends WebView {

    private static final String EDITOR_HTML = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{outline:0;word-wrap:break-word;white-space:pre-wrap;}"
            + "img{max-width:100%;}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.report=function(){RichEditorBridge.onContentChanged(RE.editor.innerHTML);};"
            + "RE.editor.addEventListener('input',RE.report);"
            + "RE.setHtml=function(h){RE.editor.innerHTML=h;RE.report();};"
            + "RE.setBaseFontSize=function(s){RE.editor.style.fontSize=s;};"
            + "RE.setBaseTextColor=function(c){RE.editor.style.color=c;};"
            + "RE.setHeight=function(h){RE.editor.style.minHeight=h;};"
            + "RE.setPadding=function(l,t,r,b){RE.editor.style.padding=t+' '+r+' '+b+' '+l;};"
            + "RE.setInputEnabled=function(e){RE.editor.contentEditable=e?'true':'false';};"
            + "RE.insertImage=function(u,a,w){RE.editor.focus();"
            + "document.execCommand('insertHTML',false,'<img src=\"'+u+'\" alt=\"'+a+'\" width=\"'+w+'\"/><br/>');RE.report();};"
            + "RE.blurFocus=function(){RE.editor.blur();window.getSelection().removeAllRanges();};"
            + "</script></body></html>";

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private volatile String contents = "";
    private boolean ready;
    private boolean initialized;
    private final List<String> pendingScripts = new ArrayList<>();

    private int fontSize;
    private int fontColor;
    private boolean fontColorSet;
    private int editorHeight;
    private int[] padding;
    private boolean inputEnabled = true;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        initialized = true;
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // Inserted images are local files.
        getSettings().setAllowFileAccess(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ready = true;
                List<String> scripts = new ArrayList<>(pendingScripts);
                pendingScripts.clear();
                for (String script : scripts) {
                    evaluateJavascript(script, null);
                }
            }
        });
        loadDataWithBaseURL("file:///", EDITOR_HTML, "text/html", "utf-8", null);
    }

    /**
     * Runs a script in the page, on the main thread, once the page has loaded.
     */
    private void exec(final String script) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    exec(script);
                }
            });
            return;
        }
        if (ready) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private String cssPx(int devicePx) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(devicePx / density) + "px";
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        exec("RE.setHtml(" + JSONObject.quote(contents) + ");");
    }

    /**
     * The editor's HTML as last reported by the page (or set from here).
     */
    public String getHtml() {
        return contents;
    }

    /**
     * The editor's text without markup; images leave no text.
     */
    public String getContents() {
        String text = Html.fromHtml(contents).toString();
        return text.replace("\uFFFC", "").trim();
    }

    /**
     * The src of every image in the editor, in order, as file paths.
     */
    public List<String> getImagePathList() {
        List<String> paths = new ArrayList<>();
        Matcher matcher = IMG_SRC.matcher(contents);
        while (matcher.find()) {
            String src = matcher.group(1);
            paths.add(src.startsWith("file://") ? src.substring("file://".length()) : src);
        }
        return paths;
    }

    /**
     * Font size in device pixels.
     */
    public void setEditorFontSize(int px) {
        fontSize = px;
        exec("RE.setBaseFontSize(" + JSONObject.quote(cssPx(px)) + ");");
    }

    public void setEditorFontColor(int color) {
        fontColor = color;
        fontColorSet = true;
        exec("RE.setBaseTextColor(" + JSONObject.quote(String.format("#%06X", color & 0xFFFFFF)) + ");");
    }

    /**
     * Least height of the editing area, in device pixels.
     */
    public void setEditorHeight(int px) {
        editorHeight = px;
        exec("RE.setHeight(" + JSONObject.quote(cssPx(px)) + ");");
    }

    /**
     * Pads the text inside the page (the view itself keeps no padding).
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (!initialized) {
            // The View constructor pads from XML before this editor is set up.
            super.setPadding(left, top, right, bottom);
            return;
        }
        padding = new int[]{left, top, right, bottom};
        exec("RE.setPadding(" + JSONObject.quote(cssPx(left)) + "," + JSONObject.quote(cssPx(top)) + ","
                + JSONObject.quote(cssPx(right)) + "," + JSONObject.quote(cssPx(bottom)) + ");");
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        exec("RE.setInputEnabled(" + inputEnabled + ");");
    }

    /**
     * Inserts an image at the caret. width is "100%" or a width in device pixels.
     */
    public void insertImage(String url, String alt, String width) {
        String cssWidth = width != null && width.matches("\\d+")
                ? String.valueOf(Math.round(Integer.parseInt(width) / getResources().getDisplayMetrics().density))
                : width;
        // Kept here too until the page reports the HTML with the image where the caret was.
        contents = contents + "<img src=\"" + url + "\" alt=\"" + alt + "\" width=\"" + cssWidth + "\"/><br/>";
        exec("RE.insertImage(" + JSONObject.quote(url) + "," + JSONObject.quote(alt) + ","
                + JSONObject.quote(cssWidth) + ");");
    }

    /**
     * Lays the view out again for new content.
     */
    public void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * Asks the page to report its current HTML (safe from any thread).
     */
    public void refreshContent() {
        exec("RE.report();");
    }

    /**
     * Sends the held HTML and styles to the page again.
     */
    public void refresh() {
        if (fontSize != 0) {
            setEditorFontSize(fontSize);
        }
        if (fontColorSet) {
            setEditorFontColor(fontColor);
        }
        if (editorHeight != 0) {
            setEditorHeight(editorHeight);
        }
        if (padding != null) {
            setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
        setInputEnabled(inputEnabled);
        setHtml(contents);
    }

    /**
     * Before a save: drops the caret and selection (so a screenshot shows neither) and has the
     * page report its HTML.
     */
    public void prepareForSave() {
        clearFocus();
        exec("RE.blurFocus();RE.report();");
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    private class Bridge {
        @JavascriptInterface
        public void onContentChanged(String html) {
            contents = html == null ? "" : html;
        }
    }
}
