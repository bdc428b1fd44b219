/*
 * Dagger module for the second map form. It gives the graph the view passed to its constructor and
 * binds MapPostSecondRequest as the contract presenter, both per activity scope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class MapPostSecondModule{
	private MapPostSecondContract.View2 view;
	
	public MapPostSecondModule(MapPostSecondContract.View2 view){
		this.view = view;
	}

	@ActivityScope
	@Provides
	MapPostSecondContract.View2 provideView() {
		return view;
	}
	
	@ActivityScope
	@Provides
	MapPostSecondContract.Presenter providePresenter(MapPostSecondRequest presenter) {
		return presenter;
	}
}
