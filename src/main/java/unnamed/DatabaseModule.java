/*
 * Dagger module that supplies one UserApi per component, created by Retrofit from the UserApi
 * interface.
 */
package unnamed;

import javax.inject.Singleton;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class DatabaseModule {

    @Singleton
    @Provides
    UserApi provideService(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }
}
