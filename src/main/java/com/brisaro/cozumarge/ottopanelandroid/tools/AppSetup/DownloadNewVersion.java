package com.brisaro.cozumarge.ottopanelandroid.tools.AppSetup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.MobileApp.AppVersionService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadNewVersion {

    // The address is a setting (app.download.url), read at each download, so that a test host can point it elsewhere.
    private static String NewVersionFileUrl() {
        return System.getProperty("app.download.url", "https://www.appvendor.example/LatestRelease.apk");
    }
    /**
     * A fixed name means each download overwrites the previous one rather than adding a new file.
     */
    private static final String NewVersionFileName = "OttoparkLast.apk";



    /**
     * The context must be able to show toasts and start activities, because the callback uses it
     * after this method has returned.
     */
    public static void DownloadFile(final Context context)
    {
        Loading.ChangeMessage(context,context.getResources().getString(R.string.please_wait));

        // The address is read again here and in the error toast, so both use the same setting
        // value.
        Call<ResponseBody> call = AppVersionService.DownloadLastVersion(NewVersionFileUrl());

        call.enqueue(new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both a 2xx status and a non-null body are needed; anything else takes the "file
                // not found" branch.
                if(response.isSuccessful() && response.body() != null) {
                    Log.d("DownloadFile", "server contacted and has file");

                    String Result =writeResponseBodyToDisk(response.body(),NewVersionFileName);
                    Loading.Stop();
                    // The helper signals a failed write with an empty string, so that value
                    // decides between the success and failure toasts.
                    if (!Result.equals("")) {

                        OttoToast.makeText(context, String.format("%s %s", context.getResources().getString(R.string.download_success) ,Result), Toast.LENGTH_LONG).show();
                        try
                        {
                            Uri apkUri = Uri.parse("file://" + Result);
                            Intent installIntent = new Intent(Intent.ACTION_VIEW);
                            installIntent.setDataAndType(apkUri,"application/vnd.android.package-archive");
                            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // context that is not an Activity.
                            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(installIntent);

                        }
                        catch (Exception e)
                        {
                            // If the installer cannot be opened, the failure is only logged; the
                            // success toast has already been shown.
                            Log.e("StartNewVersionSetup",e.getMessage());
                        }

                    }
                    else
                        OttoToast.makeText(context, context.getResources().getString(R.string.download_failed), Toast.LENGTH_LONG).show();


                    Log.d("DownloadFile", "file download was a success? " + Result);
                } else {
                    Loading.Stop();
                    OttoToast.makeText(context, String.format("%s %s", context.getString(R.string.file_not_found),NewVersionFileUrl()), Toast.LENGTH_LONG).show();
                    Log.d("DownloadFile", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on network errors or when the request cannot be made, with no HTTP
                // response at all.
                Loading.Stop();
                Log.e("DownloadFile", "error");
                OttoToast.makeText(context, R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }



    // Returns the saved file path, or an empty string when writing fails.
    private static String writeResponseBodyToDisk(ResponseBody body, final String FileName) {
        // Both streams start as null, so the finally block closes only the streams that were
        // actually opened.
        InputStream inputStream = null;
        OutputStream outputStream = null;

        // Builds the path as the Downloads directory, a separator, then the file name.
        File FullFileName = new File(String.format("%s%s%s", Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), File.separator, FileName));
        try {
            try {

                try
                {
                    // An error while deleting the old file is only logged and the write still goes
                    // ahead.
                    if (FullFileName.exists())
                        FullFileName.delete();
                }
                catch(Exception e)
                {
                    Log.e("Download",e.getMessage());
                }

                // Copies the body in chunks of up to 4096 bytes until read returns -1 at end of
                // stream.
                byte[] fileReader = new byte[4096];

                // contentLength can be -1 when the server sends no length; it is used only in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(FullFileName);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    // Running total for logging: a 10000-byte body read in full chunks logs 4096,
                    // 8192 and then 10000.
                    fileSizeDownloaded += read;

                    Log.d("Download", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // Returns the path as built above; nothing else confirms the write.
                return FullFileName.toString();
            } catch (IOException e) {
                return "";
            } finally {
                // If close throws here, the outer catch returns an empty string, even after the
                // copy finished and a path was about to be returned.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return "";
        }
    }



}
