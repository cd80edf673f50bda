/*
 * Builds the app's object graph from one Android Context. The context is wrapped in a holder,
 * which feeds a metadata provider, a context provider, a storage client and a database provider.
 * These combine into one storage wrapper, which is shared with an event dispatcher, an upload
 * scheduler, a session recorder and a session sender. Those last three are then combined into the
 * settings provider. The constructor must run its steps in order, because each one reads fields or
 * locals set by the steps before it.
 */
package metrics;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

import inject.ConfigStore;
import inject.ContextHolder;

import backends.ContextProvider;
import backends.MetadataProvider;

import datatransport.store.DataMapping;
import store.NullChecks;
import store.StorageClient;

import providers.Provider;

import scheduling.EventDispatcher;
import scheduling.EventStoreFactory;
import scheduling.UploadScheduler;

import uploader.SessionRecorder;
import uploader.SessionSender;

import database.DatabaseProvider;

public final class AppComponent extends AppInfo {
   /**
    * This is set when the field is declared, so it already holds a value before the constructor
    * hands it to the scheduler, recorder and sender.
    */
   public Provider<Executor> backgroundExecutor = ConfigStore.provider(PermissionTask.BackgroundExecutor.INSTANCE);
   public ContextHolder appContextHolder;
   public MetadataProvider metadataProvider;
   public Provider contextProvider;
   public StorageClient storageClient;
   public Provider<DataMapping> storageHandler;
   public EventStoreFactory eventStoreFactory;
   public EventDispatcher eventDispatcher;
   public UploadScheduler uploadScheduler;
   public SessionRecorder sessionRecorder;
   public SessionSender sessionSender;
   public Provider<VideoView> settingsProvider;

   // Wires the dependency graph; shared pieces are wrapped in cached providers
   public AppComponent(Context context) {
      // A null context fails here with a NullPointerException carrying this message, before any
      // component is built.
      Objects.requireNonNull(context, "instance cannot be null");
      ContextHolder contextHolder = new ContextHolder<>(context);
      this.appContextHolder = contextHolder;
      MetadataProvider metadata = this.metadataProvider = new MetadataProvider(contextHolder);
      this.contextProvider = ConfigStore.provider(new ContextProvider(contextHolder, metadata));
      this.storageClient = new StorageClient(this.appContextHolder);
      Provider databaseProvider = ConfigStore.provider(new DatabaseProvider(this.appContextHolder));
      // The one storage instance built here is passed into several argument positions of every
      // consumer below.
      Provider storage = ConfigStore.provider(new NullChecks(this.storageClient, databaseProvider));
      this.storageHandler = storage;
      EventStoreFactory storeFactory = this.eventStoreFactory = new EventStoreFactory();
      EventDispatcher dispatcher = this.eventDispatcher = new EventDispatcher(this.appContextHolder, storage, storeFactory);
      // Storage goes in twice, once for each of the scheduler's storage-typed parameters.
      UploadScheduler scheduler = this.uploadScheduler = new UploadScheduler(this.backgroundExecutor, this.contextProvider, dispatcher, storage, storage);
      SessionRecorder recorder = this.sessionRecorder = new SessionRecorder(this.appContextHolder, this.contextProvider, storage, dispatcher, this.backgroundExecutor, storage, storage);
      SessionSender sender = this.sessionSender = new SessionSender(this.backgroundExecutor, storage, dispatcher, storage);
      // This comes last because it needs the scheduler, recorder and sender created just above.
      this.settingsProvider = ConfigStore.provider(new SettingsProviderImpl(scheduler, recorder, sender));
   }
}
