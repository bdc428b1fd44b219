package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * What every ApiService method returns: an Observable that runs the HTTP call on subscribe and
 * emits the converted body once (a non-2xx answer arrives as an HttpException in onError).
 * Callers chain subscribeOn/observeOn/subscribeWith on it, or hand it on as an Observable.
 * A Retrofit makes it when CallAdapterFactory is added to its builder.
 */
public final class ResponseCall<T> extends Observable<T> {
    private final Observable<T> source;

    ResponseCall(Observable<T> source) {
        this.source = source;
    }

    /**
     * Each subscription runs its own copy of the call, so a ResponseCall can be subscribed again.
     */
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /**
     * Turns a method whose return type is ResponseCall&lt;Foo&gt; into a call with body type Foo,
     * executed the way RxJava2CallAdapterFactory executes an Observable&lt;Foo&gt; (synchronously,
     * on the subscribing thread).
     */
    public static final class CallAdapterFactory extends CallAdapter.Factory {
        private final CallAdapter.Factory observables = RxJava2CallAdapterFactory.create();

        public static CallAdapterFactory create() {
            return new CallAdapterFactory();
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ResponseCall.class) {
                return null;
            }
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("ResponseCall return type must be parameterized as ResponseCall<Foo>");
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<Object>> delegate = (CallAdapter<Object, Observable<Object>>)
                    observables.get(new ObservableType(bodyType), annotations, retrofit);
            return new CallAdapter<Object, ResponseCall<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public ResponseCall<Object> adapt(Call<Object> call) {
                    return new ResponseCall<>(delegate.adapt(call));
                }
            };
        }
    }

    /**
     * The type Observable&lt;bodyType&gt;, to ask RxJava2CallAdapterFactory for its adapter.
     */
    private static final class ObservableType implements ParameterizedType {
        private final Type bodyType;

        ObservableType(Type bodyType) {
            this.bodyType = bodyType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{bodyType};
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
