/*
 * Empty Dagger module class that declares no bindings.
 */
package datatransport.store;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class TransportModule {

}
