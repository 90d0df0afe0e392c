/*
 * A Retrofit call-adapter factory that hands Rx return types to an RxJava2 factory, which runs
 * calls on the network scheduler, and then moves Observable results onto a second scheduler. get
 * accepts only Observable, Single, Flowable, Completable and Maybe, returning null for anything
 * else so Retrofit moves on to its next factory. Each accepted method gets a wrapper whose
 * delegate adapter is looked up once, when the wrapper is built.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxCallAdapterFactory extends CallAdapter.Factory {
  public final Scheduler observeScheduler;
  /**
   * Not final, so a replacement only affects wrappers created by createAdapter after the change.
   */
  public RxJava2CallAdapterFactory rxAdapterFactory;

  public RxCallAdapterFactory(Scheduler networkScheduler, Scheduler observeScheduler) {
    super();
    this.rxAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(networkScheduler);
    this.observeScheduler = observeScheduler;
  }

  @Override
  public CallAdapter<?, ?> get(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // getRawType drops generic arguments, so Observable<Response<String>> matches
    // Observable.class.
    Class<?> rawType = getRawType(type);
    if (rawType == Observable.class
        || rawType == Single.class
        || rawType == Flowable.class
        || rawType == Completable.class
        || rawType == Maybe.class) {
      return createAdapter(type, annotations, retrofit);
    }
    return null;
  }

  public CallAdapter<Object, Object> createAdapter(Type type, Annotation[] annotations, Retrofit retrofit) {
    return new CallAdapter<Object, Object>() {
      // The delegate is resolved once per wrapper; responseType and adapt both defer to it.
      public CallAdapter delegate
          = rxAdapterFactory.get(type, annotations, retrofit);

      @Override
      public Type responseType() {
        return delegate.responseType();
      }

      @Override
      public Object adapt(Call<Object> call) {
        Object adapted = delegate.adapt(call);
        // only Observable results are switched to the observe scheduler
        if (adapted instanceof Observable) {
          // Single, Flowable, Completable and Maybe results fall through unchanged and keep
          // whatever schedulers the delegate gave them.
          return ((Observable) adapted).observeOn(observeScheduler);
        } else {
          return adapted;
        }
      }
    };
  }
}
