package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CountDownHelper {

    private det disposable ;

    @Inject
    public CountDownHelper() {
    }

    public void startCountdown(int numberOfTimes,final BiCallback<Integer,Boolean> callback) {
        if(this.disposable == null){
            this.disposable = new det();
        }
        disposable.a(dcy.a(0L,1L,TimeUnit.SECONDS)
                .o(new dfq<Long, dcy<Integer>>() {
                    /**
                     * Applies a function to the value.
                     *
                     * @param value the value
                     * @return the new value.
                     */
                    @Override
                    public dcy<Integer> apply(@dep Long value) throws Exception {
                        return dcy.a(value.intValue());
                    }
                })
                .g(numberOfTimes)
                .a(dei.a())

                .f(new efo<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        callback.accept(value,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.accept(0,true);
                    }

                    @Override
                    public void onComplete() {
                        callback.accept(0,true);
                    }
                }));
    }

    public void cancelCountdown(BiCallback<Integer,Boolean> callback) {
        if ((this.disposable != null)) {
            if ((!this.disposable.isDisposed())) {
                this.disposable.dispose();
            }
            this.disposable = null;
            callback.accept(0,true);
        }
    }
}
