package app.contracts;

import java.util.Map;

/**
 * Network access: one blocking request method, the rest callback-based, plus cancellation and
 * version checks keyed by URL.
 */
public interface RemoteApi {

    interface StringCallback {
        void onSuccess(String response);
        void onError(Exception error);
    }

    interface ByteCallback {
        void onSuccess(byte[] response);
        void onError(Exception error);
    }

    /**
     * Returns nothing; the response or failure reaches the caller only through the StringCallback.
     */
    void sendSignedRequest(String method, String url, String contentType, StringCallback callback,
                           boolean hasHeader, String authHeader, int timeout, Map<String, String> headers);

    /**
     * Blocks the calling thread and returns the response, signalling failure by throwing.
     */
    String sendRequest(String method, String url, String contentType, String headers, String body, boolean forReply) throws Exception;

    void fetchBytes(String method, String url, ByteCallback cb);

    void fetchText(String url, StringCallback cb);

    boolean hasVersion(String url, int version);

    void cancelRequest(String url);

    void deleteFile(String fileUri);

}
