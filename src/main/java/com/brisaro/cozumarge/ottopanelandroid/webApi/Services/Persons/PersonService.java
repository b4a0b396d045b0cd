/*
 * Wraps the person endpoints so callers get ready-to-run Retrofit calls without handling URLs.
 * Most methods pass their argument straight to IPersonService. The exception is the company list,
 * which turns a PersonList_Filter_Model into a list of OData conditions joined with And, then
 * hands the built URL to the dynamic GET. The calls are returned unexecuted, so the caller decides
 * whether to run them synchronously or enqueue them.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons;

import com.brisaro.cozumarge.ottopanelandroid.tools.Enums.BoolStateEnum;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFieldTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterBuilder;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterFieldValue;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterOperatorEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata.OdataFilterTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonCreateEditDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataStateDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonListDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonList_Filter_Model;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonMultiRecordDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonService {

    private static final String Base_Service_Url = "/odata/Person";

    /**
     * The list always starts with the CompanyId condition, so it is never empty and the
     * last-element step below cannot fail on an empty list. Example: company 5 with State All,
     * empty text fields and inactive filters leaves only that condition, whose operator is then
     * reset to Empty.
     */
    public static Call<List<PersonListDto>> GetCompanyPersonList(int companyId, PersonList_Filter_Model filter_model) {
        List<OdataFilterFieldValue> odataFilters = new ArrayList<>();
        odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals, "CompanyId", companyId, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Int));

        // All adds no state condition. Otherwise State is compared to true when the model maps to
        // Active, and to false for any other state.
        if (BoolStateEnum.GetEnum(filter_model.State) != BoolStateEnum.All) {
            odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals, "State", BoolStateEnum.GetEnum(filter_model.State) == BoolStateEnum.Active, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Bool));

        }
        // Text criteria use Contains, so part of a card id, plate or name still matches. Each is
        // added only when the NsValidation check with argument 1 does not report it as null.
        if (!NsValidation.StringIsNull(filter_model.EmCardId, 1)) {
            odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Contains, "EmCardId", filter_model.EmCardId, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Str));
        }

        if (!NsValidation.StringIsNull(filter_model.PlateNumber, 1)) {
            odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Contains, "PlateNumber", filter_model.PlateNumber, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Str));
        }

        if (!NsValidation.StringIsNull(filter_model.NameSurname, 1)) {
            odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Contains, "NameSurName", filter_model.NameSurname, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Str));
        }

        // The four filter ids are checked only when FilterIsActive() is true, and a value of -1 or
        // lower leaves that slot out. Example: Filter_OneId 3 with the others at -1 adds just an
        // Equals condition on Filter_One/Id with 3.
        if (filter_model.FilterIsActive()) {
            if (filter_model.Filter_OneId > -1) {
                // The slash path compares the Id of the related Filter_One entity, following OData
                // navigation syntax.
                odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals, "Filter_One/Id", filter_model.Filter_OneId, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Int));
            }
            if (filter_model.Filter_TwoId > -1) {
                odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals, "Filter_Two/Id", filter_model.Filter_TwoId, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Int));
            }
            if (filter_model.Filter_ThreeId > -1) {
                odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals, "Filter_Three/Id", filter_model.Filter_ThreeId, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Int));
            }
            if (filter_model.Filter_FourId > -1) {
                odataFilters.add(new OdataFilterFieldValue(OdataFilterTypeEnum.Equals, "Filter_Four/Id", filter_model.Filter_FourId, OdataFilterOperatorEnum.And, OdataFieldTypeEnum.Int));
            }
        }

        // Every condition was added with And as its trailing joiner, so resetting the last one to
        // Empty leaves no joiner after the final condition. This changes the object inside the
        // list before the list is passed to the builder.
        OdataFilterFieldValue lastFilterFieldValue = odataFilters.get(odataFilters.size() - 1);
        lastFilterFieldValue.AfterFilterOperator = OdataFilterOperatorEnum.Empty;

        String url = OdataFilterBuilder.OdataFilter(Base_Service_Url + "/GetList", odataFilters);
        return ServiceGenerator.Create(IPersonService.class).GetCompanyEntities(url);
    }

    public static Call<ResponseModel<PersonCreateEditDto>> Get(int personId) {
        return ServiceGenerator.Create(IPersonService.class).Get(personId);
    }

    public static Call<List<PersonAccessReaderDto>> GetAccessReaders(int personId) {
        return ServiceGenerator.Create(IPersonService.class).GetAccessReaders(personId);
    }

    public static Call<List<PersonDeviceDataStateDto>> GetDeviceDataStates(int personId) {
        return ServiceGenerator.Create(IPersonService.class).GetDeviceStates(personId);
    }

    public static Call<ResponseModel<Boolean>> AddNewPerson(PersonCreateEditDto personDto) {
        return ServiceGenerator.Create(IPersonService.class).AddNewPerson(personDto);
    }

    public static Call<ResponseModel<Boolean>> AddMultiPerson(PersonMultiRecordDto personDto) {
        return ServiceGenerator.Create(IPersonService.class).AddMultiPerson(personDto);
    }

    public static Call<ResponseModel<Boolean>> UpdatePerson(PersonCreateEditDto personDto) {
        return ServiceGenerator.Create(IPersonService.class).UpdatePerson(personDto);
    }

    public static Call<ResponseModel<Boolean>> DeletePerson(int personId) {
        return ServiceGenerator.Create(IPersonService.class).DeletePerson(personId);
    }

    /**
     * The ids are sent as the body of a PUT.
     */
    public static Call<ResponseModel<Boolean>> SetSyncDataSuccess(List<Integer> syncStateIds) {
        return ServiceGenerator.Create(IPersonService.class).SetSyncDataSuccess(syncStateIds);
    }

    public static Call<List<PersonSyncDataDto>> GetPersonSyncDataDevices(int deviceId) {
        return ServiceGenerator.Create(IPersonService.class).GetPersonSyncDataDevices(deviceId);
    }

    public static Call<Boolean> ClearPersonDeviceStateAndPopulateSyncData(int deviceId) {
        return ServiceGenerator.Create(IPersonService.class).ClearPersonDeviceStateAndPopulateSyncData(deviceId);
    }
}
