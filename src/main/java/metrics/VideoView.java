package metrics;

import scheduling.UploadScheduler;
import uploader.SessionRecorder;
import uploader.SessionSender;

/** The transport runtime AppComponent builds last: its scheduler, recorder and sender. */
public final class VideoView {
    public final UploadScheduler scheduler;
    public final SessionRecorder recorder;
    public final SessionSender sender;

    public VideoView(UploadScheduler scheduler, SessionRecorder recorder, SessionSender sender) {
        this.scheduler = scheduler;
        this.recorder = recorder;
        this.sender = sender;
    }
}
