package unnamed;

/**
 * The kinds of request MessageService.sendRequest passes on to the chat engine. The engine stand-in
 * sends none, so no kind is named here.
 */
public enum RequestType {
}
