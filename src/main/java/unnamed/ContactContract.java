package unnamed;

/**
 * Contract of the submit-comment screen. The screen sends its comment itself, so neither side
 * declares a request of its own: the model is only released with the screen and the view only
 * answers the BaseView calls.
 */
public interface ContactContract {

    interface ContactModel extends BaseModel {
    }

    interface ContactView extends BaseView {
    }
}
