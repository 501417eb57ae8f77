package L0;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for R8's name of Compose UI's AndroidUiDispatcher companion: a is Main, handing on to Dispatchers.Main. */
public final class h_2 {
    /**
     * Unlike Compose's dispatcher, no Choreographer frame callbacks run the work.
     */
    public static final A3.e_2 a = new A3.e_2() {
        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Dispatchers.getMain().isDispatchNeeded(context);
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            Dispatchers.getMain().dispatch(context, block);
        }
    };

    private h_2() {
    }
}
