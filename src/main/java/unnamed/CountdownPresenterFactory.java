/*
 * Dagger Factory that builds a new CountDownHelper on every get or create call; getFactory returns
 * one shared factory instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class CountdownPresenterFactory implements Factory {

    //定义单例
    private static final CountdownPresenterFactory INSTANCE =
            new CountdownPresenterFactory();

    public CountdownPresenterFactory() {
    }

    @Override
    public Object get() {
        return create();
    }


    //生成 CountDownHelper实例
    public CountDownHelper create() {
        return new CountDownHelper();
    }

    public  static Factory<CountDownHelper> getFactory(){
        return INSTANCE ;
    }
}
