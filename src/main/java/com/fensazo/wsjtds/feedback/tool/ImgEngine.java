package com.fensazo.wsjtds.feedback.tool;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image loader MatisseUtil hands to Matisse. Matisse here hands on to the system picker,
 * which draws its own thumbnails, so there is nothing for it to load.
 */
public class ImgEngine implements ImageEngine {
}
