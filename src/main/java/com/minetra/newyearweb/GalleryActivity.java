/*
 * Shows a two-column grid of images from PhotoModel.getPhotoModels(), loading each URL with Glide,
 * and opens PhotoModelActivity for a tapped image. The inner adapter holds the array and the
 * context. Its view holder indexes the same array by adapter position to choose the model it
 * passes along. Going back resets the static flags set by ChooseActivity and CommonParts.
 */
package com.minetra.newyearweb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        RecyclerView rvPhotos = findViewById(R.id.rv_images);
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself when items change.
        rvPhotos.setHasFixedSize(true);
        rvPhotos.setLayoutManager(layoutManager);

        PhotoModel[] pms = PhotoModel.getPhotoModels();
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(this, pms);
        rvPhotos.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // All three flags are cleared whichever path opened the gallery, so after leaving it sym,
        // part1 and part2 are all 0.
        ChooseActivity.sym = 0;
        CommonParts.part1 = 0;
        CommonParts.part2 = 0;
        finish();
    }

    /**
     * Positions index straight into mPhotoModels, so the item count is the array length; for an
     * empty array the grid simply shows nothing.
     */
    private class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.MyViewHolder> {
        private Context mContext;
        private PhotoModel[] mPhotoModels;

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // still passed so the layout params are resolved against it.
            View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customl, parent, false);
            return new MyViewHolder(photoView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            PhotoModel pm = mPhotoModels[position];
            ImageView ivPhoto = holder.mPhotoImageView;

            // Shows R.drawable.load until the URL finishes loading and R.drawable.error if it
            // fails. A new request into a recycled ImageView replaces the earlier one, so old
            // images do not land in reused cells.
            Glide.with(mContext).load(pm.getUrl())
                    .placeholder(R.drawable.load)
                    .error(R.drawable.error)
                    .into(ivPhoto);
        }

        @Override
        public int getItemCount() {
            return mPhotoModels.length;
        }

        public ImageGalleryAdapter(Context context, PhotoModel[] photoModels) {
            mContext = context;
            mPhotoModels = photoModels;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView mPhotoImageView;

            public MyViewHolder(View itemView) {
                super(itemView);
                mPhotoImageView = itemView.findViewById(R.id.iv_photo);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Can be NO_POSITION while the item is being removed or before layout; the guard
                // keeps -1 from reaching the array index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    PhotoModel pm = mPhotoModels[position];
                    Intent intent = new Intent(mContext, PhotoModelActivity.class);
                    // putExtra only accepts an object like this if it is Parcelable or
                    // Serializable, so PhotoModel must stay one of them.
                    intent.putExtra(PhotoModelActivity.EXTRA_SPACE_PHOTO, pm);
                    // Resolves to the enclosing GalleryActivity's startActivity, which works
                    // because neither inner class is static.
                    startActivity(intent);
                }
            }
        }
    }
}
