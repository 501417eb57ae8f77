package observing;

import androidx.lifecycle.B_2;
import kotlin.jvm.functions.Function1;

/** Stand-in for LoaderManagerImpl's LoaderObserver: hands each result to the callback and remembers that it did. */
public final class LoaderDataObserver implements B_2 {
    public final Function1<Object, Object> onLoadFinished;
    public boolean delivered;

    public LoaderDataObserver(Function1<Object, Object> onLoadFinished) {
        this.onLoadFinished = onLoadFinished;
    }

    @Override
    public void onChanged(Object data) {
        onLoadFinished.invoke(data);
        delivered = true;
    }
}
