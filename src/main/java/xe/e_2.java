/*
 * Deprecated factory contract: newChannel returns a channel of type T.
 */
package xe;

@Deprecated
public interface e_2<T extends io.netty.channel.Channel> {
    T newChannel();
}
