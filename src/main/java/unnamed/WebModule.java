package unnamed;

@czr
public class WebModule {
    private ResponseBodyContract.View2 value;

    public WebModule(ResponseBodyContract.View2 value) {
        this.value = value;
    }

    @ActivityScope
    @czs
    ResponseBodyContract.View2 provideView() {
        return value;
    }

    /**
     * Hands back the repository itself as the presenter, so WebRepository must implement that
     * contract.
     */
    @ActivityScope
    @czs
    ResponseBodyContract.Presenter providePresenter(WebRepository repo) {
        return repo;
    }
}
