// Stand-in for com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer (Huawei ML Kit, not served): no
// segmentation model here, so the foreground it reports is the frame's photo as given.
package com.huawei.hms.mlsdk.imgseg;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        return new Task<>(new MLImageSegmentation(frame.readBitmap()));
    }

    /** Releases the analyzer; with no model loaded here there is nothing to free. */
    public void stop() throws IOException {
    }
}
