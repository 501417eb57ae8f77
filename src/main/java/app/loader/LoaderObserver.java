/*
 * Ties one SignInLoader to an observer holder. The constructor registers this object as the
 * loader's only observer and throws if one is already set. e resets the loader's flags, drains its
 * reload permits, cancels any current load and starts a new AsyncTaskRunner through forceLoad,
 * while f only clears started. owner and pendingData let reattach register the stored observer
 * again, and g clears both after removing an observer.
 */
package app.loader;

import androidx.lifecycle.A_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.t_2;

import observing.LoaderDataObserver;

import signin.SignInLoader;

import app.task.AsyncTaskRunner;

import util.CommonUtils;

public final class LoaderObserver extends A_2 {
    public final SignInLoader listener;
    public t_2 owner;
    public LoaderDataObserver pendingData;

    public LoaderObserver(SignInLoader signInLoader) {
        this.listener = signInLoader;
        if (signInLoader.observer != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        signInLoader.observer = this;
    }

    @Override // androidx.lifecycle.A_2
    public final void e() {
        SignInLoader signInLoader = this.listener;
        signInLoader.started = true;
        signInLoader.contentChanged = false;
        signInLoader.abandoned = false;
        signInLoader.reloadPermits.drainPermits();
        // The old load is cancelled before task is replaced, because after that the loader no
        // longer references it.
        signInLoader.cancelLoad();
        signInLoader.task = new AsyncTaskRunner(signInLoader);
        signInLoader.forceLoad();
    }

    @Override // androidx.lifecycle.A_2
    public final void f() {
        this.listener.started = false;
    }

    @Override // androidx.lifecycle.A_2
    public final void g(B_2 observer) {
        super.g(observer);
        // Both are cleared so that a later reattach does nothing until they are set again.
        this.owner = null;
        this.pendingData = null;
    }

    // Re-registers the pending observer with its owner.
    public final void reattach() {
        t_2 lifecycleOwner = this.owner;
        LoaderDataObserver dataObserver = this.pendingData;
        if (lifecycleOwner == null || dataObserver == null) {
            return;
        }
        // Calling super.g skips this class's override, which would clear owner and pendingData
        // before d uses them.
        super.g(dataObserver);
        d(lifecycleOwner, dataObserver);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        // identityHashCode gives a tag for each object that does not depend on any overridden
        // hashCode.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        CommonUtils.buildShortClassTag(this.listener, sb);
        sb.append("}}");
        return sb.toString();
    }
}
