// Stand-in for the maker's account SDK (not served): the device info KrImp.getDeviceInfo() returns.
package com.kr.android.core.model;

public class DeviceInfo {
    private final String did;

    public DeviceInfo(String did) {
        this.did = did;
    }

    public String getDid() {
        return did;
    }
}
