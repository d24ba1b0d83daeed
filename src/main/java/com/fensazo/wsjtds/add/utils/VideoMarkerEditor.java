package com.fensazo.wsjtds.add.utils;

import com.lansosdk.videoeditor.VideoEditor;

/**
 * The video editor of the reverse screen: LanSong's VideoEditor, whose executeVideoReverse and
 * executeAVReverse give the path of the reversed file.
 */
public class VideoMarkerEditor extends VideoEditor {
}
