/*
 * Serves as the network fetcher in Fresco's image pipeline and handles three kinds of URI.
 * Notification URIs are served from content cached in AppDataManager, app-icon URIs by encoding
 * the icon bitmap as WebP, and every other URI over HTTP. Each fetch runs on a fixed pool of three
 * threads and reports through the pipeline callback with onResponse, onFailure or onCancellation.
 * Cancelling the producer context drops the task only if it has not yet started; a running task
 * finishes and reports normally.
 */
package com.quarelia.app.yizhi.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.utils.AppUriUtils;
import com.quarelia.app.yizhi.utils.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ImageFetcher extends BaseNetworkFetcher<FetchState> {

    /**
     * Returned when there is no file name or no icon bitmap.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    private Context context;
    private final ExecutorService executor;

    public ImageFetcher(Context context) {
        this(context, Executors.newFixedThreadPool(3));
    }

    private ImageFetcher(Context context, ExecutorService executor) {
        // Holding the application context keeps this long-lived fetcher from retaining an
        // Activity.
        this.context = context.getApplicationContext();
        this.executor = executor;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(final FetchState request, final NetworkFetcher.Callback callback) {
        // Dispatch order matters: notification URIs are checked before app-icon URIs, and a URI
        // matching neither goes to the network path.
        final Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                Uri uri = request.getUri();
                if (AppUriUtils.isNotificationUri(uri)) {
                    fetchFromDatabase(request, callback);
                } else if (AppUriUtils.isAppIconUri(uri)) {
                    fetchFromLocalFile(request, callback);
                } else {
                    fetchFromNetwork(request, callback);
                }
            }
        });

        request.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // cancel(false) succeeds only for a task that has not started. In that case the
                // runnable never runs, so onCancellation is the only callback made. A running task
                // is not interrupted.
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }

    private void fetchFromDatabase(FetchState request, NetworkFetcher.Callback callback) {
        Uri uri = request.getUri();
        // The last path segment must parse as a long. A URI ending in /42 looks up row 42, while a
        // non-numeric segment throws NumberFormatException, which is reported through onFailure.
        String rowId = uri.getLastPathSegment();
        try {
            AppDataManager repository = AppDataManager.getInstance(context);
            byte[] contents = repository.getCachedContent(Long.valueOf(rowId));
            // When no content is cached, the request fails with an IOException.
            if (contents != null) {
                ByteArrayInputStream is = new ByteArrayInputStream(contents);
                // A length of -1 tells the pipeline the response length is unknown.
                callback.onResponse(is, -1);
            } else {
                callback.onFailure(new IOException("No cached content for row " + rowId));
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    private void fetchFromLocalFile(FetchState request, NetworkFetcher.Callback callback) {
        Uri uri = request.getUri();
        // The last path segment is the file name passed on to BitmapUtils.getAppIconBitmap.
        String fileName = uri.getLastPathSegment();
        try {
            byte[] contents = loadLocalBitmapBytes(fileName);
            if (contents != null) {
                ByteArrayInputStream is = new ByteArrayInputStream(contents);
                callback.onResponse(is, -1);
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    private void fetchFromNetwork(FetchState request, NetworkFetcher.Callback callback) {
        HttpURLConnection connection = null;
        try {
            // Allows up to five further hops through fetchWithRedirects.
            connection = fetchWithRedirects(request.getUri(), 5);
            if (connection != null) {
                // The stream is handed over before the finally block disconnects, so the pipeline
                // must read it within onResponse.
                callback.onResponse(connection.getInputStream(), -1);
            }
        } catch (IOException e) {
            callback.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens the URI and returns a connection that has a 2xx status. Redirect statuses go through
     * the branch below, and any other status disconnects and throws an IOException carrying the
     * code.
     */
    private HttpURLConnection fetchWithRedirects(Uri uri, int redirects) throws IOException {
        HttpURLConnection connection = openConnection2(uri);

        int code = connection.getResponseCode();
        if (!isSuccessCode(code)) {
            if (isRedirectCode(code)) {
                String location = connection.getHeaderField("Location");
                // Disconnected before any further hop, so only the final connection stays open for
                // the caller to read and close.
                connection.disconnect();
                Uri destination = location == null ? null : Uri.parse(location);
                String originalScheme = uri.getScheme();

                if (redirects > 0 && destination != null && !destination.getScheme().equals(originalScheme)) {
                    connection = fetchWithRedirects(destination, redirects - 1);

                } else {
                    // The message depends on why the redirect was not followed. A spent budget
                    // (redirects == 0) reports too many redirects; any other case reports the
                    // status code. For example, a 302 with no Location header and a budget of 3
                    // gives "returned 302 without a valid redirect".
                    String message = redirects == 0 ? formatMessage("URL %s follows too many redirects", uri.toString())
                            : formatMessage("URL %s returned %d without a valid redirect", uri.toString(), code);
                    throw new IOException(message);
                }

            } else {
                connection.disconnect();
                throw new IOException(String.format(Locale.getDefault(), "Image URL %s returned HTTP code %d",
                        uri.toString(), code));
            }
        }
        return connection;
    }

    private static HttpURLConnection openConnection2(Uri uri) throws IOException {
        URL url = new URL(uri.toString());
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * Any 2xx status counts as success, so a 204 passes.
     */
    private static boolean isSuccessCode(int code) {
        return code >= 200 && code < 300;
    }

    /**
     * Treats 300, 301, 302, 303, 307 and 308 as redirects. A 304 is not one of them and falls
     * through to the error path.
     */
    private static boolean isRedirectCode(int code) {
        switch (code) {
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_SEE_OTHER:
            case 307:
            case 308:
            case 300:
                return true;
            default:
                return false;
        }
    }

    private static String formatMessage(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * Returns EMPTY_BYTES for a null or empty file name or when no icon bitmap is found; otherwise
     * it encodes the icon as WebP. The caller then gets a stream over these bytes rather than a
     * failure.
     */
    private byte[] loadLocalBitmapBytes(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return EMPTY_BYTES;
        }
        Bitmap bitmap = BitmapUtils.getAppIconBitmap(context, fileName);

        byte[] result = EMPTY_BYTES;
        if (bitmap != null) {
            result = BitmapUtils.bitmapToWebpBytes(bitmap);
        }
        return result;
    }

}
