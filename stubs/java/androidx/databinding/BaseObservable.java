// Stand-in for databinding-runtime's BaseObservable (that AAR is not served); uses databinding-common's CallbackRegistry.
package androidx.databinding;

/**
 * Unlike databinding-runtime's BaseObservable, this stub has no notifyChange(), so only
 * notifyPropertyChanged(int) reaches the registered callbacks.
 */
public class BaseObservable implements Observable {
    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int id, Void unused) {
                    callback.onPropertyChanged(sender, id);
                }
            };
    /** transient: observables such as Team are Serializable and sent as JSON. */
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) callbacks = new CallbackRegistry<>(NOTIFIER);
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> c;
        synchronized (this) {
            c = callbacks;
        }
        if (c != null) c.notifyCallbacks(this, fieldId, null);
    }
}
