// Stands in for R8's name of Play services' GoogleApiClient: a is the set of every connected client
// (none here, since no Play services connection is ever made).
package Q1;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class i_2 {
    public static final Set<i_2> a = Collections.newSetFromMap(new WeakHashMap<>());
}
