// Stand-in for okhttputils (com.zhy:okhttputils, not served by any registry): what to do with a
// response: parse it off the main thread, then hear the result or the error on it.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
