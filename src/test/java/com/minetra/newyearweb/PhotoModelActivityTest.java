/*
 * Drives PhotoModelActivity with a real PNG card and native graphics. It checks that the image
 * keeps the card's pixels and that the view behind it takes the Palette dark vibrant colour. It
 * checks that the share button inserts into the MediaStore and then starts a chooser. It also
 * checks that a failed load or a failed insert shows an error toast and starts nothing. Glide
 * answers on other threads, so each check that waits on it polls through idleUntil, which sleeps
 * and then drains the main looper in turn.
 */
package com.minetra.newyearweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The full-screen card, its tint and its sharing, with real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoModelActivityTest {

    /**
     * A dark, strongly saturated red, so Palette finds a dark vibrant swatch in the card rather
     * than falling back to the gray default; the check after the Palette call depends on this.
     */
    private static final int CARD_COLOUR = Color.rgb(0x8b, 0x10, 0x10);

    /** A card whose URL is a small dark red PNG file of the test's own. */
    private static String cardFile() throws Exception {
        // Every call writes to the same file in the app's cache directory, so each test overwrites
        // the previous card; the absolute path is what the activity gets as the card's URL.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        // One 32x32 colour with no alpha, and PNG is lossless at any quality, so any pixel read
        // back after decoding equals CARD_COLOUR exactly.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(CARD_COLOUR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The card travels as a PhotoModel in the extra that the activity reads; setup() runs the
     * lifecycle through resume, so loading has already started when this returns.
     */
    private static PhotoModelActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoModelActivity.class)
                .putExtra(PhotoModelActivity.EXTRA_SPACE_PHOTO, new PhotoModel(url, "Card"));
        return Robolectric.buildActivity(PhotoModelActivity.class, intent).setup().get();
    }

    /** Glide works on its own threads and answers on the main looper. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each wait, so an already true condition costs no sleep;
        // after 200 rounds of 50 ms, about 10 seconds, the assertion fails the test.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("no answer from Glide", i < 200);
            Thread.sleep(50);
            // Sleeping gives Glide's threads time to finish, and idling then runs the callbacks
            // they posted to the main looper, which is where views change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void cardIsShownOnItsDarkVibrantColour() throws Exception {
        String url = cardFile();
        PhotoModelActivity activity = open(url);
        ImageView image = activity.findViewById(R.id.image);
        // The coloured view is the image's grandparent, so this test is tied to that nesting in
        // the layout.
        View behind = (View) image.getParent().getParent();
        // The background turns into a ColorDrawable only once the palette callback has run, so
        // this waits for that moment.
        idleUntil(() -> behind.getBackground() instanceof ColorDrawable);

        // Recomputed from the same file with the same gray default, so the expected value matches
        // whatever the activity computed from that bitmap.
        int expected = Palette.from(BitmapFactory.decodeFile(url)).generate().getDarkVibrantColor(Color.GRAY);
        // Guards against a pass where both sides merely fell back to gray.
        assertNotEquals(Color.GRAY, expected);
        assertEquals(expected, ((ColorDrawable) behind.getBackground()).getColor());
        assertEquals(CARD_COLOUR, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(8, 8));
    }

    @Test
    public void shareSendsTheCardThroughTheMediaStore() throws Exception {
        PhotoModelActivity activity = open(cardFile());
        activity.findViewById(R.id.shBtn).performClick();
        assertEquals("Готовим отправку...", ShadowToast.getTextOfLatestToast());
        Intent[] chooser = new Intent[1];
        // A one-slot array lets the lambda store the started Intent, since the lambda can only
        // capture effectively final locals.
        idleUntil(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The first insert the resolver recorded went to the external images table, so the shared
        // content URI came from a MediaStore insert.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void shareOfACardThatCannotLoadToastsTheError() throws Exception {
        // Nothing is ever written at this path, so the load fails, and the share must end in the
        // error toast with no chooser started.
        PhotoModelActivity activity = open(new File(cardFile() + ".missing").getPath());
        activity.findViewById(R.id.shBtn).performClick();
        idleUntil(() -> "Ошибка отправки".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareWhenTheMediaStoreTakesNoImageToastsTheError() throws Exception {
        // Registered before the activity opens, so its resolver finds this provider; insert
        // returns null, so sharing gets no Uri back.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        PhotoModelActivity activity = open(cardFile());
        activity.findViewById(R.id.shBtn).performClick();
        idleUntil(() -> "Ошибка отправки".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFinishesWithoutAnAdSinceNoneLoads() throws Exception {
        PhotoModelActivity activity = open(cardFile());
        // No interstitial is loaded, so back has nothing to show and finishes the activity at
        // once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
