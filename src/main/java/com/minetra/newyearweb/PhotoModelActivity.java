/*
 * Shows one picture passed in through an Intent extra, tints the screen from the picture's
 * colours, and lets the user share it. onCreate reads the PhotoModel from EXTRA_SPACE_PHOTO, loads
 * the image with Glide and starts loading an interstitial ad; onBackPressed shows that ad if it
 * has finished loading. The share handler reads the same extra again, fetches the bitmap through
 * Glide, stores it in the media store and passes its content URI to a send chooser.
 */
package com.minetra.newyearweb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class PhotoModelActivity extends AppCompatActivity {

    /**
     * Extra key under which the caller must put a PhotoModel. Both onCreate and onShBtnClick use
     * the result without a null check, so the extra is required.
     */
    public static final String EXTRA_SPACE_PHOTO = "PhotoModelActivity.SPACE_PHOTO";

    private ImageView mImageView;
    private InterstitialAd interstitialAd;

    Button shBtn;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_model);

        shBtn = findViewById(R.id.shBtn);
        // Builds the typeface from the asset fonts/text.ttf each time the activity is created.
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), String.format(Locale.ENGLISH, "fonts/%s", "text.ttf"));

        shBtn.setTypeface(tf);



        mImageView = findViewById(R.id.image);

        PhotoModel photoModel = getIntent().getParcelableExtra(EXTRA_SPACE_PHOTO);

        // Both listener callbacks return false, so Glide itself still places the bitmap, or the
        // error drawable, into mImageView.
        Glide.with(this)
                .load(photoModel.getUrl())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.load)
                .error(R.drawable.error)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.e("wefwef", "efwefwefwe");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        // Palette.generate runs synchronously on the full bitmap inside the
                        // callback.
                        onPalette(Palette.from(resource).generate());

                        mImageView.setImageBitmap(resource);
                        return false;
                    }

                    // Tints the screen background with the image's dark vibrant colour
                    public void onPalette(Palette palette) {
                        if (null != palette) {
                            // Colours the image view's grandparent, so the layout must nest the
                            // image two levels inside a ViewGroup. Gray is used when the palette
                            // has no dark vibrant swatch.
                            ViewGroup parent = (ViewGroup) mImageView.getParent().getParent();
                            parent.setBackgroundColor(palette.getDarkVibrantColor(Color.GRAY));
                        }
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mImageView);

        interstitialAd = new InterstitialAd(this);
        // The ad is only requested here; it loads asynchronously and can be shown only once
        // isLoaded reports true.
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }


    @Override
    public void onBackPressed() {

        // finish runs whether or not the ad was shown, so a back press never waits for the ad.
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();

        }

        finish();

    }

    /**
     * Each tap loads the bitmap again, inserts a new copy into the media store and opens a
     * chooser. Toasts report the start of the load and any failure.
     */
    public void onShBtnClick(View view) {



        PhotoModel photoModel = getIntent().getParcelableExtra(EXTRA_SPACE_PHOTO);



        Glide.with(this)
                .load(photoModel.getUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Intent intent = new Intent(Intent.ACTION_SEND);

                        // Saves the bitmap to the device's image store with an empty title and
                        // returns its content URI as a string, or null if the insert failed.
                        String url = MediaStore.Images.Media.insertImage(getContentResolver(), resource, "",null);
                        if (url == null) {
                            Toast.makeText(getApplicationContext(), "Ошибка отправки", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
                        intent.setType("image/*");
                        // A chooser with an empty title lets the user pick the app that receives
                        // the image.
                        startActivity(Intent.createChooser (intent, ""));


                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        Toast.makeText(getApplicationContext(), "Ошибка отправки", Toast.LENGTH_SHORT).show();
                        // Shows the error toast before the default failure handling runs.
                        super.onLoadFailed(e, errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        Toast.makeText(getApplicationContext(), "Готовим отправку...", Toast.LENGTH_SHORT).show();
                        super.onLoadStarted(placeholder);
                    }
                });



    }
}
