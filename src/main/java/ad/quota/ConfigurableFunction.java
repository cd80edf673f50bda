/*
 * Shares one object across three callback roles, with the path chosen by an int that is fixed at
 * construction. Its apply method either wraps a Throwable in a SynchronizationException about
 * opening the database, or writes an EventMessage through a shared encoder into a byte array. Its
 * extract method looks up which package installed the running app.
 */
package ad.quota;

import android.content.Context;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.encoders.proto.OooOO0_2;
import com.google.firebase.messaging.o0OOO0o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import locking.CacheLock;
import transport.ValueTransformer;

import datatransport.store.DataMapping;

import versioninfo.VersionComponent;

import events.EventMessage;

public final class ConfigurableFunction implements DataMapping.JsonMapper, VersionComponent.VersionExtractor, ValueTransformer {
    public static final ConfigurableFunction INSTANCE = new ConfigurableFunction(1);
    public static final ConfigurableFunction SECOND_INSTANCE = new ConfigurableFunction(2);
    public final int index;

    public ConfigurableFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Only index 0 takes the throwing branch. Both static instances (1 and 2) fall through to
        // the encoding branch.
        switch (this.index) {
            case 0: {
                Throwable e = (Throwable) obj;
                CacheLock cacheLock = DataMapping.CACHE_LOCK;
                // This branch always throws, so it never returns a value, and the original
                // Throwable is kept as the cause.
                throw new SynchronizationException("Timed out while trying to open db.", e);
            }
            default: {
                EventMessage value = (EventMessage) obj;
                Objects.requireNonNull(value);
                OooOO0_2 encoder = o0OOO0o_2.OooO00o;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.OooO00o(value, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                // If encoding throws IOException, the bytes written before the failure are still
                // returned.
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // The installer lookup returns null when no installer is recorded, and that case yields an
        // empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.OooO00o(installerPackageName) : "";
    }
}
