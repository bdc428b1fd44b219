// Stand-in for zxinglibrary (com.yzq.zxinglibrary, not served by any registry): the options a
// caller hands the scan screen in its intent.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean fullScreenScan = true;
    private int scanLineColor;

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}
