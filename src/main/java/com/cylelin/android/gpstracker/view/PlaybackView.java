/*
 * Callbacks for playback: an end signal with no data, a flag telling whether playback is running,
 * the loaded Position list, and loaded PlayBackHistoryData.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.PlayBackHistoryData;
import com.cylelin.android.gpstracker.mvp.model.Position;

import java.util.List;

public interface PlaybackView extends BaseView {

    void onPlaybackFinished();

    void onPlaybackStateChanged(boolean isPlaying);

    void onPlaybackPositionsLoaded(List<Position> positionList);

    void onPlaybackHistoryLoaded(PlayBackHistoryData playBackHistoryData);
}
