/*
 * Wraps java.net.Socket, connecting in the constructor. Every IOException is printed and swallowed
 * instead of thrown. A failed connect leaves socket null, so later calls fail with
 * NullPointerException. The stream getters return null on IOException, and each call wraps the
 * socket stream in a new Data stream object.
 */
package CLib;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class mSocket
{
  Socket socket;

  public mSocket(String paramString, int paramInt)
  {
    try
    {
      // Blocks until the connection to host paramString on port paramInt succeeds or fails.
      this.socket = new Socket(paramString, paramInt);
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public void close()
  {
    try
    {
      this.socket.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public DataInputStream getInputStream()
  {
    DataInputStream localDataInputStream;
    try
    {
      // A new DataInputStream per call; callers should keep one, since any buffering is tied to
      // the wrapper.
      localDataInputStream = new DataInputStream(this.socket.getInputStream());
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      localDataInputStream = null;
    }
    return localDataInputStream;
  }

  public DataOutputStream getOutputStream()
  {
    DataOutputStream localDataOutputStream;
    try
    {
      localDataOutputStream = new DataOutputStream(this.socket.getOutputStream());
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      localDataOutputStream = null;
    }
    return localDataOutputStream;
  }

  public void setKeepAlive(boolean paramBoolean)
  {
    try
    {
      // Toggles the TCP keep-alive option on the connected socket.
      this.socket.setKeepAlive(paramBoolean);
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
}
