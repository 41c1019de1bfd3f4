/*
 * Shows the new-version dialog and drives the Beta download from it. The update button starts the
 * download and closes the screen once the task is downloading. The skip button and the close icon
 * share one rule for leaving. A download listener registered in onCreate keeps the button label in
 * step with the task's status, and onDestroy unregisters it.
 */
package com.lc.optimalproduct.bugly;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.optimalproduct.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

public class UpgradeActivity extends Activity {
    private TextView tvMsg, tvUpdata, nonUpdataTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_version);

        ImageView deleteIv = findViewById(R.id.new_version_delete);

        tvMsg = findViewById(R.id.new_content_tv);
        tvUpdata = findViewById(R.id.new_updata_tv);
        nonUpdataTv = findViewById(R.id.new_non_updata_tv);

        tvUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDownload returns the task. Its status after the call chooses the label and
                // decides whether the dialog stays open.
                DownloadTask task = Beta.startDownload();
                updateBtn(task);
                // Only a DOWNLOADING status closes the dialog. Any other status, for example
                // FAILED, keeps it open with the start label so the user can tap again.
                if (task.getStatus() == DownloadTask.DOWNLOADING) {
                    UpgradeActivity.this.finish();
                }
            }
        });
        nonUpdataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the upgrade type is 2, the dialog closes and System.exit ends the whole
                // process. Any other type cancels the download and closes only this screen.
                if (Beta.getUpgradeInfo().upgradeType == 2) {
                    UpgradeActivity.this.finish();
                    System.exit(0);
                } else {
                    Beta.cancelDownload();
                    UpgradeActivity.this.finish();
                }

            }
        });

        // The close icon follows exactly the same rule as the skip button above.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Beta.getUpgradeInfo().upgradeType == 2) {
                    UpgradeActivity.this.finish();
                    System.exit(0);
                } else {
                    Beta.cancelDownload();
                    UpgradeActivity.this.finish();
                }

            }
        });
        // All three callbacks route to updateBtn, so the label follows progress, completion and
        // failure for as long as this registration lasts.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                updateBtn(downloadTask);
            }
        });


    }


    /**
     * INIT, DELETED and FAILED share the start label. A status not listed here leaves the text
     * unchanged.
     */
    private void updateBtn(DownloadTask task) {
        switch (task.getStatus()) {
            case DownloadTask.INIT:
            case DownloadTask.DELETED:
            case DownloadTask.FAILED:
                tvUpdata.setText("开始下载");
                break;
            case DownloadTask.COMPLETE:
                tvUpdata.setText("安装");
                break;
            case DownloadTask.DOWNLOADING:
                tvUpdata.setText("暂停");
                break;
            case DownloadTask.PAUSED:
                tvUpdata.setText("继续下载");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener here keeps later download callbacks from calling updateBtn on this
        // finished activity's views.
        Beta.unregisterDownloadListener();
    }
}
