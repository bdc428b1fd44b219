/*
 * Dagger module for the submit contract. It gives the graph the view passed to its constructor and
 * binds SubmitFormRequest as the contract presenter, both per activity scope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class SubmitModule {
	private SubmitContract.View2 view;
	
	public SubmitModule(SubmitContract.View2 view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	SubmitContract.View2 provideView() {
		return view;
	}
	
	@ActivityScope
	@Provides
	SubmitContract.Presenter providePresenter(SubmitFormRequest presenterImpl) {
		return presenterImpl;
	}
}
