package app.sylarix.ui;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class ByteArrayRequest extends Request<byte[]>  {

    /**
     * Receives the body bytes handed to deliverResponse.
     */
    private final Listener<byte[]> listener;
    /**
     * Replaced on every parsed response and null until the first one.
     */
    public Map<String, String> responseHeaders ;

    public ByteArrayRequest(int method, String url, Listener<byte[]> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        setShouldCache(false);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Keep the response headers and hand the raw body bytes on without a cache entry.
        responseHeaders = response.headers;
        return Response.success(response.data, null);
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

}
