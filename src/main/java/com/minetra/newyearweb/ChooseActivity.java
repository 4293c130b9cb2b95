/*
 * Shows two choices, each opening the next screen after setting its own public static flag to 1.
 * The screen it leads to puts that flag back to 0 when the user backs out.
 */
package com.minetra.newyearweb;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseActivity extends AppCompatActivity {
    Button un;
    Button sm;
    /**
     * Set to 1 before CommonParts opens; CommonParts.onBackPressed resets it to 0.
     */
    public static int uni = 0;
    /**
     * Set to 1 before GalleryActivity opens; GalleryActivity.onBackPressed resets it to 0.
     */
    public static int sym = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        un = findViewById(R.id.unBtn);
        sm = findViewById(R.id.smBtn);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/text.ttf");
        un.setTypeface(typeface);
        sm.setTypeface(typeface);
    }

    public void onUnClick(View view) {
        Intent intent = new Intent(this, CommonParts.class);
        uni = 1;
        startActivity(intent);
    }

    public void onSymClick(View view) {
        Intent intent = new Intent(this, GalleryActivity.class);
        sym = 1;
        startActivity(intent);
    }
}
