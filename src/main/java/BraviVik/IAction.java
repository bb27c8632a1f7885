package BraviVik;

/**
 * What a command does when it is chosen.
 */
public interface IAction {

	public void perform();
}
