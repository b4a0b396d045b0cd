/*
 * Builds the text commands sent to a panel device and prepares card-sync commands for persons.
 * Each builder reads the target device from StaticData, either by list index or by the relay's
 * DeviceId, and switches on its model. Only One_2023_1 has a command format: a short code from the
 * constants below, optional fixed-width fields and a trailing newline, converted to bytes with
 * StringExtensions.GetBytes. Sd_Prepate_Card_Sync_Data instead writes its commands into the shared
 * StaticData.PersonSyncDataList entries and returns how many it added, so callers read the
 * commands from those entries afterwards.
 */
package com.brisaro.cozumarge.ottopanelandroid.deviceManagement;

import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.StringExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataSyncStateDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncCommandData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;

import java.util.ArrayList;

/**
 * Holds only static members; the state it reads and writes lives in StaticData.
 */
public class Panel_Commands {


    /**
     * Command and reply codes: relay codes begin with R, SD-card and setting codes with S, and
     * online codes with O, matching the START_CHAR prefixes below.
     */
    public static final String CONNECT_DEVICE = "C";
    public static final String DISCONNECT_DEVICE = "D";
    public static final String RESTART_DEVICE = "X";
    public static final String GET_FREE_RAM = "F";
    public static final String RELAY_OPEN = "RO";
    public static final String RELAY_CLOSE = "RC";
    public static final String RELAY_OPEN_ALL = "ROA";
    public static final String RELAY_CLOSE_ALL = "RCA";
    public static final String RELAY_OPEN_CLOSE = "RX";
    public static final String RELAY_OPEN_CLOSE_ALL = "RXA";
    public static final String ALREADY_CONNECTED = "A";
    public static final String OK_CMD = "O";
    public static final String ERR_CMD = "E";
    public static final String NOT_CONNECTED = "N";
    public static final String RELAY_PROCESS_GET_STATE = "RG";
    public static final String RELAY_PROCESS_START_CHAR = "R";
    public static final String SD_CARD_PROCESS_START_CHAR = "S";
    public static final String ONLINE_START_CHAR = "O";
    public static final String SD_CARD_NOT_ACTIVE = "SN";
    public static final String SD_QUERY_CARD_DATA = "SQ";
    public static final String SD_READ_CARD_DATA = "SR";
    public static final String SD_SAVE_CARD_DATA = "SC";
    public static final String SD_REMOVE_CARD_DATA = "SD";
    public static final String SD_CARD_FORMAT = "SF";
    public static final String SAVE_SETTING = "SS";
    public static final String ENABLE_ONLINE = "OE";
    public static final String DISABLE_ONLINE = "OD";
    public static final String ALREADY_ONLINE = "OA";

    /**
     * Returns the bytes of C plus newline for a One_2023_1 device; for any other model the command
     * text stays empty and no exception is thrown, unlike the SD, setting and relay builders
     * below.
     */
    public static byte[] Connect_Command(int ListIndex) {
        byte[] data = null;
        String CommandText = "";
        // ListIndex must be a valid index into StaticData.DeviceMainScreenDtoList, or get throws
        // IndexOutOfBoundsException.
        switch (StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s\n", CONNECT_DEVICE);
                break;
            default:
                break;
        }
        data = StringExtensions.GetBytes(CommandText);
        return data;
    }

    /**
     * Same shape as Connect_Command, producing F plus newline for One_2023_1 and empty text for
     * other models.
     */
    public static byte[] Get_FreeRam_Command(int ListIndex) {
        byte[] data = null;
        String CommandText = "";
        switch (StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s\n", GET_FREE_RAM);
                break;
            default:
                break;
        }
        data = StringExtensions.GetBytes(CommandText);
        return data;
    }

    /**
     * Produces SF plus newline for One_2023_1; other models throw IllegalStateException naming the
     * model.
     */
    public static byte[] Sd_Card_Format(int ListIndex) {
        byte[] data = null;
        String CommandText = "";
        switch (StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s\n", SD_CARD_FORMAT);
                data = StringExtensions.GetBytes(CommandText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel());
        }
        return data;
    }

