/*
 * Dagger module for the alternate map form. It gives the graph the view passed to its constructor
 * and binds MapPostAltRequest as the contract presenter, both per activity scope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class MapPostAltModule{
	private MapPostAltContract.View2 view;
	
	public MapPostAltModule(MapPostAltContract.View2 view){
		this.view = view;
	}

	@ActivityScope
	@Provides
	MapPostAltContract.View2 provideView() {
		return view;
	}
	
	@ActivityScope
	@Provides
	MapPostAltContract.Presenter providePresenter(MapPostAltRequest presenter) {
		return presenter;
	}
}
