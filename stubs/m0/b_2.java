// Stands in for R8's name of Compose UI's KeyEvent (a value class): a is the Android KeyEvent.
package m0;

public final class b_2 {
    public final android.view.KeyEvent a;

    public b_2(android.view.KeyEvent nativeKeyEvent) {
        this.a = nativeKeyEvent;
    }
}
