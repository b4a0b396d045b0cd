/*
 * Static entry points for the device API. Each method builds a path or an OData filter list and
 * hands it to an IDeviceService proxy from ServiceGenerator. It returns the Retrofit Call without
 * running it, so the caller must execute or enqueue it. Single-item lookups and
 * UpdateLastConnectionDate format the id into a path under Base_Service_Url, writes pass their DTO
 * as the request body, and list queries turn OdataFilterFieldValue lists into a URL through
 * OdataFilterBuilder. Each entry stores the operator that joins it to the next filter, so every
 * entry but the last carries And and the last carries Empty.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceBaseDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFieldTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterBuilder;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterFieldValue;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterOperatorEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DeviceService
{
    private static final String Base_Service_Url = "/odata/Device";

    public static Call<ResponseModel<DeviceDto>> Get(int deviceId)
    {
        // For deviceId 12 the @Url value is "/odata/Device/12"; %s on an int prints the same
        // decimal digits as %d.
        return ServiceGenerator.Create(IDeviceService.class).Get(String.format("%s/%s",Base_Service_Url, deviceId));
    }

    public static Call<ResponseModel<DeviceReaderDto>> GetReader(int deviceId)
    {
        return ServiceGenerator.Create(IDeviceService.class).GetReader(String.format("%s/GetReader/%s",Base_Service_Url, deviceId));
    }

    public static Call<ResponseModel<DeviceRelayDto>> GetRelay(int deviceId)
    {
        return ServiceGenerator.Create(IDeviceService.class).GetRelay( String.format("%s/GetRelay/%s",Base_Service_Url,deviceId));
    }

    public static Call<ResponseModel<Boolean>> UpdateLastConnectionDate(int deviceId)
    {
        // A PUT with no body: the device id in the path is its only input, e.g.
        // "/odata/Device/UpdateLastConnectionDate/12".
        return ServiceGenerator.Create(IDeviceService.class).UpdateLastConnectionDate(String.format("%s/UpdateLastConnectionDate/%d",Base_Service_Url,deviceId));
    }

    /**
     * This and the following write methods pass the DTO through unchanged as the request body;
     * their paths come from IDeviceService annotations, not from Base_Service_Url.
     */
    public static Call<ResponseModel<Boolean>> AddNewDevice(DeviceDto deviceDto)
    {
        return ServiceGenerator.Create(IDeviceService.class).AddNewDevice(deviceDto);
    }

    public static Call<ResponseModel<Boolean>> UpdateDevice(DeviceDto deviceDto)
    {
        return ServiceGenerator.Create(IDeviceService.class).UpdateDevice(deviceDto);
    }

    public static Call<ResponseModel<Boolean>> AddReader(DeviceReaderDto deviceReaderDto)
    {
        return ServiceGenerator.Create(IDeviceService.class).AddReader(deviceReaderDto);
    }

    public static Call<ResponseModel<Boolean>> UpdateReader(DeviceReaderDto deviceReaderDto)
    {
        return ServiceGenerator.Create(IDeviceService.class).UpdateReader(deviceReaderDto);
    }

    public static Call<ResponseModel<Boolean>> AddRelay(DeviceRelayDto deviceRelayDto)
    {
        return ServiceGenerator.Create(IDeviceService.class).AddRelay(deviceRelayDto);
    }

    public static Call<ResponseModel<Boolean>> UpdateRelay(DeviceRelayDto deviceRelayDto)
    {
        return ServiceGenerator.Create(IDeviceService.class).UpdateRelay(deviceRelayDto);
    }

    public static Call<ResponseModel<Boolean>> UpdateDeviceSetting(DeviceMainScreenDto deviceMainScreenDto)
    {
        return ServiceGenerator.Create(IDeviceService.class).UpdateDeviceSetting(deviceMainScreenDto);
    }


    /**
     * Lists the devices of one company; the single filter ends the chain, so it takes Empty rather
     * than And.
     */
    public static Call<List<DeviceDto>> GetCompanyDevices(int companyId)
    {
        List<OdataFilterFieldValue> odataFilters = new ArrayList<>();

        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"CompanyId",companyId, OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));

        return ServiceGenerator.Create(IDeviceService.class).GetCompanyEntities(OdataFilterBuilder.OdataFilter(Base_Service_Url,odataFilters));
    }

    public static Call<List<DeviceBaseDto>> GetCompanyDeviceBases(int companyId)
    {
        List<OdataFilterFieldValue> odataFilters = new ArrayList<>();

        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"CompanyId",companyId, OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));

        // Same CompanyId filter as GetCompanyDevices, sent to the GetBase sub-path;
        // GetMainScreenDevices below does the same for GetDeviceMainScreenDtos.
        return ServiceGenerator.Create(IDeviceService.class).GetCompanyDeviceBases(OdataFilterBuilder.OdataFilter(Base_Service_Url+"/GetBase",odataFilters));
    }

    public static Call<List<DeviceMainScreenDto>> GetMainScreenDevices(int companyId)
    {
        List<OdataFilterFieldValue> odataFilters = new ArrayList<>();

        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"CompanyId",companyId, OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));

        return ServiceGenerator.Create(IDeviceService.class).GetDeviceMainScreenDtos(OdataFilterBuilder.OdataFilter(Base_Service_Url+"/GetDeviceMainScreenDtos",odataFilters));

    }


    /**
     * Builds the filter chain shared by reader and relay queries: Device/CompanyId equals
     * companyId, then optionally Id NotIn excludedIds, then optionally Id In includedIds; null and
     * empty lists are both skipped. An operator becomes And only when another filter follows, so
     * the chain never ends on a dangling And. Example: companyId 5, excludedIds [1,2], includedIds
     * null gives CompanyId=5 And, Id NotIn [1,2] Empty. Adding includedIds [3] turns the NotIn
     * operator into And and appends Id In [3] Empty.
     */
    private static List<OdataFilterFieldValue> Create_CompanyId_ExcludedIds_IncludedIds_Filter(int companyId,List<Integer> excludedIds, List<Integer> includedIds)
    {
        List<OdataFilterFieldValue> odataFilters = new ArrayList<>();

        // Becomes And only if at least one Id filter will be appended after the company filter.
        OdataFilterOperatorEnum CompanyId_Filter_Operator = OdataFilterOperatorEnum.Empty;
        if( (excludedIds != null && !excludedIds.isEmpty()) || (includedIds != null && !includedIds.isEmpty())) {
            CompanyId_Filter_Operator = OdataFilterOperatorEnum.And;
        }

        // Only the In filter can follow the NotIn filter, so NotIn needs And only when includedIds
        // is present.
        OdataFilterOperatorEnum Excluded_Filter_Operator = OdataFilterOperatorEnum.Empty;
        if(includedIds != null && !includedIds.isEmpty()) {
            Excluded_Filter_Operator = OdataFilterOperatorEnum.And;
        }

        // Matched through the Device/ path, unlike the plain CompanyId used by the device list
        // queries.
        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"Device/CompanyId",companyId,CompanyId_Filter_Operator, OdataFieldTypeEnum.Int));

        if (excludedIds != null && !excludedIds.isEmpty())
        {
            odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.NotIn,"Id",excludedIds,Excluded_Filter_Operator, OdataFieldTypeEnum.Int));
        }
        if (includedIds != null && !includedIds.isEmpty())
        {
            odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.In,"Id",includedIds, OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));
        }

        return odataFilters;

    }


    /**
     * Readers of a company, minus excludedIds and limited to includedIds when those are given; the
     * whole filter comes from the shared helper.
     */
    public static Call<List<DeviceReaderDto>> GetReaders(int companyId,List<Integer> excludedIds, List<Integer> includedIds)
    {
        return ServiceGenerator.Create(IDeviceService.class).GetReaders(OdataFilterBuilder.OdataFilter(Base_Service_Url + "/GetReaders", Create_CompanyId_ExcludedIds_IncludedIds_Filter(companyId,excludedIds,includedIds)));
    }

    /**
     * Two fixed filters, the company on the parent device and then DeviceId; the first carries And
     * to join them.
     */
    public static Call<List<DeviceReaderDto>> GetDeviceReaders(int companyId,int deviceId)
    {
        List<OdataFilterFieldValue> odataFilters = new ArrayList<>();

        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"Device/CompanyId",companyId,OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Int));
        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"DeviceId",deviceId,OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));


        return ServiceGenerator.Create(IDeviceService.class).GetReaders(OdataFilterBuilder.OdataFilter(Base_Service_Url + "/GetReaders", odataFilters));
    }

    public static Call<List<DeviceRelayDto>> GetRelays(int companyId,int deviceId,List<Integer> excludedIds, List<Integer> includedIds)
    {

        // The helper always returns at least the company filter, so the last index used below is
        // never negative.
        List<OdataFilterFieldValue> odataFilters = Create_CompanyId_ExcludedIds_IncludedIds_Filter(companyId,excludedIds,includedIds);

        // The helper leaves its last entry with Empty; switching it to And lets the DeviceId
        // filter be appended. The list is freshly built by the helper, so this change touches no
        // other query.
        odataFilters.get(odataFilters.size()-1).AfterFilterOperator = OdataFilterOperatorEnum.And;
        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"DeviceId",deviceId,OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));

        return ServiceGenerator.Create(IDeviceService.class).GetRelays(OdataFilterBuilder.OdataFilter(Base_Service_Url + "/GetRelays", odataFilters));

    }

    /**
     * Same two filters as GetDeviceReaders, sent to the GetRelays sub-path.
     */
    public static Call<List<DeviceRelayDto>> GetDeviceRelays(int companyId,int deviceId)
    {
        List<OdataFilterFieldValue> odataFilters = new ArrayList<>();

        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"Device/CompanyId",companyId,OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Int));
        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals,"DeviceId",deviceId,OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));


        return ServiceGenerator.Create(IDeviceService.class).GetRelays(OdataFilterBuilder.OdataFilter(Base_Service_Url + "/GetRelays", odataFilters));
    }

}
