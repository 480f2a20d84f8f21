/*
 * Implements the RemoteApi calls over three paths: Volley requests queued through RequestManager
 * for string and byte responses, direct HttpURLConnection POSTs for form or multipart uploads, and
 * reads of the Volley cache for cached text and expiry checks. Every method except sendRequest
 * reaches RequestManager or a system service through the injected context, so it must be set
 * first. Volley failures print the error's stack trace before reaching the callback; string
 * requests also carry a cache entry whose lifetime comes from cacheTime.
 */
package app.analytics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import app.contracts.RemoteApi;
import app.sylarix.ui.ByteArrayRequest;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

public class WebServiceClient implements RemoteApi {
    @Inject
    public WebServiceClient() {
    }

    @Inject
    Context context;

    /**
     * Reads the stream to its end in 16 KB chunks into memory, then returns the whole body as one
     * Base64 string; DEFAULT flags insert a line break every 76 characters. The caller closes the
     * stream.
     */
    private String encodeStreamToBase64(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024 * 16;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        byteBuffer.flush();
        return Base64.encodeToString(byteBuffer.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Starts from a fixed User-Agent and then copies the caller's headers on top, so a
     * caller-supplied User-Agent replaces the default; null headers leave only the User-Agent.
     */
    private Map<String, String> buildHeaders(final Map<String, String> headers) {
        Map<String, String> extendedHeaders = new HashMap<String, String>();
        extendedHeaders.put("User-Agent", "Example App Version null");
        if (headers != null) {
            extendedHeaders.putAll(headers);
        }
        return extendedHeaders;
    }

    /**
     * Prints the stack trace and passes the error to the byte callback's onError; fetchBytes uses
     * it.
     */
    private static void notifyFailure(ByteCallback callback, com.android.volley.VolleyError error) {
        error.printStackTrace();
        callback.onError(error);
    }

    /**
     * Same as notifyFailure for string callbacks; the GET branch of sendSignedRequest uses it.
     */
    private static void notifyFailureWithListener(StringCallback callback, com.android.volley.VolleyError error) {
        error.printStackTrace();
        callback.onError(error);
    }

    /**
     * Same again; the POST branch of sendSignedRequest uses it.
     */
    private static void notifyFailureAlt(StringCallback callback, com.android.volley.VolleyError error) {
        error.printStackTrace();
        callback.onError(error);
    }

    /**
     * Prints the body decoded with the platform default charset, then the status code and each
     * header; headers are copied into a HashMap first, so they print in that map's order.
     */
    private void logResponse(com.android.volley.NetworkResponse n2Response) {
        System.out.println("RESPONSE");
        System.out.println(new String(n2Response.data));
        System.out.println("RESPONSECODE: " + n2Response.statusCode);
        System.out.println("HEADERS");
        Map<String, String> headers = new HashMap<>(n2Response.headers);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            System.out.println(entry.getKey() + " = " + entry.getValue());
        }
    }

    /**
     * Reuses the entry from response.cacheEntry when one exists; otherwise it builds one from the network
     * response.
     */
    private com.android.volley.Cache.Entry buildCacheEntry(final com.android.volley.NetworkResponse networkResponse, final com.android.volley.Response<String> response, final int cacheTime) {
        final long now = System.currentTimeMillis();
        com.android.volley.Cache.Entry entry = response.cacheEntry;
        if (entry == null) {
            entry = new com.android.volley.Cache.Entry();
            entry.data = networkResponse.data;
            entry.responseHeaders = networkResponse.headers;
        }
        // cacheTime is in seconds. For example, 300 sets ttl to now + 300000 ms. 1000 * cacheTime is
        // computed in int, so values above 2147483 wrap before they are added.
        entry.ttl = now + 1000 * cacheTime;
        return entry;
    }

    /**
     * Copies data to the system clipboard as a plain-text clip whose label and text are both data.
     */
    @Override
    public void deleteFile(String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(data, data);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void fetchText(String url, StringCallback callback) {
        // Reads the Volley cache entry stored under url and passes its bytes, decoded with the
        // platform default charset, to onSuccess on the calling thread; no network request is
        // made.
        com.android.volley.Cache.Entry fromCache = RequestManager.getInstance(context).getRequestQueue().getCache().get(url);

        callback.onSuccess(new String(fromCache.data));
    }

    @Override
    public void cancelRequest(String url) {
        // Only the cache entry stored under url is removed; the request queue is not touched.
        RequestManager.getInstance(context).getRequestQueue().getCache().remove(url);
    }

    /**
     * Blocks the calling thread until the response is read; on Android a network call on the main
     * thread throws NetworkOnMainThreadException.
     */
    @Override
    public String sendRequest(String url, String attachment, String customerId, String username, String password, boolean returnPlain) throws Exception {
        // The boundary is the current time in milliseconds written in hex, e.g. 255 gives "ff".
        String boundary = Long.toHexString(System.currentTimeMillis());
        String CRLF = "\r\n";
        OutputStream output;
        PrintWriter writer = null;

        String charset = "UTF-8";

        HttpURLConnection httpConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        httpConn.setDoOutput(true);
        httpConn.setRequestMethod("POST");
        // A chunk length of 0 lets the connection choose its default, so the body is sent without
        // a known total length.
        httpConn.setChunkedStreamingMode(0);

        // A non-empty attachment selects a multipart body with three text parts followed by the
        // image; an empty one selects a URL-encoded form carrying the same three fields.
        if (attachment.length() > 0) {
            String textFileName = "profilepicture.jpg";
            httpConn.setRequestProperty("Content-Type",
                    "multipart/form-data; boundary=" + boundary);

            output = httpConn.getOutputStream();
            // autoFlush only flushes on println, printf and format, never on append, hence the
            // explicit flush calls below.
            writer = new PrintWriter(new OutputStreamWriter(output, charset),
                    true);

            // CUSTOMER
            writer.append("--" + boundary).append(CRLF);
            writer.append("Content-Disposition: form-data; name=\"customerID\"").append(CRLF);
            writer.append("Content-Type: text/plain; charset=" + charset).append(
                    CRLF);
            writer.append(CRLF).append(customerId).append(CRLF);
            writer.flush();

            // USER
            writer.append("--" + boundary).append(CRLF);
            writer.append("Content-Disposition: form-data; name=\"userID\"").append(CRLF);
            writer.append("Content-Type: text/plain; charset=" + charset).append(
                    CRLF);
            writer.append(CRLF).append(username).append(CRLF);
            writer.flush();

            // PASSWORD
            writer.append("--" + boundary).append(CRLF);
            writer.append("Content-Disposition: form-data; name=\"password\"").append(CRLF);
            writer.append("Content-Type: text/plain; charset=" + charset).append(
                    CRLF);
            writer.append(CRLF).append(password).append(CRLF);
            writer.flush();

            // IMAGE
            writer.append("--" + boundary).append(CRLF);
            writer.append(
                    "Content-Disposition: form-data; name=\"image\"; filename=\""
                            + textFileName + "\"").append(CRLF);
            writer.append("Content-Type: image/jpeg").append(CRLF);
            writer.append("Content-Transfer-Encoding: binary").append(CRLF);
            writer.append(CRLF);
            // This flush pushes the image part headers out before the raw bytes are written to
            // output directly, keeping them in order on the stream.
            writer.flush();

            // The attachment is Base64 text; flag 0 is DEFAULT, and the decoded JPEG bytes bypass
            // the writer.
            output.write(Base64.decode(attachment, 0));
            output.flush();

            // The CRLF ends the image part, and the boundary with a trailing "--" closes the
            // multipart body.
            writer.append(CRLF);
            writer.flush();
            writer.append("--" + boundary + "--").append(CRLF);
            writer.flush();
        } else {
            httpConn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            // customerId is appended as given, while username and password pass through
            // URLEncoder, so a space in the password is sent as "+".
            String urlParameters = "customerID=" + customerId + "&";
            urlParameters = urlParameters + "userID=" + URLEncoder.encode(username, charset) + "&";
            urlParameters = urlParameters + "password=" + URLEncoder.encode(password, charset);
            // Closing this stream finishes the request body before the response code is read.
            DataOutputStream wr = new DataOutputStream(httpConn.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();
        }

        // getResponseCode sends the request if needed and waits for the status; getInputStream
        // then throws IOException for statuses of 400 and above, so those responses leave this
        // method by exception.
        int status = httpConn.getResponseCode();
        System.out.println("STATUS CODE: " + status);
        InputStream inputStream = httpConn.getInputStream();
        // With returnPlain false the body is read with the platform default charset, and each line
        // gets a carriage return, e.g. lines "a" and "b" give "a\rb\r".
        if (!returnPlain) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append('\r');
            }
            reader.close();
            return result.toString();
        }
        // With returnPlain true the raw body comes back as Base64; the finally block closes the
        // stream and disconnects even when encoding throws.
        try {
            return encodeStreamToBase64(inputStream);
        } finally {
            inputStream.close();
            httpConn.disconnect();
        }
    }

    @Override
    public boolean hasVersion(String key, int localVersion) {
        com.android.volley.Cache.Entry fromCache = RequestManager.getInstance(context).getRequestQueue().getCache().get(key);

        // True only when an entry exists for key and it has not expired.
        return fromCache != null && !fromCache.isExpired();
    }

    @Override
    public void sendSignedRequest(String url, String method, String requestJson, StringCallback callback, boolean deleteCache, String key, int cacheTime, Map<String, String> headers) {
        System.out.println("callWebservice - start");
        System.out.println(url);
        System.out.println("REQUEST");
        System.out.println(requestJson != null ? requestJson : "null");

        com.android.volley.Request<String> stringRequest;
        if ("GET".equals(method)) {
            // Method 0 is Volley's GET; this branch sends no body and keeps Volley's default cache
            // key instead of key.
            stringRequest = new com.android.volley.toolbox.StringRequest(0, url, (String s) -> {
                callback.onSuccess(s);  // use String argument
            }, error -> notifyFailureWithListener(callback, error)) {
                @Override
                public Map<String, String> getHeaders() {
                    return buildHeaders(headers);
                }

                @Override
                protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                    // Runs on a Volley worker thread; a failed parse is returned unchanged, while
                    // a successful one is rebuilt from the raw bytes as UTF-8 with an entry whose
                    // ttl is cacheTime seconds from now.
                    logResponse(response);
                    com.android.volley.Response<String> result = super.parseNetworkResponse(response);
                    if (!result.isSuccess()) {
                        return result;
                    }
                    com.android.volley.Cache.Entry cacheEntry = buildCacheEntry(response, result, cacheTime);
                    return com.android.volley.Response.success(new String(response.data, StandardCharsets.UTF_8), cacheEntry);
                }
            };
        } else {
            // Method 1 is Volley's POST; it caches under the caller's key instead of a URL-based
            // key, so cache reads by key find this response.
            stringRequest = new com.android.volley.toolbox.StringRequest(1, url, (String s) -> {
                callback.onSuccess(s);  // use String argument
            }, error -> notifyFailureAlt(callback, error)) {
                @Override
                public String getCacheKey() {
                    return key;
                }

                @Override
                public byte[] getBody() {
                    // A null requestJson sends no body; otherwise the JSON text goes out as UTF-8
                    // bytes.
                    return requestJson == null ? null : requestJson.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    return buildHeaders(headers);
                }

                @Override
                protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                    logResponse(response);
                    com.android.volley.Response<String> result = super.parseNetworkResponse(response);
                    if (!result.isSuccess()) {
                        return result;
                    }
                    com.android.volley.Cache.Entry cacheEntry = buildCacheEntry(response, result, cacheTime);
                    return com.android.volley.Response.success(new String(response.data, StandardCharsets.UTF_8), cacheEntry);
                }
            };
        }

        // The first attempt times out after 30000 ms; one retry is allowed, and with multiplier
        // 1.0 its timeout grows to 30000 + 30000 = 60000 ms.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1.0f));
        // Volley caching follows deleteCache: true stores the entry built in parseNetworkResponse,
        // false keeps the response out of the cache.
        stringRequest.setShouldCache(deleteCache);
        RequestManager.getInstance(context).addToQueue(stringRequest);
    }

    @Override
    public void fetchBytes(String url, String jsonData, ByteCallback callback) {
        System.out.println("callWebservice - start");
        System.out.println(url);
        System.out.println("REQUEST");
        System.out.println(jsonData != null ? jsonData : "null");

        com.android.volley.Request<byte[]> request = new ByteArrayRequest(1, url, (byte[] s) -> {
            callback.onSuccess(s);
        }, error -> notifyFailure(callback, error)) {
            @Override
            public byte[] getBody() {
                return jsonData == null ? null : jsonData.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                return buildHeaders(null);
            }
        };

        // Same retry policy as sendSignedRequest: 30000 ms first, then one retry at 60000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1.0f));
        request.setShouldCache(false);
        RequestManager.getInstance(context).addToQueue(request);
    }
}
