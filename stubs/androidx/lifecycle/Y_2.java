// Stands in for R8's name of androidx.lifecycle.ViewModel: d() is onCleared.
package androidx.lifecycle;

public abstract class Y_2 extends ViewModel {
    public void d() {
    }

    @Override
    protected void onCleared() {
        d();
    }
}
