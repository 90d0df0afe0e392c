/*
 * Gives access to a ReceiveChannel, in addition to what CoroutineScopeOwner declares.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface ChannelSource extends CoroutineScopeOwner {
	ReceiveChannel getChannel();
}
