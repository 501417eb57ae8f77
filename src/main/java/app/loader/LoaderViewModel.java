/*
 * ViewModel that keeps LoaderObservers in a SparseObjectArray. d tears down each loader by
 * cancelling its load, removing its pending observer, checking and clearing its registration, and
 * resetting its flags. It then empties the array in place.
 */
package app.loader;

import androidx.lifecycle.Y_2;

import collection.SparseObjectArray;

import observing.LoaderDataObserver;

import signin.SignInLoader;

import viewmodel.ViewModelFactory;

public class LoaderViewModel extends Y_2 {
    public static final ViewModelFactory DEFAULT_FACTORY = new ViewModelFactory(1);
    public final SparseObjectArray observers = new SparseObjectArray();
    public boolean dirty = false;

    // Destroys every registered loader, then empties the array.
    @Override // androidx.lifecycle.Y_2
    public final void d() {
        SparseObjectArray array = this.observers;
        int size = array.size();
        for (int i = 0; i < size; i++) {
            LoaderObserver loaderObserver = (LoaderObserver) array.valueAt(i);
            SignInLoader signInLoader = loaderObserver.listener;
            signInLoader.cancelLoad();
            signInLoader.abandoned = true;
            // pendingData is read before g is called, because g clears it. The local copy is what
            // the checks below use.
            LoaderDataObserver dataObserver = loaderObserver.pendingData;
            if (dataObserver != null) {
                loaderObserver.g(dataObserver);
            }
            LoaderObserver loaderObserver2 = signInLoader.observer;
            if (loaderObserver2 == null) {
                throw new IllegalStateException("No listener register");
            }
            // Teardown stops with an exception if the loader's observer is missing or is a
            // different one, so the wrong observer is never unregistered.
            if (loaderObserver2 != loaderObserver) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            signInLoader.observer = null;
            if (dataObserver != null) {
                boolean delivered = dataObserver.delivered;
            }
            // These flags leave the loader stopped and marked as changed, so a later start treats
            // its content as stale.
            signInLoader.contentChanged = true;
            signInLoader.started = false;
            signInLoader.abandoned = false;
            signInLoader.reset = false;
        }
        // The backing slots are cleared directly up to count, which drops every reference, and
        // count and garbage are then reset so the array reads as empty.
        int i2 = array.count;
        Object[] objArr = array.values;
        for (int i3 = 0; i3 < i2; i3++) {
            objArr[i3] = null;
        }
        array.count = 0;
        array.garbage = false;
    }
}
