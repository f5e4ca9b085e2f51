/*
 * Shows the images saved under Pictures/Colorfy on external storage as a grid, newest first, and
 * lets the user open one in ShareActivity or delete it after a confirmation dialog. onCreate
 * starts an ImageLoaderTask, whose background step fills the shared imageUris field through
 * loadImages and whose UI step builds an ImageGridAdapter over that list or shows the empty layout
 * instead. The grid's click listener, the delete dialog and the adapter all read the same
 * imageUris list. A successful delete clears the list and starts a new task. Banner and
 * interstitial ads are set up only when FontUtils reports no license.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.ConnectionChecker;
import com.ZALVATO.ColorfyColorFill.utility.FontUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FolderActivity extends AppCompatActivity {

    private ImageLoaderTask loadTask;
    private ProgressBar progressBar = null;
    private InterstitialAd interstitialAd;
    /**
     * Suffixes are matched with a case-sensitive endsWith, so each case variant is listed; a file
     * named "a.Jpg" matches none and is not shown.
     */
    String extensions[] = {".jpg", ".JPG", ".jpeg", ".JPEG", ".png", ".PNG"};

    ImageGridAdapter adapter;
    GridView gridView;
    RelativeLayout mainLayout;
    RelativeLayout subLayout;
    ImageView backButton;
    AdView adView;
    /**
     * Replaced by each ImageLoaderTask run; the adapter built afterwards holds this same list
     * object, and the listeners index into it by grid position.
     */
    private ArrayList<Uri> imageUris;

    View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The listener is set on each cell's layout_item view, so its parent is passed to
            // getPositionForView to find which grid position was tapped.
            View parentRow = (View) v.getParent();
            final int position = gridView.getPositionForView(parentRow);
            // A position the grid cannot resolve, or one past the list's end, makes get throw; the
            // catch turns that into a toast.
            try {

                Intent intent = new Intent(FolderActivity.this, ShareActivity.class);
                // getPath of a file Uri gives the plain filesystem path, which ShareActivity
                // receives under the "frameLayout" key.
                intent.putExtra("frameLayout", imageUris.get(position).getPath());
                startActivity(intent);
                showInterstitialAd();
            } catch (Exception e) {
                Toast.makeText(FolderActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Kept as a field so the dialog's own button listeners can dismiss it; it is assigned before
     * show, so it is set by the time any button can be clicked.
     */
    AlertDialog deleteDialog = null;

    /**
     * position is the grid index bound when the cell was created, used as an index into imageUris.
     */
    public void showDeleteDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through the yes or cancel buttons.
        builder.setCancelable(false);


        View view = View.inflate(this, R.layout.dialog_delete, null);
        builder.setView(view);

        CardView yesLayout = view.findViewById(R.id.yes);
        CardView cancel = view.findViewById(R.id.cancel);

        TextView tvTitle = view.findViewById(R.id.tvBackDilaogTitle);

        tvTitle.setText(getResources().getString(R.string.do_you_want_to_delete));

        yesLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();

                // The list is reloaded only when deleteImage reports success; otherwise the dialog
                // just closes and the grid is unchanged.
                if (deleteImage(imageUris.get(position))) {

                    // The adapter holds this same list object, so clearing it also empties the
                    // grid's data until the reload sets a new list; the grid is told so.
                    imageUris.clear();
                    adapter.notifyDataSetChanged();
                    // A fresh task is created because an AsyncTask instance can be executed only
                    // once.
                    loadTask = new ImageLoaderTask();
                    loadTask.execute("");
                }
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog = builder.create();
        deleteDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        boolean isAdsShow = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_actibity);
        ButterKnife.bind(this);

        adView = findViewById(R.id.adView);

        // Without a license the layout's banner loads an ad, and isAdsShow lets updateAdVisibility
        // show it.
        if (!FontUtils.isLicensed(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            isAdsShow = true;
        }

        // At this point adView still refers to the banner found in the layout.
        updateAdVisibility(isAdsShow);

        gridView = findViewById(R.id.gridView1);

        mainLayout = findViewById(R.id.mainLayout);
        subLayout = findViewById(R.id.subLayout);

        // From here on, the adView field refers to a new AdView instance, not the one found in the
        // layout.
        adView = new AdView(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        progressBar = findViewById(R.id.progress_bar);
        // Hidden here; the task's onPreExecute shows it again while images load.
        progressBar.setVisibility(View.GONE);
        loadTask = new ImageLoaderTask();
        loadTask.execute("");

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });

        // Without this call interstitialAd stays null, which showInterstitialAd checks before
        // using it.
        if (!FontUtils.isLicensed(this)) {
            setupAds();
        }

    }

    @Override
    protected void onDestroy() {
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
        super.onDestroy();
    }

    /**
     * The banner is hidden when offline or when isShow is false; for example a licensed user gets
     * false and sees no banner regardless of connectivity.
     */
    public void updateAdVisibility(boolean isShow) {
        if (!ConnectionChecker.getInstance().isConnected(FolderActivity.this) || !isShow) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * doInBackground runs loadImages off the UI thread; onPreExecute and onPostExecute run on the
     * UI thread and toggle the progress bar and layouts.
     */
    public class ImageLoaderTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                // If loadImages throws, the field keeps whatever list it held before.
                imageUris = loadImages();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "yes";
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);

                // A non-empty list gets a new adapter and the grid layout; an empty list hides the
                // grid and shows subLayout.
                if (imageUris.size() > 0) {

                    adapter = new ImageGridAdapter(FolderActivity.this, imageUris);
                    gridView.setAdapter(adapter);
                    mainLayout.setVisibility(View.VISIBLE);
                    subLayout.setVisibility(View.GONE);
                } else {
                    mainLayout.setVisibility(View.GONE);
                    subLayout.setVisibility(View.VISIBLE);

                }
            } catch (Exception | Error e) {

                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);

        }
    }

    public class ImageGridAdapter extends BaseAdapter {
        Context context;
        ArrayList<Uri> images;
        BitmapFactory.Options bitmapOptions;

        public ImageGridAdapter(Context context, ArrayList<Uri> rIImages) {

            this.images = rIImages;
            this.context = context;
            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = 5;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            // Both getItem and getItemId return the position itself rather than the Uri.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                // A recycled convertView is reused as is; only a new cell is inflated.
                view = LayoutInflater.from(context).inflate(R.layout.inflate, parent, false);
            }

            final ImageView previewImage = view.findViewById(R.id.slide);
            // Taken now: by the time the posted load runs, a delete may have cleared the list or a
            // reload may have replaced it.
            final Uri image = images.get(position);

            // The Glide load is queued on the view's message queue instead of running inside
            // getView.
            previewImage.post(new Runnable() {

                @Override
                public void run() {

                    // 300 dp converted to pixels; at a density of 2.0 this gives 600, so Glide
                    // decodes each image to at most 600 by 600.
                    int size = (int) dpToPx(context, 300);

                    // Glide.with the activity ties the request to the activity's lifecycle, and
                    // DiskCacheStrategy.ALL caches both the source and the resized image.
                    Glide.with(FolderActivity.this).load(image.toString())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_loading)
                            .error(R.drawable.ic_loaderror)
                            .override(size, size)
                            .into(previewImage);
                }
            });

            RelativeLayout layoutInfo = view.findViewById(R.id.layout_item);
            ImageView deleteBtn = view.findViewById(R.id.delete);
            // All cells share one listener, which finds its position at click time.
            layoutInfo.setOnClickListener(itemClickListener);

            // Unlike the shared click listener, this one captures the position given to getView.
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showDeleteDialog(position);

                }
            });

            return view;
        }

    }

    /**
     * Tries three deletions in turn, stopping once the file no longer exists: the File itself, its
     * canonical path, then Context.deleteFile by file name. The result comes from the last attempt
     * made, and it stays false if any step throws.
     */
    private boolean deleteImage(Uri src) {

        boolean result = false;

        try {

            File mFile = new File(src.getPath());
            result = mFile.delete();
            if (mFile.exists()) {
                try {
                    result = mFile.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (mFile.exists()) {
                    result = getApplicationContext().deleteFile(mFile.getName());
                }
            }
            // Asks the media scanner to rescan the path so media listings drop the removed file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(mFile)));

        } catch (Exception e) {
            Toast.makeText(FolderActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }

        return result;
    }

    /**
     * Lists only the top-level files of Pictures/Colorfy; subdirectories are skipped, and a
     * missing folder yields an empty list.
     */
    private ArrayList<Uri> loadImages() {

        List<Long> dateList;
        HashMap<Long, Uri> hashMap = new HashMap<Long, Uri>();

        String path = Environment
                .getExternalStorageDirectory().toString();
        File folderdir = new File(path + "/Pictures/Colorfy");
        ArrayList<Uri> imageUris = new ArrayList<>();

        if (folderdir.isDirectory()) {

            File fArray[] = folderdir.listFiles();
            if (fArray != null && fArray.length > 0) {

                for (File file : fArray) {
                    if (file.isDirectory()) {

                    } else {
                        for (int z = 0; z < extensions.length; z++) {
                            if (file.getAbsolutePath().endsWith(extensions[z])) {
                                // Keyed by modification time, so two files with the same timestamp
                                // keep only the later one put into the map.
                                hashMap.put(file.lastModified(), Uri.fromFile(file));
                            }
                        }

                    }
                }
            }
        }

        dateList = new ArrayList<>(hashMap.keySet());
        // Sorted ascending and read from the end; files timed 100, 300 and 200 sort to 100, 200,
        // 300 and come out as 300, 200, 100.
        Collections.sort(dateList);

        // Newest images first
        for (int j = dateList.size() - 1; j >= 0; j--) {

            imageUris.add(hashMap.get(dateList.get(j)));
        }
        return imageUris;
    }

    public float dpToPx(Context context, float valueInDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels equal dp times the screen density factor.
        return valueInDp * displayMetrics.density;
    }

    private void setupAds() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));

        // Reloading after each close keeps an interstitial ready for the next showInterstitialAd
        // call.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.deviceId)).build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.deviceId)).build());
    }

    /**
     * Does nothing when licensed; otherwise shows this activity's interstitial if loaded, else
     * falls back to SplashActivity's helper when a connection is available.
     */
    public void showInterstitialAd() {
        if (!FontUtils.isLicensed(this)) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                if (ConnectionChecker.getInstance().isConnected(this)) {
                    if (SplashActivity.interstitialAdHelper != null) {
                        SplashActivity.interstitialAdHelper.showInterstitial();
                    }
                }
            }
        }
    }
}
