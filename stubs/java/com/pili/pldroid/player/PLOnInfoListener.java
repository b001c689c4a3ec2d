// Plain stand-in for the PLDroid video player (a renderer that can't run here)
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