    /**
     * Serializes the device settings into one SS line: serial number, buzzer OK time, buzzer alarm
     * time, then 24 relay times. Each time is a four-character field padded on the left with 0, so
     * an OK time of 250 ms gives 0250.
     */
    public static byte[] Save_Setting(int ListIndex) {
        byte[] data = null;
        String CommandText = "";

        DeviceMainScreenDto deviceMainScreenDto = StaticData.DeviceMainScreenDtoList.get(ListIndex);

        switch (deviceMainScreenDto.DeviceModel()) {
            case One_2023_1:
                StringBuilder sb = new StringBuilder();
                sb.append(SAVE_SETTING);
                // The serial number is appended with no padding or separator before the time
                // fields.
                sb.append(deviceMainScreenDto.SerialNumber);
                String OkTime;
                OkTime = String.valueOf(deviceMainScreenDto.Buzzer_Ok_Time_Ms);
                OkTime = StringExtensions.padLeft(OkTime, "0", 4);
                sb.append(OkTime);

                String AlarmTime;
                AlarmTime = String.valueOf(deviceMainScreenDto.Buzzer_Alarm_Time_Ms);
                AlarmTime = StringExtensions.padLeft(AlarmTime, "0", 4);
                sb.append(AlarmTime);

                // Slot i+1 is filled only when DeviceRelays holds at least i+1 entries and entry i
                // has RelayNumber i+1, so the list has to be in relay order starting at 1. Relays
                // numbered 1, 2 and 4 give times in slots 1 and 2, then 0000 for slot 3 and every
                // later slot, because entry 2 holds relay 4 and there is no entry 3.
                for (int i = 0; i < 24; i++) {
                    if (deviceMainScreenDto.DeviceRelays.size() < i + 1 || deviceMainScreenDto.DeviceRelays.get(i).RelayNumber != i + 1) {
                        sb.append("0000");
                    } else {
                        String RelayTime = String.valueOf(deviceMainScreenDto.DeviceRelays.get(i).RelayTimeMs);
                        RelayTime = StringExtensions.padLeft(RelayTime, "0", 4);
                        sb.append(RelayTime);
                    }
                }
                // The line is SS, the serial, 8 characters of buzzer times and 96 characters of
                // relay times, followed by the newline.
                CommandText = String.format("%s\n", sb.toString());
                data = StringExtensions.GetBytes(CommandText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel());
        }
        return data;
    }

