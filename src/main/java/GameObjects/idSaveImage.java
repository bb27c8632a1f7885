/*
 * Pairs a short id with a byte array; both are stored as given, without copying.
 */
package GameObjects;

public class idSaveImage {
	public short id;
	public byte[] mbytImage;
	
	public idSaveImage(short _id, byte[] _mbytImage){
		id = _id;
		mbytImage = _mbytImage;
	}
}
