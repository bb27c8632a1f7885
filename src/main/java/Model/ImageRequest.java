/*
 * Records a request for an image id together with the GameCanvas.timeNow value at creation, and
 * keeps a static vector named for such requests.
 */
package Model;

import CLib.mVector;

import Main.GameCanvas;

public class ImageRequest {
    public static mVector vecImageRequest = new mVector("ImageRequest vecImageRequest");  
    public int idRequest;
    public long timeRequest ;

    public ImageRequest(int idRequest) {
        this.idRequest = idRequest;
        timeRequest=  GameCanvas.timeNow;
    }
    
}
