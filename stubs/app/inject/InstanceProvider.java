// Stand-in: invented name for javax.inject.Provider.
package app.inject;

public interface InstanceProvider extends javax.inject.Provider<Object> {
}
