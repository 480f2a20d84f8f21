package app.sylarix.ui;

import java.util.Map;

import n2.k_2;
import n2.m_2;
import n2.o_2;
import n2.o_2.a_2;
import n2.o_2.b_2;

public class ByteArrayRequest extends m_2<byte[]>  {

    /**
     * Receives the body bytes handed to g.
     */
    private final b_2<byte[]> listener;
    /**
     * Replaced on every parsed response and null until the first one.
     */
    public Map<String, String> responseHeaders ;

    public ByteArrayRequest(int method, String url, b_2<byte[]> listener, a_2 errorListener) {
        super(method, url, errorListener);
        Q(false);
        this.listener = listener;
    }

    @Override
    protected o_2<byte[]> J(k_2 response) {
        // Keep the response headers and hand the raw body bytes on without a cache entry.
        responseHeaders = response.c;
        return o_2.c(response.b, null);
    }

    @Override
    protected void g(byte[] response) {
        listener.b(response);
    }

}
