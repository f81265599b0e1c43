// Stand-in for Huawei's splash-ad SDK, which is not served: the ad slot that a splash ad is asked for.
package com.huawei.openalliance.ad.beans.parameter;

import java.util.ArrayList;
import java.util.List;

public class AdSlotParam {
    private final List<String> adIds;

    private AdSlotParam(List<String> adIds) {
        this.adIds = adIds;
    }

    public List<String> getAdIds() {
        return adIds;
    }

    public static class Builder {
        private List<String> adIds = new ArrayList<String>();

        public Builder setAdIds(List<String> adIds) {
            this.adIds = adIds;
            return this;
        }

        // The blank ad is the same for every device type and orientation.
        public Builder setDeviceType(int deviceType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlotParam build() {
            return new AdSlotParam(new ArrayList<String>(adIds));
        }
    }
}
