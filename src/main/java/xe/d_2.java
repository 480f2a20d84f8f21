/*
 * View that forwards the remote address and the resolver from the object held as bootstrap, and
 * lists both in toString.
 */
package xe;

import java.net.SocketAddress;

public final class d_2 extends b_2<c_2, ze.e_2> {

    d_2(c_2 bootstrap) {
        super(bootstrap);
    }

    public SocketAddress remoteAddress() {
        return bootstrap.remoteAddress();
    }

    public gf.c_2<?> resolver() {
        return bootstrap.resolver();
    }

    /**
     * Extends the base description, which must end with ')'. A base of "X(a)" becomes "X(a,
     * resolver: r, remoteAddress: x)", and the address part is left out when the address is null.
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder(super.toString());
        // Drop the closing ')' of the base description before appending more fields
        buffer.setLength(buffer.length() - 1);
        buffer.append(", resolver: ")
                .append(resolver());
        final SocketAddress address = remoteAddress();
        if (address != null) {
            buffer.append(", remoteAddress: ")
                    .append(address);
        }
        buffer.append(')');
        return buffer.toString();
    }
}
