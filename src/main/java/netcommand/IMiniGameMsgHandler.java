package netcommand;

/**
 * The handler that a mini game hands to GlobalMessageHandler while it runs.
 */
public interface IMiniGameMsgHandler {
}
