package com.lorrilor.shortvideo.live.screen;

import com.lorrilor.shortvideo.live.TCBaseAnchorActivity;

/**
 * Anchor screen that pushes what is on the device screen instead of the camera.
 */
public class TCScreenAnchorActivity extends TCBaseAnchorActivity {

    @Override
    protected void startPreview() {
        mLivePusher.startScreenCapture();
    }
}
