/*
 * Dagger module for the screen contract. It gives the graph the view passed to its constructor and
 * binds ScreenRequest as the contract presenter, both per activity scope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ScreenModule2 {
	private ScreenContract.View2 view;
	
	public ScreenModule2(ScreenContract.View2 view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	ScreenContract.View2 provideView() {
		return view;
	}
	
	@ActivityScope
	@Provides
	ScreenContract.Presenter providePresenter(ScreenRequest presenterImpl) {
		return presenterImpl;
	}
}
