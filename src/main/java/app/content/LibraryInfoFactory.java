/*
 * ComponentFactory that builds a LibraryVersion from a fixed name and a version string extracted
 * from the Context found in the container.
 */
package app.content;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.oo000o_2;

import versioninfo.LibraryVersion;
import versioninfo.VersionComponent;

public final class LibraryInfoFactory implements ComponentFactory {
    public final String name;
    public final VersionComponent.VersionExtractor versionProvider;

    public LibraryInfoFactory(String name, VersionComponent.VersionExtractor versionProvider) {
        this.name = name;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Assumes the container is an oo000o_2 whose OooO00o lookup by Context.class yields a
        // Context; otherwise a cast throws ClassCastException.
        return new LibraryVersion(this.name, this.versionProvider.extract((Context) ((oo000o_2) container).OooO00o(Context.class)));
    }
}
