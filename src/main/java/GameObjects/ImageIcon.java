package GameObjects;

import CLib.mImage;

/**
 * Cached effect image kept by GameData.listImgIcon. img stays null until the asset or the
 * server's reply arrives; timeRemove is when it was last used (GameData.SetRemove evicts old
 * ones) and timeGetBack when it was last asked from the server, in seconds.
 */
public class ImageIcon {
	public short id;
	public mImage img;
	public boolean isLoad = false;
	public long timeGetBack;
	public long timeRemove;

	public ImageIcon() {
	}
}
