/*
 * Groups the parts of one effect frame, either as a single list or as separate top and bottom
 * lists, with a shadow offset.
 */
package GameObjects;

import CLib.mVector;

public class FrameEff {
    public mVector listPart;
    public mVector listPartTop;
    public mVector listPartBottom;
    public byte xShadow;
    public int yShadow;

    public FrameEff(mVector listPart2) {
        listPart = new mVector();
        listPartTop = new mVector();
        listPartBottom = new mVector();
        // The caller's vector replaces the fresh one, so the caller and this frame share the same
        // list.
        listPart = listPart2;
    }

    public FrameEff(mVector listPartTop2, mVector listPartBottom2) {
        listPart = new mVector();
        listPartTop = new mVector();
        listPartBottom = new mVector();
        listPartTop = listPartTop2;
        listPartBottom = listPartBottom2;
    }
}
