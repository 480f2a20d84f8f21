/*
 * Netty channel with no parent and no addresses, which is never open or active. Binding, reading,
 * writing, disconnecting and closing all throw UnsupportedOperationException. Its unsafe fails
 * every connect promise rather than throwing.
 */
package xe;

import java.net.SocketAddress;

import io.netty.channel.AbstractChannel;
import io.netty.channel.ChannelConfig;
import io.netty.channel.ChannelPromise;
import io.netty.channel.DefaultChannelConfig;
import io.netty.channel.EventLoop;
import io.netty.channel.ChannelMetadata;
import io.netty.channel.ChannelOutboundBuffer;

final class f_2 extends AbstractChannel {

    /**
     * Default configuration bound to this channel, returned unchanged by config().
     */
    private final ChannelConfig config = new DefaultChannelConfig(this);

    /**
     * Passes a null parent to AbstractChannel.
     */
    f_2() {
        super(null);
    }

    @Override
    public ChannelMetadata metadata() {
        return METADATA;
    }

    @Override
    public ChannelConfig config() {
        return config;
    }

    @Override
    protected AbstractUnsafe newUnsafe() {
        return new b_2();
    }

    /**
     * Returning false means any attempt to register this channel with an event loop fails.
     */
    @Override
    protected boolean isCompatible(EventLoop loop) {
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
    protected void doBind(SocketAddress localAddress) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void doBeginRead() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void doWrite(ChannelOutboundBuffer msg) {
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
     * Declares that the channel does not support disconnect.
     */
    private static final ChannelMetadata METADATA = new ChannelMetadata(false);

    /**
     * Connect reports failure through the promise with UnsupportedOperationException, so callers
     * see a failed future instead of a thrown exception.
     */
    private final class b_2 extends AbstractUnsafe {

        @Override
        public void connect(SocketAddress remoteAddress,
                            SocketAddress localAddress, ChannelPromise promise) {
            promise.setFailure(new UnsupportedOperationException());
        }
    }
}
