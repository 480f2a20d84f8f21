package xe;

import java.net.SocketAddress;

import ze.a0_2;
import ze.e0_2;
import ze.o0;
import ze.s_2;
import ze.u_2;

/**
 * A placeholder channel that is never open or active. Reads, writes, disconnect and close all
 * throw UnsupportedOperationException.
 */
final class f_2 extends ze.a_2 {

    private final ze.f_2 config = new e0_2(this);

    f_2() {
        // Created with a null parent.
        super(null);
    }

    @Override
    public s_2 metadata() {
        return METADATA;
    }

    @Override
    public ze.f_2 config() {
        return config;
    }

    @Override
    protected ze.a_2.a_3 newUnsafe() {
        return new b_2();
    }

    @Override
    protected boolean isCompatible(o0 loop) {
        // Rejects every loop.
        return false;
    }

    @Override
    protected SocketAddress localAddress0() {
        return null;
    }

    @Override
    protected SocketAddress remoteAddress0() {
        return null;
    }

    @Override
    protected void doBeginRead() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void doWrite(u_2 msg) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    protected void doDisconnect() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void doClose() {
        throw new UnsupportedOperationException();
    }

    /**
     * All instances share this single metadata object.
     */
    private static final s_2 METADATA = new s_2(false);

    private final class b_2 extends ze.a_2.a_3 {

        @Override
        public void connect(SocketAddress remoteAddress,
                            SocketAddress localAddress, a0_2 promise) {
            // Connect reports failure through the promise instead of throwing, so callers observe
            // it the same way as any failed connect.
            promise.setFailure(new UnsupportedOperationException());
        }
    }
}
