/*
 * Holds an image id paired with an index.
 */
package Model;

public class InfocontenNew {
    public int idimage;
    public int index;

    public InfocontenNew(int idimage, int index) {
        this.idimage = idimage;
        this.index = index;
    }



}
