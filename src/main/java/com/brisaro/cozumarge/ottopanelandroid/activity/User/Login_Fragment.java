/*
 * Runs the sign-in screen: stored credentials prefill the fields, and the login button validates
 * input before two chained network calls. The first call exchanges email and password for a token
 * kept in StaticData. Only after that succeeds does the second call send device details and fetch
 * the user's startup data, since it depends on the new token. When both succeed, the credentials
 * are saved locally, the installed app version is checked against the server's, and the user moves
 * to the main screen or to company selection. Every failure path stops the loading indicator and
 * shows a toast.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.User;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.BuildConfig;
import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Company.Company_Select_Fragment_Main;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentLoginBinding;
import com.brisaro.cozumarge.ottopanelandroid.pushService.SignalRPushService;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.DeviceUtils;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.StringExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileDeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModelError;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.LocalUserInfo;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.LoginModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.Login_User_First_DataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.User_Token_Data_Dto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.LoginService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Fragment extends Fragment {

    /**
     * View binding created in onCreateView; every listener reads the username and password fields
     * through it, including the asynchronous callbacks.
     */
    private FragmentLoginBinding Login_Binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Login_Binding = FragmentLoginBinding.inflate(inflater, container, false);
        // Loads the last saved credentials so a returning user only has to press login; the same
        // object is updated and written back after a successful login.
        LocalUserInfo localUserInfo = LocalUserInfo.GetLocalUserInfo(isAdded() ? getActivity() : getContext());
        Login_Binding.TxtLoginUserName.setText(localUserInfo.UserName);
        Login_Binding.TxtLoginPassword.setText(localUserInfo.Password);

        // Opens the dialer with the support number prefilled rather than placing the call, so no
        // call permission is used.
        Login_Binding.BtnCallPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+905550000000"))));

        // Pressing Done on the password keyboard hides the keyboard and triggers the login button,
        // so it takes exactly the same validation and network path as a tap.
        Login_Binding.TxtLoginPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ScreenManager.HideKeyboard(requireActivity());
                Login_Binding.BtnLogin.performClick();
                return true;
            }
            return false;
        });

        Login_Binding.BtnLogin.setOnClickListener(v -> {

            if (!Login_Binding.TxtLoginUserName.getText().toString().isEmpty() && Login_Binding.TxtLoginUserName.getText().toString().length() >= 5 && NsValidation.IsValidEmail(Login_Binding.TxtLoginUserName.getText().toString())) {
                if (Login_Binding.TxtLoginPassword.getText().toString().isEmpty()) {
                    Login_Binding.TxtLoginPassword.setError(getResources().getString(R.string.password_input_error));
                    Login_Binding.TxtLoginPassword.requestFocus();
                } else {
                    LoginModel loginModel = new LoginModel();
                    loginModel.Email = Login_Binding.TxtLoginUserName.getText().toString();
                    // Only the request copy of the password goes through StrToBase64; the plain
                    // text stays in the field and is what gets saved locally later.
                    loginModel.Password = StringExtensions.StrToBase64(Login_Binding.TxtLoginPassword.getText().toString());
                    Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.server_user_query));

                    // Callbacks run after the request finishes, possibly after the fragment has
                    // been detached, so each handler checks isAdded before touching the activity.
                    LoginService.LoginApiServices(loginModel).enqueue(new Callback<ResponseModel<User_Token_Data_Dto>>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseModel<User_Token_Data_Dto>> call, @NonNull Response<ResponseModel<User_Token_Data_Dto>> response) {
                            // requireActivity throws IllegalStateException once the fragment is
                            // detached, so the loader is stopped and the response is dropped.
                            if (!isAdded()) { Loading.Stop(); return; }
                            // When HttpClient_Code_Control rejects the response, control goes to
                            // the outer else, which reports a user mismatch rather than a general
                            // error.
                            if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                                ResponseModel<User_Token_Data_Dto> responseModel = response.body();
                                if (responseModel != null) {
                                    if (responseModel.ResultEnum() == ApiResultType.Success) {
                                        User_Token_Data_Dto userTokenDataDto = responseModel.Data;
                                        // The header value is the scheme, a single space, then the
                                        // token; scheme "S" and token "T" give "S T". It is stored
                                        // globally for the calls that follow, including the next
                                        // one.
                                        StaticData.AuthTokenData = userTokenDataDto.Token_Scheme + " " + userTokenDataDto.Token;
                                        StaticData.TokenMaxMinute = userTokenDataDto.TokenExpire_Min;
                                        StaticData.LastLoginDate = Calendar.getInstance().getTime();
                                        // Startup data from any earlier session is cleared so
                                        // nothing stale remains if the second call fails.
                                        StaticData.Global_Data = null;
                                        MobileDeviceDto mobileDeviceDto = new MobileDeviceDto();
                                        mobileDeviceDto.DeviceSerialNumber = DeviceUtils.GetDeviceSerialNumber(requireActivity());
                                        mobileDeviceDto.DeviceIMEI = DeviceUtils.GetDeviceIMEIAdress(requireActivity());
                                        mobileDeviceDto.DeviceMake = DeviceUtils.GetDeviceMake();
                                        mobileDeviceDto.DeviceModel = DeviceUtils.GetDeviceModel();

                                        // This second request runs only after the token is stored,
                                        // and it sends the serial number, IMEI, make and model
                                        // collected just above.
                                        UserService.Get_Login_User_First_Data(mobileDeviceDto).enqueue(new Callback<ResponseModel<Login_User_First_DataDto>>() {
                                            @Override
                                            public void onResponse(@NonNull Call<ResponseModel<Login_User_First_DataDto>> call, @NonNull Response<ResponseModel<Login_User_First_DataDto>> response) {

                                                if (!isAdded()) { Loading.Stop(); return; }
                                                if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                                                    ResponseModel<Login_User_First_DataDto> responseModel = response.body();
                                                    if (responseModel != null && responseModel.ResultEnum() == ApiResultType.Success) {
                                                        // Credentials are written to local storage only
                                                        // here, after both calls have succeeded, so a failed
                                                        // attempt never overwrites what was saved before.
                                                        StaticData.Global_Data = responseModel.Data;
                                                        localUserInfo.Password = Login_Binding.TxtLoginPassword.getText().toString();
                                                        localUserInfo.UserName = Login_Binding.TxtLoginUserName.getText().toString();
                                                        LocalUserInfo.SetLocalUserInfo(isAdded() ? getActivity() : getContext(), localUserInfo);
                                                        String newMobileAppVersion = "", mobileAppVersion = BuildConfig.VERSION_NAME;
                                                        if (StaticData.Global_Data.AppVersionInfo != null) {
                                                            newMobileAppVersion = StaticData.Global_Data.AppVersionInfo.VersionCode;
                                                        }
                                                        // If either version string fails the StringIsNull
                                                        // check with argument 1, both are set to "0". The
                                                        // comparison then gets two identical strings instead
                                                        // of a missing one.
                                                        if (NsValidation.StringIsNull(mobileAppVersion, 1) || NsValidation.StringIsNull(newMobileAppVersion, 1)) {
                                                            mobileAppVersion = "0";
                                                            newMobileAppVersion = "0";
                                                        }
                                                        // Server reports a newer app version: ask for an update and stop here
                                                        // The versions are compared part by part; a comma or any other non-digit parts them like a dot.
                                                        if (StringExtensions.CompareVersion(mobileAppVersion, newMobileAppVersion) < 0) {
                                                            // The update branch leaves the user on the login
                                                            // screen after stopping the loader, without opening
                                                            // the main screen.
                                                            Loading.Stop();
                                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.please_update_app), Toast.LENGTH_LONG).show();
                                                        } else {
                                                            Loading.Stop();
                                                            // Called once the token and Global_Data are set and
                                                            // before the activity changes.
                                                            SignalRPushService.UpdateDeviceConnectionId();
                                                            // With exactly one company, it becomes the current
                                                            // company and the main navigation opens directly.
                                                            // With zero or several, the company selection screen
                                                            // opens instead.
                                                            if (StaticData.Global_Data.CompanyLists.size() == 1) {
                                                                StaticData.Global_Data.Set_Current_Company(StaticData.Global_Data.CompanyLists.get(0));
                                                                startActivity(new Intent(requireActivity(), Base_Logined_Global_NavigationActivity.class));
                                                            } else {
                                                                startActivity(new Intent(requireActivity(), Company_Select_Fragment_Main.class));
                                                            }
                                                            // Finishing the host activity removes the login
                                                            // screen, so Back from the next screen does not
                                                            // return here.
                                                            requireActivity().finish();
                                                        }
                                                    } else {
                                                        // A readable body that is not Success counts as a
                                                        // general processing error here, unlike the first
                                                        // call, where it means a credential mismatch.
                                                        Loading.Stop();
                                                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Loading.Stop();
                                                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull Call<ResponseModel<Login_User_First_DataDto>> call, @NonNull Throwable t) {
                                                // The loader is stopped before the isAdded check so
                                                // it never stays visible, even when the fragment is
                                                // gone and no toast can be shown.
                                                Loading.Stop();
                                                if (!isAdded()) return;
                                                OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    } else if (responseModel.ResultEnum() == ApiResultType.ValidationError) {
                                        // For a validation error, only the first error of the
                                        // first model error is inspected. An empty Errors list
                                        // yields "" and falls through to the mismatch message.
                                        if (responseModel.ModelErrors.size() > 0) {
                                            ResponseModelError responseModelError = responseModel.ModelErrors.get(0);
                                            String error = responseModelError.Errors.size() > 0 ? responseModelError.Errors.get(0) : "";
                                            // The exact text "Blocked" selects the closed-account
                                            // message, and any other text is treated as wrong
                                            // credentials.
                                            if (error.equals("Blocked")) {
                                                Loading.Stop();
                                                OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.hesab_n_z_kapal_l_tfen_destek_ekibimizle_g_r_n), Toast.LENGTH_LONG).show();
                                            } else {
                                                Loading.Stop();
                                                OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.user_not_macthing), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Loading.Stop();
                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.user_not_macthing), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        // Any other result type from the login call, such as a
                                        // failure code, is reported as a credential mismatch.
                                        Loading.Stop();
                                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.user_not_macthing), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // A successful HTTP response with no body is reported as a
                                    // general processing error, not a mismatch.
                                    Loading.Stop();
                                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Loading.Stop();
                                OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.user_not_macthing), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseModel<User_Token_Data_Dto>> call, @NonNull Throwable t) {
                            // Network or conversion failures on the token call follow the same
                            // order as the second call: stop the loader, then show a toast only
                            // while attached.
                            Loading.Stop();
                            if (!isAdded()) return;
                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                // Reached when the username is empty, shorter than five characters or not a valid
                // email. The error is shown on the field, focus moves to it and no request is
                // made.
                Login_Binding.TxtLoginUserName.setError(getResources().getString(R.string.username_input_error));
                Login_Binding.TxtLoginUserName.requestFocus();
            }
        });

        // The root view is returned for the fragment to display; the listeners above stay attached
        // to the bound views.
        return Login_Binding.getRoot();
    }
}
