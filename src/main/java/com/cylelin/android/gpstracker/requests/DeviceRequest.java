package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.cylelin.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.POILocationPoints;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.cylelin.android.gpstracker.network.ApiService;

import g.c.l_2;
import q.E;

/**
 * Wraps device endpoints; several methods read the device stored by setDevice.
 */
public class DeviceRequest implements ApiRequest<Device, E<Void>> {
    private ApiService api;
    private Device device;

    public DeviceRequest(ApiService api) {
        this.api = api;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public l_2<Device> loadDevice() {
        // Needs setDevice first, since getId is read from the stored device.
        return api.loadDevice(device.getId());
    }

    /**
     * Uses the passed device, not the one stored by setDevice.
     */
    public l_2<Device> saveFuelReadings(Device device, DeviceFuelReadingsAttribute data){
        return api.saveFuelReadings(device, data);
    }

    /**
     * Sends only the update object; the stored device plays no part.
     */
    public l_2<Device> updateAttributes(DeviceGenericAttributeUpdates data){
        return api.updateDeviceAttributes(data);
    }

    public l_2<Device> fetchDevice() {
        return api.fetchDevice(device);
    }

    public l_2<E<Void>> deleteDevice() {
        return api.deleteDevice(device);
    }

    public l_2<Device> extendExpiration(ExpirationExtendRequest data){
        return api.extendDeviceExpiration(data);
    }

    public l_2<Device> setExpiration(ExpirationRequest data){
        return api.setDeviceExpiration(data);
    }

    public l_2<E<Void>> updateAccumulators(DeviceAccumulators data){
        // Device id comes from the stored device, so setDevice must run first.
        return api.updateAccumulators(device.getId(), data);
    }

    /**
     * Takes the id and coordinates directly and is independent of the stored device.
     */
    public l_2<POILocationPoints> findPoiLocationPoints(String id, double latitude, double longitude){
        return api.findPoiLocationPoints(id, latitude, longitude);
    }

    public l_2<Device> updateDevice() {
        return api.updateDevice(device);
    }

    public l_2<Device> setActive(boolean active) {
        return api.setDeviceActive(device.getId(), active);
    }

}