    /**
     * Rebuilds the card commands for every person in StaticData.PersonSyncDataList and returns the
     * number of commands added across all persons; ListIndex only selects the device model.
     * Existing commands and Processed flags are reset first, so each call starts over and repeated
     * calls do not pile up commands.
     */
    public static int Sd_Prepate_Card_Sync_Data(int ListIndex) {
        int CardCount = 0;
        for (int i = 0; i < StaticData.PersonSyncDataList.size(); i++) {
            // A person without a command list gets an empty one, so the adds below never hit null.
            if (StaticData.PersonSyncDataList.get(i).CommandDataList == null) {
                StaticData.PersonSyncDataList.get(i).CommandDataList = new ArrayList<>();
            }
            StaticData.PersonSyncDataList.get(i).CommandDataList.clear();
            StaticData.PersonSyncDataList.get(i).Processed = false;
            for (int j = 0; j < StaticData.PersonSyncDataList.get(i).PersonDeviceSyncStates.size(); j++) {
                StaticData.PersonSyncDataList.get(i).PersonDeviceSyncStates.get(j).Processed = false;
            }
        }

        // For a model other than One_2023_1, the lists have already been cleared when the
        // exception is thrown.
        switch (StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel()) {
            case One_2023_1:
                for (int is = 0; is < StaticData.PersonSyncDataList.size(); is++) {
                    if (StaticData.PersonSyncDataList.get(is).Processed) {
                        continue;
                    }
                    // Tracks the sync state whose command was last built for this person; the
                    // states that follow are collapsed against it.
                    PersonDeviceDataSyncStateDto LastCommandSyncState = null;
                    for (int ic = 0; ic < StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.size(); ic++) {
                        StringBuilder sb = new StringBuilder();
                        boolean Calculated = false;
                        if (StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic).Processed) {
                            continue;
                        }

                        if (LastCommandSyncState == null) {
                            LastCommandSyncState = StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic);
                            StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic).Processed = true;
                            Calculated = true;
                        } else {
                            // A state equal to the last one in DataSyncUpdateType and AddToDevice
                            // is marked processed and emits nothing. Only those two fields are
                            // compared, and only against the most recent emitting state, so with
                            // one update type the states add, add, remove, add emit three
                            // commands.
                            if (LastCommandSyncState.DataSyncUpdateType == StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic).DataSyncUpdateType &&
                                    LastCommandSyncState.AddToDevice == StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic).AddToDevice) {
                                StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic).Processed = true;
                                Calculated = false;
                            } else {
                                LastCommandSyncState = StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic);
                                StaticData.PersonSyncDataList.get(is).PersonDeviceSyncStates.get(ic).Processed = true;
                                Calculated = true;
                            }
                        }
                        if (!Calculated)
                            continue;

                        // An add builds SC, the card id as eight hex characters, 24 two-character
                        // relay slots for reader 1 and 24 more for reader 2.
                        if (LastCommandSyncState.AddToDevice) {
                            sb.append(SD_SAVE_CARD_DATA);
                            String CardId = StringExtensions.ConvertCardIdToHex(LastCommandSyncState.EmCardId);
                            CardId = StringExtensions.padLeft(CardId, "0", 8);
                            sb.append(CardId);

                            PersonAccessReaderDto tempReader = null;
                            // Only the first access entry whose reader number is 1 is used; later
                            // entries with the same number are ignored.
                            for (int ir = 0; ir < StaticData.PersonSyncDataList.get(is).PersonAccessReaders.size(); ir++) {
                                if (StaticData.PersonSyncDataList.get(is).PersonAccessReaders.get(ir).Reader.ReaderNumber == 1) {
                                    tempReader = StaticData.PersonSyncDataList.get(is).PersonAccessReaders.get(ir);
                                    break;
                                }
                            }

                            // Slot k holds k as two digits when the reader grants relay k,
                            // otherwise 00. A reader granting relays 1 and 3 starts 010003,
                            // followed by 00 for every later slot, and a missing reader gives 00
                            // in all 24 slots.
                            for (int ir = 0; ir < 24; ir++) {
                                if (tempReader != null) {
                                    boolean RelayFound = false;
                                    for (PersonAccessReaderRelayDto pr : tempReader.PersonAccessReaderRelays) {
                                        if (pr.DeviceRelay.RelayNumber == ir + 1) {
                                            RelayFound = true;
                                            break;
                                        }
                                    }
                                    if (RelayFound) {
                                        sb.append(String.format("%02d", ir + 1));
                                    } else {
                                        sb.append("00");
                                    }
                                } else {
                                    sb.append("00");
                                }
                            }

                            PersonAccessReaderDto tempReader2 = null;
                            // Reader 2 is found the same way and fills the second block of 24
                            // slots.
                            for (int ir = 0; ir < StaticData.PersonSyncDataList.get(is).PersonAccessReaders.size(); ir++) {
                                if (StaticData.PersonSyncDataList.get(is).PersonAccessReaders.get(ir).Reader.ReaderNumber == 2) {
                                    tempReader2 = StaticData.PersonSyncDataList.get(is).PersonAccessReaders.get(ir);
                                    break;
                                }
                            }

                            for (int ir = 0; ir < 24; ir++) {
                                if (tempReader2 != null) {
                                    boolean RelayFound = false;
                                    for (PersonAccessReaderRelayDto pr : tempReader2.PersonAccessReaderRelays) {
                                        if (pr.DeviceRelay.RelayNumber == ir + 1) {
                                            RelayFound = true;
                                            break;
                                        }
                                    }
                                    if (RelayFound) {
                                        sb.append(String.format("%02d", ir + 1));
                                    } else {
                                        sb.append("00");
                                    }
                                } else {
                                    sb.append("00");
                                }
                            }
                            sb.append("\n");

                            // A command text already in this person's list, as judged by AnyList,
                            // is skipped and not counted in CardCount.
                            PersonSyncCommandData personSyncCommandData = new PersonSyncCommandData(sb.toString());
                            if (PersonSyncCommandData.AnyList(StaticData.PersonSyncDataList.get(is).CommandDataList, personSyncCommandData)) {
                                continue;
                            }

                            StaticData.PersonSyncDataList.get(is).CommandDataList.add(personSyncCommandData);
                        } else {
                            // A removal needs only the card id: SD, eight hex characters and the
                            // newline.
                            sb.append(SD_REMOVE_CARD_DATA);
                            String CardId = StringExtensions.ConvertCardIdToHex(LastCommandSyncState.EmCardId);
                            CardId = StringExtensions.padLeft(CardId, "0", 8);
                            sb.append(CardId);
                            sb.append("\n");
                            PersonSyncCommandData personSyncCommandData = new PersonSyncCommandData(sb.toString());
                            if (PersonSyncCommandData.AnyList(StaticData.PersonSyncDataList.get(is).CommandDataList, personSyncCommandData)) {
                                continue;
                            }
                            StaticData.PersonSyncDataList.get(is).CommandDataList.add(personSyncCommandData);

                        }
                        // Counts only commands actually added, after the duplicate checks above.
                        CardCount++;

                    }
                    // Set after all of this person's states are walked, marking that their
                    // commands are built.
                    StaticData.PersonSyncDataList.get(is).Processed = true;

                }

                break;
            default:
                throw new IllegalStateException("Unexpected value: " + StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel());
        }
        return CardCount;

    }

    /**
     * Produces RXA plus newline for One_2023_1 and throws for any other model.
     */
    public static byte[] Relays_Open_Close_All(int ListIndex) {
        byte[] data = null;
        String CommandText = "";
        switch (StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s\n", RELAY_OPEN_CLOSE_ALL);
                data = StringExtensions.GetBytes(CommandText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + StaticData.DeviceMainScreenDtoList.get(ListIndex).DeviceModel());
        }
        return data;
    }

    /**
     * Finds the relay's device through Relay.DeviceId instead of a list index. %02d pads the relay
     * number to at least two digits, so relay 5 gives RX05 and relay 100 gives RX100.
     */
    public static byte[] Relay_Open_Close(DeviceRelayMainScreenDto Relay) {
        byte[] data = null;
        String CommandText = "";
        DeviceMainScreenDto dv = StaticData.Get_Device_From_Id(Relay.DeviceId);
        switch (dv.DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s%02d\n", RELAY_OPEN_CLOSE, Relay.RelayNumber);
                data = StringExtensions.GetBytes(CommandText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + dv.DeviceModel());
        }
        return data;

    }

    /**
     * Same lookup and number format as Relay_Open_Close with the RO code, so relay 12 gives RO12.
     */
    public static byte[] Relay_Open(DeviceRelayMainScreenDto Relay) {
        byte[] data = null;
        String CommandText = "";
        DeviceMainScreenDto dv = StaticData.Get_Device_From_Id(Relay.DeviceId);
        switch (dv.DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s%02d\n", RELAY_OPEN, Relay.RelayNumber);
                data = StringExtensions.GetBytes(CommandText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + dv.DeviceModel());
        }
        return data;

    }

    /**
     * Same as Relay_Open but with the RC code.
     */
    public static byte[] Relay_Close(DeviceRelayMainScreenDto Relay) {
        byte[] data = null;
        String CommandText = "";
        DeviceMainScreenDto dv = StaticData.Get_Device_From_Id(Relay.DeviceId);
        switch (dv.DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s%02d\n", RELAY_CLOSE, Relay.RelayNumber);
                data = StringExtensions.GetBytes(CommandText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + dv.DeviceModel());
        }
        return data;

    }

    /**
     * Requests the relay states with RG plus newline, taking the device by list index like the SD
     * and setting builders.
     */
    public static byte[] Relay_Process_Get_State(int ListIndex) {
        byte[] data = null;
        String CommandText = "";
        DeviceMainScreenDto dv = StaticData.DeviceMainScreenDtoList.get(ListIndex);
        switch (dv.DeviceModel()) {
            case One_2023_1:
                CommandText = String.format("%s\n", RELAY_PROCESS_GET_STATE);
                data = StringExtensions.GetBytes(CommandText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + dv.DeviceModel());
        }
        return data;

    }
}
