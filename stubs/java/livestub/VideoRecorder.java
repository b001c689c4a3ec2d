// Plain stand-in for a short-video recorder (camera + microphone encoded to an mp4 file): a device
// that can't be had here. It keeps the settings and, when stopped, leaves a placeholder file at the
// path that records them (no real frames).
package livestub;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class VideoRecorder {

    public interface Listener {
        void onRecordFinished(String path, long durationMs);

        void onRecordError(String message);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ViewGroup preview;
    private int previewWidth, previewHeight, videoWidth, videoHeight, bitrate, audioChannels;
    private boolean hardwareEncoding;
    private String path;
    private long startedAt;

    /** Opens the camera into the given container (the stand-in shows nothing). */
    public void prepare(ViewGroup preview, int previewWidth, int previewHeight, int videoWidth, int videoHeight,
                        int bitrate, boolean hardwareEncoding, int audioChannels) {
        this.preview = preview;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.bitrate = bitrate;
        this.hardwareEncoding = hardwareEncoding;
        this.audioChannels = audioChannels;
    }

    public void startRecord(String path) {
        this.path = path;
        this.startedAt = System.currentTimeMillis();
    }

    public boolean isRecording() {
        return path != null;
    }

    public void stopRecord(Listener listener) {
        String out = path;
        long duration = System.currentTimeMillis() - startedAt;
        path = null;
        if (out == null) return;
        try {
            File file = new File(out);
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(String.format(Locale.US, "placeholder video %dx%d %d bps %d ms",
                        videoWidth, videoHeight, bitrate, duration).getBytes(StandardCharsets.UTF_8));
            }
            main.post(() -> listener.onRecordFinished(out, duration));
        } catch (IOException e) {
            main.post(() -> listener.onRecordError(e.getMessage()));
        }
    }

    public void release() {
        path = null;
        preview = null;
    }
}
