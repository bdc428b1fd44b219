/*
 * Supplies four singleton Retrofit service interfaces: EncryptService and ApiService come from the
 * Retrofit named "Encrypt", and GithubApi and ConfigStore from the one named "NoEncrypt". Each
 * method only calls retrofit.create on its interface, so each service's calls use that Retrofit's
 * client, converter and call adapters.
 */
package unnamed;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import dagger.Provides;

/**
 * This module creates the services of the encrypted
 * and the unencrypted Retrofit instances
 */
@ModuleDeclaration
public class ApiModule {


    @Provides
    @Singleton
    EncryptService provideEncryptService(@Named("Encrypt") Retrofit retrofit) {
        return retrofit.create(EncryptService.class);
    }

    @Provides
    @Singleton
    GithubApi provideNoEncryptService(@Named("NoEncrypt") Retrofit retrofit) {
        return retrofit.create(GithubApi.class) ;
    }


    @Provides
    @Singleton
    ApiService provideEncryptApi(@Named("Encrypt") Retrofit retrofit) {
        return retrofit.create(ApiService.class) ;
    }


    @Provides
    @Singleton
    ConfigStore provideNoEncryptApi(@Named("NoEncrypt") Retrofit retrofit) {
        return retrofit.create(ConfigStore.class) ;
    }

}
