/*
 * Dagger module for the map form. It gives the graph the view passed to its constructor and binds
 * MapPostRequest as the contract presenter, both per activity scope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class MapPostModule{
	private MapPostContract.View2 view;
	
	public MapPostModule(MapPostContract.View2 view){
		this.view = view;
	}

	@ActivityScope
	@Provides
	MapPostContract.View2 provideView() {
		return view;
	}
	
	@ActivityScope
	@Provides
	MapPostContract.Presenter providePresenter(MapPostRequest presenter) {
		return presenter;
	}
}
