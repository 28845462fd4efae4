/*
 * Downloads one URL to a local file on a background AsyncTask while holding a partial wake lock,
 * reporting percent progress and a final success flag to an optional listener. setData, and
 * setDownloadProgressListener if wanted, must be called before execute. onPreExecute acquires the
 * lock, doInBackground runs downloadFile and stores its result in isSuccessful, onProgressUpdate
 * forwards each published percent, and onPostExecute releases the lock and reports the result.
 * downloadFile returns false when the network check fails or any exception is thrown.
 */
package com.weldetor.weldetor.networkmodule.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader extends AsyncTask<Void, Integer, Void> {
    private String urlToDownload;
    private String urlToSave;
    private Context mContext;
    private PowerManager.WakeLock wakeLock;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background work ends.
     */
    private boolean isSuccessful;

    private DownloadProgressListener downloadProgressListener;

    public interface DownloadProgressListener{
        void onProgress(int progressInPercent);
        void onDownloadCompleted(boolean isSuccessful);
    }

    public FileDownloader(Context context) {
        mContext = context;
    }

    /**
     * The second argument is passed straight to FileOutputStream as a file path, not fetched as a
     * URL.
     */
    public void setData(String urlToDownload, String urlToSave){
        this.urlToDownload = urlToDownload;
        this.urlToSave = urlToSave;
    }

    public void setDownloadProgressListener(DownloadProgressListener downloadProgressListener){
        this.downloadProgressListener = downloadProgressListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        keepDeviceAlive();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        isSuccessful = downloadFile(urlToDownload, urlToSave);
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if(downloadProgressListener != null) downloadProgressListener.onProgress(values[0]);
        Log.d("Downloading", "Progress: " + values[0] + "%");
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        releaseDevice();
        if(downloadProgressListener != null) downloadProgressListener.onDownloadCompleted(isSuccessful);
    }

    /**
     * Public and synchronous: calling it directly runs the copy on the calling thread without the
     * wake lock or any listener callbacks.
     */
    public boolean downloadFile(String downloadUrl, String saveLocation) {
        boolean isSuccess = false;

        if ( NetworkUtility.isNetworkAvailable(mContext) ){
            try {
                URL url = new URL(downloadUrl);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be used to show progress (if we know the total length)
                int fileLength = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(connection.getInputStream());
                OutputStream output = new FileOutputStream(saveLocation);

                try {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // Starting at -1 lets the first computed percent, usually 0, be published.
                    int lastProgress = -1;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);

                        //publishing the progress. and avoiding duplicate progress
                        int progress = (int) (total * 100 / fileLength);
                        // Sends at most one update per percent. A 1,000,000-byte file read in
                        // 1024-byte chunks gives about 101 updates instead of 977. Without a known
                        // length (-1) no progress is sent.
                        if(fileLength > 0 && lastProgress != progress){
                            publishProgress(progress);
                            lastProgress = progress;
                        }
                    }
                    output.flush();
                } finally {
                    // Both streams are closed whether or not the copy failed.
                    output.close();
                    input.close();
                }

                // Reached only when the copy, flush and both closes finish without an exception;
                // any failure goes to the catch and leaves the result false.
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isSuccess;
    }

    private PowerManager.WakeLock keepDeviceAlive(){
        PowerManager powerManager = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off, so the copy is not paused
        // by device sleep; it is released in onPostExecute.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseNetwork");
        wakeLock.acquire();

        return wakeLock;
    }

    private void releaseDevice(){
        if( wakeLock != null ) wakeLock.release();
    }

}
