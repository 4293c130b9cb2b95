/*
 * Start screen: applies a bundled font to its two buttons and asks for external-storage write
 * access when created, reporting the outcome in a toast. Start opens ChooseActivity. Rate opens
 * the app's store page only if some installed app can handle the market link.
 */
package com.minetra.newyearweb;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {

    Button start;
    Button rate;
    /**
     * Ties the permission answer back to this request; onRequestPermissionsResult matches on it.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        start = findViewById(R.id.startBtn);
        rate = findViewById(R.id.rateBtn);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/text.ttf");
        start.setTypeface(typeface);
        rate.setTypeface(typeface);
        // Runs on every onCreate, so a recreated activity checks again and, if access is already
        // granted, shows the toast again.
        requestPermission();

    }

    private void requestPermission() {
        int permissionStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The answer arrives later in onRequestPermissionsResult, carrying the same request
            // code.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);

        } else Toast.makeText(this, "Доступ уже настроен", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty result means the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Досуп настроен", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, "Доступ запрещен", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other request code is handed unchanged to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    public void onStartClick(View view) {
        Intent intent = new Intent(this, ChooseActivity.class);
        startActivity(intent);
    }

    public void onRateClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.minetra.newyearweb"));
        // resolveActivity returns null when no installed app handles market: links. The click then
        // does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 0);
        }
    }
}
