package androidx.lifecycle;

/**
 * Stand-in for R8's name of androidx.lifecycle.LiveData, handing on to the real one: d observe,
 * e onActive, f onInactive, g removeObserver, i setValue.
 */
public abstract class A_2 extends LiveData<Object> {
    public void d(t_2 owner, B_2 observer) {
        observe(owner, observer);
    }

    public void e() {
    }

    public void f() {
    }

    public void g(B_2 observer) {
        removeObserver(observer);
    }

    public void i(Object value) {
        setValue(value);
    }

    @Override
    protected void onActive() {
        e();
    }

    @Override
    protected void onInactive() {
        f();
    }
}
