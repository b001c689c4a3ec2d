// Plain stand-in for a live-stream pusher (camera or screen capture + RTMP push): a device and a
// server that can't be had here. It keeps the state a real pusher would report and sends nothing.
package livestub;

import android.content.Context;
import android.view.ViewGroup;

public class LivePusher {
    private final Context context;
    private ViewGroup preview;
    private boolean screenCapture;
    private String pushUrl;

    public LivePusher(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Shows the camera picture in the given container (the stand-in shows nothing). */
    public void startCameraPreview(ViewGroup preview) {
        this.preview = preview;
        this.screenCapture = false;
    }

    /** Takes the screen as the picture source instead of the camera. */
    public void startScreenCapture() {
        this.preview = null;
        this.screenCapture = true;
    }

    /** Starts pushing to the RTMP address; true when the push has started. */
    public boolean startPush(String url) {
        if (url == null || url.isEmpty()) return false;
        pushUrl = url;
        return true;
    }

    public void stopPush() {
        pushUrl = null;
        preview = null;
        screenCapture = false;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    public boolean isScreenCapture() {
        return screenCapture;
    }
}
