package com.lorrilor.shortvideo.live;

import com.melrotix.hongma.R;

/**
 * Anchor screen that pushes the camera picture, shown full screen behind the room controls.
 */
public class TCCameraAnchorActivity extends TCBaseAnchorActivity {

    @Override
    protected void startPreview() {
        mLivePusher.startCameraPreview(findViewById(R.id.fl_preview));
    }
}
