package CLib;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Wraps java.util.Hashtable with String keys for get and put. Since Hashtable is used, null keys
 * or values throw NullPointerException.
 */
public class mHashtable
{
  public Hashtable htb;

  public mHashtable()
  {
    this.htb = new Hashtable();
  }

  public void clear()
  {
    this.htb.clear();
  }

  public boolean contains(Object paramObject)
  {
    // Hashtable.contains searches the values, not the keys.
    return this.htb.contains(paramObject);
  }

  public boolean containsKey(Object paramObject)
  {
    return this.htb.containsKey(paramObject);
  }

  public Object get(String key)
  {
    return this.htb.get(key);
  }

  public Enumeration keys()
  {
    return this.htb.keys();
  }

  public void put(String paramString, Object paramObject)
  {
		// Removing first leaves the same end state as a plain put, which already replaces an
		// existing mapping.
		if (this.htb.containsKey(paramString))
			this.htb.remove(paramString);
 
		this.htb.put(paramString, paramObject);

  }

  public void remove(Object paramObject)
  {
    this.htb.remove(paramObject);
  }

  public int size()
  {
    return this.htb.size();
  }
}
