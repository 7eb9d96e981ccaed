// Stand-in for the outside HTTP library's callback base (com.cc680.http, not served); the app's MyAppServerCallBack extends it.
package com.cc680.http.callback;

public abstract class BaseCallback<T> {
}
