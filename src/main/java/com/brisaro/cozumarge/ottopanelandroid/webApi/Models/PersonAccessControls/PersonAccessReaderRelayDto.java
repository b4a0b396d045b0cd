/*
 * Links one relay, by DeviceRelayId and the nested DeviceRelay object whose RelayName the adapters
 * display, to its parent person-reader entry by PersonAccessReaderId.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;

//region Reader Relay bilgileri
public class PersonAccessReaderRelayDto extends BaseApiEntityModel {
    public int PersonAccessReaderId ;
    public DeviceRelayDto DeviceRelay;
    public int DeviceRelayId;
}
//endregion
