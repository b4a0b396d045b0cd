/*
 * Compares the installed app version with the server version kept in
 * StaticData.Global_Data.AppVersionInfo, and shows both along with the server's description. When
 * that record is missing, a placeholder built from the installed version and a fixed up-to-date
 * message is stored in the shared data first. The update button stays hidden and disabled unless
 * the comparison finds the installed version older. In that case a toast asks for the update, and
 * the button starts the download.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.MobileApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.BuildConfig;
import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentAppVersionInfoBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.AppSetup.DownloadNewVersion;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.StringExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileAppVersionDto;

public class MobileAppVersionInfo_Fragment extends Fragment {

    FragmentAppVersionInfoBinding App_Version_Info_Binding;
    /**
     * Shortcuts to the binding's views, taken once in onCreateView.
     */
    TextView Txt_AppVersion,Txt_ServerAppVersion,Txt_ServerAppDesc;
    Button Btn_Guncelle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        App_Version_Info_Binding = FragmentAppVersionInfoBinding.inflate(inflater, container, false);

        ScreenManager.HideKeyboard(requireActivity());

        Txt_AppVersion    = App_Version_Info_Binding.TxtAppVersion;
        Txt_ServerAppVersion=App_Version_Info_Binding.TxtServerAppVersion;
        Txt_ServerAppDesc =App_Version_Info_Binding.TxtServerAppDesc;
        Btn_Guncelle      = App_Version_Info_Binding.BtnGuncelle;

        // Each new view starts with the button hidden and disabled, so it appears only on the
        // older-version branch below.
        Btn_Guncelle.setEnabled(false);
        Btn_Guncelle.setVisibility(View.GONE);

        if (StaticData.Global_Data.AppVersionInfo == null) {
                // The placeholder is written into the shared global record, not a local copy, so
                // later readers of AppVersionInfo also see it until something replaces it.
                StaticData.Global_Data.AppVersionInfo=new MobileAppVersionDto();
                StaticData.Global_Data.AppVersionInfo.VersionCode = BuildConfig.VERSION_NAME;
                StaticData.Global_Data.AppVersionInfo.Description = "Uygulamanız Güncel" ;

            }

                if (StaticData.Global_Data.AppVersionInfo != null) {

                    // The local version shown here is the one compared below.
                    Txt_AppVersion.setText(BuildConfig.VERSION_NAME);

                    Txt_ServerAppDesc.setText(StaticData.Global_Data.AppVersionInfo.Description);
                    Txt_ServerAppVersion.setText(StaticData.Global_Data.AppVersionInfo.VersionCode);


                    // The versions are compared part by part, so a server "1.10" is newer than "1.4"
                    // and "1.3.9" older. A comma or any other non-digit parts them like a dot.
                    if (StringExtensions.CompareVersion(BuildConfig.VERSION_NAME, StaticData.Global_Data.AppVersionInfo.VersionCode) < 0){

                        // The prompt shows on every view creation while the installed version
                        // compares older.
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.please_update_app), Toast.LENGTH_LONG).show();

                        Btn_Guncelle.setVisibility(View.VISIBLE);
                        Btn_Guncelle.setEnabled(true);
                        // The button is given its click handler and enabled only here, so no
                        // download can start from this screen unless an update was found.
                        Btn_Guncelle.setOnClickListener(view -> DownloadNewVersion.DownloadFile(isAdded()?getActivity():getContext()));
                    }



                }


        return App_Version_Info_Binding.getRoot();


    }

}
