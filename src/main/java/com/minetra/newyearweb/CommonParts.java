/*
 * Second menu: both buttons open the same GalleryActivity and differ only in which static flag
 * they set to 1 beforehand. GalleryActivity clears both flags when it is left with the back key.
 */
package com.minetra.newyearweb;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class CommonParts extends AppCompatActivity {

    Button comOne;
    Button comTwo;
    /**
     * part1 is raised by the first button and part2 by the second; both go back to 0 in
     * GalleryActivity.onBackPressed.
     */
    public static int part1 = 0;
    public static int part2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_parts);
        comOne = findViewById(R.id.comOneBtn);
        comTwo = findViewById(R.id.comTwoBtn);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/text.ttf");
        comOne.setTypeface(typeface);
        comTwo.setTypeface(typeface);
    }

    public void onComOneClick(View view) {
        Intent intent = new Intent(this, GalleryActivity.class);
        part1 = 1;
        startActivity(intent);
    }

    public void onComTwoClick(View view) {
        Intent intent = new Intent(this, GalleryActivity.class);
        part2 = 1;
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Undoes the flag ChooseActivity raised on the way in, so uni is 0 again once this screen
        // closes.
        ChooseActivity.uni = 0;
        finish();
    }
}
