/*
 * Holds a picture's web address and caption, and supplies the list of pictures for whichever
 * category is selected elsewhere. The list method reads static flags on ChooseActivity and
 * CommonParts, so those flags must be set before it is called, and it builds new objects on each
 * call. Instances are Parcelable: writeToParcel and the Parcel constructor move the two strings in
 * the same order, and CREATOR lets the platform rebuild them. This is how a picture reaches
 * PhotoModelActivity through an Intent extra.
 */
package com.minetra.newyearweb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mutable pair of URL and title. Nothing here checks either string, so null or empty values pass
 * straight through to the Parcel and to image loading.
 */
public class PhotoModel implements Parcelable {

    /**
     * Address the image is downloaded from; PhotoModelActivity uses it both for display and for
     * sharing.
     */
    private String mUrl;
        /**
         * Caption text; getPhotoModels gives every category entry the same caption and gives the
         * fallback entry a different one.
         */
        private String mTitle;

    /**
     * Stores both strings as given, with no validation.
     */
    public PhotoModel(String mUrl, String mTitle) {
        this.mUrl = mUrl;
        this.mTitle = mTitle;
    }

    /**
     * Rebuilds an instance by reading the URL and then the title. This order must mirror
     * writeToParcel, or the two values come back swapped. Other classes reach it only through
     * CREATOR.
     */
    protected PhotoModel(Parcel in) {
        mUrl = in.readString();
        mTitle = in.readString();
    }

    /**
     * Required by Parcelable: the platform calls createFromParcel when unpacking an Intent extra
     * of this type, and newArray when it unpacks an array of them.
     */
    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new PhotoModel[size];
        }
    };

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Picks a hard-coded list by testing static selection flags in a fixed order: uni with part1,
     * then uni with part2, then sym, and finally a fallback. The first match wins, so if uni,
     * part1 and part2 are all 1, only the first list is returned. If uni is 1 but neither part
     * flag is set, the code falls through to the sym test. Example: uni=1, part1=0, part2=0, sym=1
     * returns the symbols list.
     */
    public static PhotoModel[] getPhotoModels()
    {

        if ((ChooseActivity.uni == 1)&&(CommonParts.part1 == 1))

        {
            // The array literal is rebuilt on every call, so a caller can reorder or change it
            // without affecting later calls.
            return new PhotoModel[]{

                    new PhotoModel("https://cards.example/newyear/others01.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others02.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others03.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others04.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others05.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others07.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others08.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others09.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others10.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others11.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others12.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others13.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others14.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others15.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others16.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others17.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others19.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others20.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others21.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others22.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others23.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others24.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others25.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others26.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others27.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others28.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others29.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others30.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others31.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others32.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others33.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others34.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others35.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others36.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others37.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others38.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others39.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others40.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others41.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others42.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others43.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others44.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others45.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others46.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others47.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others48.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others49.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others50.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others51.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/others52.jpg", "Card"),

                    };

        }
        else if ((ChooseActivity.uni == 1)&&(CommonParts.part2 == 1))
        {
            // Same shape as the first list but with a different file-name prefix; array order
            // follows the literal.
            return new PhotoModel[]{

                    new PhotoModel("https://cards.example/newyear/otherswo01.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo02.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo03.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo04.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo06.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo07.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo08.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo09.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo10.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo11.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo13.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo14.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo15.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo16.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo17.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo18.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo19.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo20.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo21.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo22.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo23.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo24.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo25.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo26.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo27.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo28.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo29.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo30.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo31.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo32.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo33.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo34.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo35.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo36.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo37.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo38.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo39.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo41.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo42.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/otherswo43.jpg", "Card"),

            };
        }else if (ChooseActivity.sym == 1)
        {
            // Reached only when neither uni branch matched, whatever value uni holds.
            return new PhotoModel[]{

                    new PhotoModel("https://cards.example/newyear/symbols01.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols02.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols03.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols04.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols06.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols07.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols08.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols09.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols10.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols11.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols12.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols13.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols14.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols15.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols16.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols17.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols18.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols19.jpg", "Card"),

                    new PhotoModel("https://cards.example/newyear/symbols20.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols21.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols22.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols23.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols24.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols25.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols26.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols27.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols28.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols29.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols30.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols31.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols32.jpg", "Card"),
                    new PhotoModel("https://cards.example/newyear/symbols33.jpg", "Card"),

            };

        }
        else
        {
            // Used when no flag combination matches: a single picture from a different path with
            // its own caption. Because of this branch, the method never returns null or an empty
            // array.
            return new PhotoModel[]{

                    new PhotoModel("https://cards.example/Utroimages/utro/utro06.jpg", "Satellite"),

            };
        }



    }

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written and no file descriptors are stored.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the URL and then the title; the Parcel constructor reads them in this same order.
        // Adding a field means changing both places in step.
        parcel.writeString(mUrl);
        parcel.writeString(mTitle);
    }
}
