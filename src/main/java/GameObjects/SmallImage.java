/*
 * Holds an id and a source rectangle, each narrowed to short; paint draws nothing.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;

public class SmallImage {
public short id;
public short x,y,w,h;

public SmallImage(int id,  int xsmall,int ysmall,int wsmall,int hsmall){
	this.id=(short)id;
	x=(short)xsmall;
	y=(short)ysmall;
	w=(short)wsmall;
	h=(short)hsmall;
}


public  void paint(mGraphics g, mImage image, int i, int i0)  
{
}
}
