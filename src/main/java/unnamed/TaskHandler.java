package unnamed;

/**
 * Runs the chat engine's tasks for a service (see MessageService.createTaskHandler).
 */
public interface TaskHandler {
    void handle(Runnable task);
}
