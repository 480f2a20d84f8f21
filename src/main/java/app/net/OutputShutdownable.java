/*
 * Adds half-closing to channel output: shutting the output side down and reporting the outcome.
 */
package app.net;

import app.channel.ChannelOutput;
import app.channel.ChannelShutdownResult;

public interface OutputShutdownable extends ChannelOutput {
    ChannelShutdownResult shutdownOutput();
}
