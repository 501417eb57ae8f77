/*
 * Runs component initializers named in a Bundle. It creates each one once, after its dependencies,
 * and caches the result per class. getInstance returns one process-wide instance that holds the
 * application context. discoverComponents collects classes from the bundle and hands each to
 * initializeComponent, which recurses into dependencies with a shared set of in-progress classes
 * to catch cycles.
 */
package app.init;

import E3.A_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Being volatile lets the unlocked first check in getInstance see a fully built instance; the
     * second check under sLock stops two threads from both constructing one.
     */
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context mAppContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        mAppContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverComponents(Bundle bundle) {
        // Entries whose value equals this resource string name initializer classes
        String string = mAppContext.getString(com.lannedor.app.R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    String string2 = bundle.getString(str, null);
                    if (string.equals(string2)) {
                        // Each matching key must name a loadable class: a class not assignable to
                        // Initializer is skipped, while a missing class ends the whole call with
                        // an A_2.
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            discovered.add(cls);
                        }
                    }
                }
                // All of discovered is walked, including classes from earlier calls; those already
                // in initialized are returned from the map without being created again.
                Iterator it = discovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new A_2(e);
            }
        }
    }

    public final Object initializeComponent(Class cls, HashSet hashSet) {
        boolean tracing = m0.c_2.Z();
        try {
            if (tracing) {
                m0.c_2.w(cls.getSimpleName());
            }
            // hashSet holds the classes on the current chain. For example, if X depends on Y and Y
            // on X, X and Y are added and Y's dependency X is found here; the outer call's catch
            // then rethrows it as an A_2.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize ".concat(cls.getName()).concat(". Cycle detected."));
            }
            if (this.initialized.containsKey(cls)) {
                return this.initialized.get(cls);
            }
            hashSet.add(cls);
            try {
                Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                List dependencies = initializer.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator it = dependencies.iterator();
                    while (it.hasNext()) {
                        Class cls2 = (Class) it.next();
                        if (!this.initialized.containsKey(cls2)) {
                            initializeComponent(cls2, hashSet);
                        }
                    }
                }
                Object create = initializer.create(this.mAppContext);
                // The class leaves the chain only after create succeeds, and its result is cached
                // so later requests skip construction.
                hashSet.remove(cls);
                this.initialized.put(cls, create);
                return create;
            } catch (Throwable th) {
                throw new A_2(th);
            }
        } finally {
            Trace.endSection();
        }
    }
}
