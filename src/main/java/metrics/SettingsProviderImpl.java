/*
 * Supplies the transport runtime: each get() builds a new VideoView from the same scheduler,
 * recorder and sender given at construction, so sharing one runtime is left to whatever wraps this
 * provider.
 */
package metrics;

import providers.Provider;
import scheduling.UploadScheduler;
import uploader.SessionRecorder;
import uploader.SessionSender;

/** Hands out the transport runtime built from the scheduler, recorder and sender. */
public final class SettingsProviderImpl implements Provider<VideoView> {
    public final UploadScheduler scheduler;
    public final SessionRecorder recorder;
    public final SessionSender sender;

    public SettingsProviderImpl(UploadScheduler scheduler, SessionRecorder recorder, SessionSender sender) {
        this.scheduler = scheduler;
        this.recorder = recorder;
        this.sender = sender;
    }

    @Override
    public VideoView get() {
        return new VideoView(scheduler, recorder, sender);
    }
}
