/*
 * Wraps one frame's byte array in a public field set by the constructor.
 */
package GameObjects;

public class Animation {
   public  byte[] frame;

    public Animation(byte[] frame) {
        this.frame = frame;
    }
}
