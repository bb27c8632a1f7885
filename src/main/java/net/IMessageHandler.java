/*
 * Callbacks through which a session reports connection outcomes and incoming messages.
 */
package net;

public interface IMessageHandler {
	
	public void onConnectionFail();
	
	public void onConnectOK();
	
	public void onDisconnected();
	
	public void onMessage(Message message);
}
