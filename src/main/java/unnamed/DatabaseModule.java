package unnamed;

import javax.inject.Singleton;

@czr
public class DatabaseModule {

    @Singleton
    @czs
    UserApi provideService(egy retrofit) {
        return retrofit.a(UserApi.class);
    }
}
