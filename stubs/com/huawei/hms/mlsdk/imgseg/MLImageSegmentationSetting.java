// Stand-in for com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting (Huawei ML Kit, not served): the
// stand-in analyzer has one way of working, so the options are accepted and not kept.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {

    public static class Factory {
        public Factory setExact(boolean exact) {
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public Factory setScene(int scene) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
