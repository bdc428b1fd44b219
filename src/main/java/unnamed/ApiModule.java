package unnamed;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * This module creates the services of the encrypted
 * and the unencrypted Retrofit instances
 */
@ModuleDeclaration
public class ApiModule {


    @czs
    @Singleton
    EncryptService provideEncryptService(@Named("Encrypt") Retrofit retrofit) {
        return retrofit.create(EncryptService.class);
    }

    @czs
    @Singleton
    GithubApi provideNoEncryptService(@Named("NoEncrypt") Retrofit retrofit) {
        return retrofit.create(GithubApi.class) ;
    }


    @czs
    @Singleton
    ApiService provideEncryptApi(@Named("Encrypt") Retrofit retrofit) {
        return retrofit.create(ApiService.class) ;
    }


    @czs
    @Singleton
    ConfigStore provideNoEncryptApi(@Named("NoEncrypt") Retrofit retrofit) {
        return retrofit.create(ConfigStore.class) ;
    }

}
