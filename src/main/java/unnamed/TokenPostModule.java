/*
 * Dagger module for the token contract. It gives the graph the view passed to its constructor and
 * binds TokenPostRequest as the contract presenter, both per activity scope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class TokenPostModule {
	private TokenPostContract.View2 view;

	public TokenPostModule(TokenPostContract.View2 view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	TokenPostContract.View2 provideView() {
		return view;
	}

	@ActivityScope
	@Provides
	TokenPostContract.Presenter providePresenter(TokenPostRequest presenter) {
		return presenter;
	}
}
