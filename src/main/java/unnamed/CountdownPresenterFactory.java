package unnamed;

public final class CountdownPresenterFactory implements dbl {

    //定义单例
    private static final CountdownPresenterFactory INSTANCE =
            new CountdownPresenterFactory();

    public CountdownPresenterFactory() {
    }

    @Override
    public Object b() {
        return create();
    }


    //生成 CountDownHelper实例
    public CountDownHelper create() {
        return new CountDownHelper();
    }

    public  static dbl<CountDownHelper> getFactory(){
        return INSTANCE ;
    }
}
