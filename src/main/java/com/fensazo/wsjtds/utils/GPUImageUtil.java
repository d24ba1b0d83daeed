package com.fensazo.wsjtds.utils;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The filters of the watermark editor's filter list, by the type numbers it gives them.
 */
public class GPUImageUtil {

    /**
     * A new filter for the type; null for 1001 (the original picture) and for unknown types.
     */
    public static GPUImageFilter createFilterForType(int type) {
        // The case numbers are the filter list's own type numbers, not positions. Every call
        // builds a new filter, so two pictures never share one.
        switch (type) {
            case 7://怀旧
                return new GPUImageSepiaFilter();
            case 42://柔光
                // Haze with distance 0.2 and slope 0 lightens the whole picture evenly.
                return new GPUImageHazeFilter(0.2f, 0f);
            case 11://浮雕
                return new GPUImageEmbossFilter();
            case 21://晕影
                return new GPUImageVignetteFilter();
            case 53://素描
                return new GPUImageSketchFilter();
            case 55://卡通
                return new GPUImageToonFilter();
            case 0://变亮
                // Brightness runs from -1 to 1 with 0 unchanged; 0.2 lightens slightly.
                return new GPUImageBrightnessFilter(0.2f);
            case 2://反色
                return new GPUImageColorInvertFilter();
            case 46://模糊
                return new GPUImageGaussianBlurFilter();
            case 50://黑白
                return new GPUImageGrayscaleFilter();
            default:
                return null;
        }
    }
}
