/*
 * Adds to a relay record a flag for whether it is currently opened.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

public class DeviceRelayMainScreenDto extends DeviceRelayDto
{
    public boolean RelayIsOpened;
}
