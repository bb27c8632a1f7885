/*
 * Network session contract: connect, attach a message handler, send, close and query connection
 * state.
 */
package net;

public interface ISession {
	
	public void connect(final String ip, final String host);

	public void setHandler(IMessageHandler messageHandler);

	public void sendMessage(Message message);

	public void close();

	public boolean isConnected() ;
}
