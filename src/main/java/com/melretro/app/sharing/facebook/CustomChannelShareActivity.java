/*
 * Opens the Facebook share dialog for a ShareLinkContent passed under the extra key extra.content,
 * then closes itself. onCreate reads the extra and shares it; when the extra is missing, no dialog
 * is shown and the activity still finishes.
 */
package com.melretro.app.sharing.facebook;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class CustomChannelShareActivity extends AppCompatActivity {

    private ShareLinkContent shareContent;

    private void readShareContent() {
        Intent intent = getIntent();
        shareContent = intent.getParcelableExtra("extra.content");
    }

    private void shareLink() {
        if (shareContent == null) {
            return;
        }
        ShareDialog.show(this, shareContent);
        finish();
    }

    private void startShare() {
        shareLink();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readShareContent();
        startShare();
        finish();
    }
}
