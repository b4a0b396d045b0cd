/*
 * Builds requests for filter records under the /odata/Filter endpoint and hands each one to a
 * Retrofit client from ServiceGenerator. Lookups by id and by company compose their URL here. Add
 * and update send the DTO as a body to paths fixed in IFilterService. Every method returns an
 * unexecuted call.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFieldTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterBuilder;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterFieldValue;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterOperatorEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FilterService {

    private static final String Base_Service_Url = "/odata/Filter";

    public static Call<ResponseModel<FilterDto>> Get(int filterId) {
        // For filterId 7 this yields "/odata/Filter/7", which is passed whole as the dynamic URL.
        String url = String.format("%s/%s", Base_Service_Url, filterId);
        return ServiceGenerator.Create(IFilterService.class).Get(url);
    }

    public static Call<List<FilterDto>> GetCompanyPersonFilters(int companyId) {
        List<OdataFilterFieldValue> filtersList = new ArrayList<>();
        // The company id is the only condition, so its trailing operator is Empty from the start.
        // When there are several conditions, only the last one should carry Empty.
        filtersList.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals, "CompanyId", companyId, OdataFilterOperatorEnum.Empty, OdataFieldTypeEnum.Int));

        String url = OdataFilterBuilder.OdataFilter(Base_Service_Url + "/GetList", filtersList);
        return ServiceGenerator.Create(IFilterService.class).GetCompanyEntities(url);
    }

    public static Call<ResponseModel<Boolean>> AddNewFilter(FilterDto filterDto) {
        return ServiceGenerator.Create(IFilterService.class).AddNewFilter(filterDto);
    }

    public static Call<ResponseModel<Boolean>> UpdateFilter(FilterDto filterDto) {
        return ServiceGenerator.Create(IFilterService.class).UpdateFilter(filterDto);
    }
}
