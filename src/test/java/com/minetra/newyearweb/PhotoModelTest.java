/*
 * Checks that PhotoModel survives a Parcel round trip, and how getPhotoModels picks a card list
 * from four static flags on ChooseActivity and CommonParts. Those flags persist between calls, so
 * each case sets all four before reading.
 */
package com.minetra.newyearweb;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A card through a Parcel, and the flags that pick a gallery's cards. */
@RunWith(RobolectricTestRunner.class)
public class PhotoModelTest {

    @Test
    public void cardComesBackUnchangedFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new PhotoModel("https://cards.example/newyear/others01.jpg", "Card").writeToParcel(parcel, 0);
        // Rewinds the parcel after writing; without it, createFromParcel would start reading at
        // the end.
        parcel.setDataPosition(0);
        PhotoModel card = PhotoModel.CREATOR.createFromParcel(parcel);
        assertEquals("https://cards.example/newyear/others01.jpg", card.getUrl());
        assertEquals("Card", card.getTitle());
    }

    /**
     * Puts the card count and the first URL in one string, so a single assertEquals checks both.
     */
    private static String firstUrl(int uni, int part1, int part2, int sym) {
        ChooseActivity.uni = uni;
        CommonParts.part1 = part1;
        CommonParts.part2 = part2;
        ChooseActivity.sym = sym;
        PhotoModel[] cards = PhotoModel.getPhotoModels();
        return cards.length + " " + cards[0].getUrl();
    }

    @Test
    public void partOneWinsOverPartTwoAndTheUniversalSetsOverSymbols() {
        // Traced: uni=1 with part1=1 gives 50 cards even though part2 is set. Clearing part1 gives
        // part2's 40. With uni=0, sym=1 gives 32, and the part flags are ignored.
        assertEquals("50 https://cards.example/newyear/others01.jpg", firstUrl(1, 1, 1, 1));
        assertEquals("40 https://cards.example/newyear/otherswo01.jpg", firstUrl(1, 0, 1, 1));
        assertEquals("32 https://cards.example/newyear/symbols01.jpg", firstUrl(0, 1, 1, 1));
    }

    @Test
    public void noFlagGivesTheSingleFallbackCard() {
        // With neither part flag nor sym set, the list holds one card, whether or not uni is set.
        assertEquals("1 https://cards.example/Utroimages/utro/utro06.jpg", firstUrl(0, 0, 0, 0));
        assertEquals("1 https://cards.example/Utroimages/utro/utro06.jpg", firstUrl(1, 0, 0, 0));
    }
}
