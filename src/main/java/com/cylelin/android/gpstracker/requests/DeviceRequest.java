/*
 * Wraps device-related ApiService calls, returning each service Observable unchanged without
 * subscribing to it. loadDevice, updateAccumulators and setActive read the id of the Device given
 * to setDevice and throw NullPointerException if none was set. fetchDevice, deleteDevice and
 * updateDevice pass that stored device to the service as it is. The remaining methods take their
 * data as parameters and do not touch the stored device.
 */
package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.cylelin.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.POILocationPoints;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

public class DeviceRequest implements ApiRequest<Device, Response<Void>> {
    private ApiService api;
    private Device device;

    public DeviceRequest(ApiService api) {
        this.api = api;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Observable<Device> loadDevice() {
        return api.getDeviceDetails(device.getId());
    }

    /**
     * Uses the device parameter, which shadows the field, not the one stored by setDevice.
     */
    public Observable<Device> saveFuelReadings(Device device, DeviceFuelReadingsAttribute data){
        return api.saveDeviceFuelReadings(device, data);
    }

    public Observable<Device> updateAttributes(DeviceGenericAttributeUpdates data){
        return api.updateDeviceAttributes(data);
    }

    /**
     * Sends the stored device through the service's addDevice call.
     */
    public Observable<Device> fetchDevice() {
        return api.addDevice(device);
    }

    public Observable<Response<Void>> deleteDevice() {
        return api.deleteDevice(device);
    }

    public Observable<Device> extendExpiration(ExpirationExtendRequest data){
        return api.extendDeviceExpiration(data);
    }

    public Observable<Device> setExpiration(ExpirationRequest data){
        return api.setDeviceExpiration(data);
    }

    public Observable<Response<Void>> updateAccumulators(DeviceAccumulators data){
        return api.updateDeviceAccumulators(device.getId(), data);
    }

    public Observable<POILocationPoints> findPoiLocationPoints(String id, double latitude, double longitude){
        return api.getPoiLocations(id, latitude, longitude);
    }

    public Observable<Device> updateDevice() {
        return api.updateDevice(device);
    }

    /**
     * Passes the flag with the stored device's id to getDeviceById and emits whatever Device the
     * service returns.
     */
    public Observable<Device> setActive(boolean active) {
        return api.getDeviceById(device.getId(), active);
    }

}
