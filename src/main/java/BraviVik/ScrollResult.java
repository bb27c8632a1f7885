package BraviVik;

/**
 * What Scroll.updateKey saw this frame: isDowning while the pointer is held in the scroll area,
 * isFinish on the frame a tap (a press and release without a drag) ends in it.
 */
public class ScrollResult {

	public boolean isDowning;
	public boolean isFinish;

	public ScrollResult() {
	}
}
