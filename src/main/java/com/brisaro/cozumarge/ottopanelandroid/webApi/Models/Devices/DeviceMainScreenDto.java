/*
 * Extends a device with screen state: its Bluetooth connection, last command, the relay being
 * processed, whether its panel is expanded, and its relays.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Command_Type;

import java.util.List;

public class DeviceMainScreenDto extends DeviceDto
{
    public boolean Device_BlueTooth_Is_Connected;
    public BlueTooth_Command_Type Last_Command_Type = BlueTooth_Command_Type.NO_COMMAND;
    public int Process_Relay_Id = -1;
    public boolean Device_Process_Layout_Expanded;
    public List<DeviceRelayMainScreenDto> DeviceRelays;
}
