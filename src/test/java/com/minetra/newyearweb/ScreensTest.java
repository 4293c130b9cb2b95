/*
 * Walks the app from the launcher to a full-screen card. Each screen is built from the Intent the
 * previous one started and is driven through performClick on its buttons. Which gallery loads
 * depends on the static flags ChooseActivity.uni and sym and CommonParts.part1 and part2. Because
 * these flags outlive any one activity, clearFlags resets them before every test, and tests check
 * them as buttons set them and back presses clear them. Gallery tests idle the main looper so the
 * RecyclerView has laid out its items before view holders are looked up.
 */
package com.minetra.newyearweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The screens from the launcher to the gallery, driven through their own buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void clearFlags() {
        ChooseActivity.uni = 0;
        ChooseActivity.sym = 0;
        CommonParts.part1 = 0;
        CommonParts.part2 = 0;
    }

    /** Opens the screen that the activity started last, from the Intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the started Intent off the queue, so a second call sees the next one. Building
        // with that same Intent carries its extras into the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static MainActivity launch() throws Exception {
        // Resolves the launcher Intent declared for the package, so the cast below also checks
        // that MainActivity is the launcher entry.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.minetra.newyearweb");
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void launcherOpensMainWithFontAndAsksForStorageUnlessGranted() throws Exception {
        MainActivity main = launch();
        for (int id : new int[]{R.id.startBtn, R.id.rateBtn}) {
            Button button = main.findViewById(id);
            // The family name records the asset path the font was created from, so this checks
            // that both buttons use fonts/text.ttf.
            assertEquals("fonts/text.ttf",
                    shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
        }
        // Without the permission, launching requests WRITE_EXTERNAL_STORAGE with request code 123.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Once the permission is granted, a fresh launch requests nothing and shows a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
        assertEquals("Доступ уже настроен", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionAnswerToastsGrantedOrDeniedAndPassesOtherCodesOn() throws Exception {
        MainActivity main = launch();
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        main.onRequestPermissionsResult(123, new String[]{permission},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Досуп настроен", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(123, new String[]{permission},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Доступ запрещен", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Empty result arrays show the same toast as a denial.
        main.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertEquals("Доступ запрещен", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Any request code other than 123 shows no toast at all.
        main.onRequestPermissionsResult(7, new String[]{permission},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void rateOpensTheStoreOnlyWhenAStoreAppHandlesIt() throws Exception {
        MainActivity main = launch();
        // Drops the Intents started during launch, so only the rate click is seen.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.rateBtn);
        // With no activity handling the market scheme, the rate button starts nothing.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Registers an activity with a VIEW, DEFAULT and market filter so the rate Intent
        // resolves; it is then started for a result with request code 0 and the details URI for
        // this package.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(store, filter);
        click(main, R.id.rateBtn);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Uri.parse("market://details?id=com.minetra.newyearweb"), started.intent.getData());
        assertEquals(0, started.requestCode);
    }

    @Test
    public void startOpensTheSetChooser() throws Exception {
        MainActivity main = launch();
        click(main, R.id.startBtn);
        ChooseActivity choose = next(main, ChooseActivity.class);
        assertTrue(choose.findViewById(R.id.unBtn) instanceof Button);
        assertTrue(choose.findViewById(R.id.smBtn) instanceof Button);
    }

    @Test
    public void universalSetsOpenCommonPartsAndBackClearsUni() {
        // Built without an Intent, since ChooseActivity works only from the static flags and its
        // buttons.
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        click(choose, R.id.unBtn);
        // The button sets uni before starting CommonParts; back on CommonParts puts it back to 0
        // and finishes.
        assertEquals(1, ChooseActivity.uni);
        CommonParts parts = next(choose, CommonParts.class);
        parts.onBackPressed();
        assertEquals(0, ChooseActivity.uni);
        assertTrue(parts.isFinishing());
    }

    private static RecyclerView gallery(Activity from) {
        // Idling after setup lets the grid lay out, so the adapter and its items are ready.
        RecyclerView grid = next(from, GalleryActivity.class).findViewById(R.id.rv_images);
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @Test
    public void partOneAndPartTwoOpenTheirGalleries() {
        ChooseActivity.uni = 1;
        CommonParts parts = Robolectric.buildActivity(CommonParts.class).setup().get();
        click(parts, R.id.comOneBtn);
        // 50 cards means comOneBtn set part1 alongside uni=1.
        assertEquals(50, gallery(parts).getAdapter().getItemCount());

        // part1 outranks part2 in getPhotoModels, so it is cleared by hand; otherwise the second
        // gallery would still hold 50 cards.
        CommonParts.part1 = 0;
        click(parts, R.id.comTwoBtn);
        assertEquals(40, gallery(parts).getAdapter().getItemCount());
    }

    @Test
    public void symbolCardsOpenTheirGallery() {
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        click(choose, R.id.smBtn);
        assertEquals(1, ChooseActivity.sym);
        // sym=1 with no part flags selects the 32 symbol cards.
        assertEquals(32, gallery(choose).getAdapter().getItemCount());
    }

    @Test
    public void galleryShowsTwoColumnsOfCardsThatFailIntoTheErrorImageAndBackClearsFlags()
            throws Exception {
        // All three flags are set so the back press below can be seen to clear each of them; their
        // sum of 0 checks this.
        ChooseActivity.sym = 1;
        CommonParts.part1 = 1;
        CommonParts.part2 = 1;
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.rv_images);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ImageView photo = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo);
        // The load placeholder shows first, and the remote URL does not load under the test, so
        // the holder switches to the error drawable; polling waits for that switch.
        assertEquals(R.drawable.load, shadowOf(photo.getDrawable()).getCreatedFromResId());
        PhotoModelActivityTest.idleUntil(
                () -> shadowOf(photo.getDrawable()).getCreatedFromResId() == R.drawable.error);

        gallery.onBackPressed();
        assertEquals(0, ChooseActivity.sym + CommonParts.part1 + CommonParts.part2);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void tappingACardOpensItFullScreen() {
        ChooseActivity.sym = 1;
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.rv_images);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 3 is tapped; with sym=1 still set, getPhotoModels returns the same list, so its
        // index 3 must be the card sent to the full-screen screen.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoModelActivity.class.getName(), intent.getComponent().getClassName());
        PhotoModel card = intent.getParcelableExtra(PhotoModelActivity.EXTRA_SPACE_PHOTO);
        assertEquals(PhotoModel.getPhotoModels()[3].getUrl(), card.getUrl());
    }
}
