// Stands in for R8's name of kotlinx.serialization.SerializationException, which it extends.
package kotlinx.serialization;

public class f_2 extends SerializationException {
    public f_2(String message) {
        super(message);
    }
}
