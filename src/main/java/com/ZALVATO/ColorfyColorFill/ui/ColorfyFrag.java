/*
 * Runs a tap-to-fill coloring screen for an SVG picture passed in the fragment arguments. On the
 * first load, the SvgLoader draw callback records every white filled path under a generated
 * numeric id. Each tap maps the touched point into SVG coordinates, recolors every recorded path
 * whose region contains it, pushes a ColorAction onto the undo stack and reloads the picture, so
 * the callback repaints paths with their stored colors. Undo and redo move actions between two
 * stacks and reset path colors before redrawing. onCreate must run before onViewCreated, which
 * wires the listeners and starts the first load.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import common.promo.ads.interstitial.InterstitialManager;
import coloring.app.common.base.BaseActivity;
import app.color.fill.model.ColorAction;
import app.color.fill.model.ColorPath;
import app.catalog.ColorfyItem;
import app.color.fill.svg.Svg;
import app.color.fill.svg.SvgDrawCallback;
import app.color.fill.svg.SvgLoader;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.adapter.ColorAdapter;
import com.ZALVATO.ColorfyColorFill.adapter.ColorCatAdapter;
import com.ZALVATO.ColorfyColorFill.utility.AutoResizeTextView;
import com.ZALVATO.ColorfyColorFill.utility.ColorPalettes;
import com.ZALVATO.ColorfyColorFill.utility.ConnectionChecker;
import com.ZALVATO.ColorfyColorFill.utility.FontUtils;
import com.ZALVATO.ColorfyColorFill.utility.ImageHelper;
import com.ZALVATO.ColorfyColorFill.utility.ResultCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.PhotoViewAttacher;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The host activity is cast to both BaseActivity and MainActivity in the lifecycle methods, so it
 * must be a MainActivity that extends BaseActivity.
 */
public class ColorfyFrag extends Fragment {
    ImageView mImageView;
    ProgressBar progressBar;

    /**
     * The color the picker dialog opens with; confirming the picker also copies it into
     * selectedColor.
     */
    int brushColor = Color.BLUE;
    RecyclerView recyclerView;
    LinearLayout llayoutColor;
    ImageView watermark_image;
    RelativeLayout watermark_rel, rLayoutGuide;
    AutoResizeTextView watermark_text; TextView tvGuideTitle, tvGuideAction;
    Bitmap watermarkBitmap = null; ImageView ivGuide;
    /**
     * Controls whether positionWatermark shows the watermark and whether saveAndShare stamps it.
     * onCreateView sets it false, and onResume and onActivityResult can set it false again.
     */
    boolean showWatermark = true;
    ColorCatAdapter categoryAdapter;
    RecyclerView rvPrimaryColors;
    RelativeLayout llayoutColors;
    LinearLayout llayoutColorPicker; TextView tvColors, tvColorPicker;
    RelativeLayout bottomLayout;
    RelativeLayout rLayoutParent; View cont;
    ImageView tvUndo;
    ImageView tvRedo; TextView tvErase;
    InterstitialAd adInterstitial = null;
    private ImageHelper bitmapUtil;
    /**
     * Colorable paths keyed by the ids from generateId. The first load fills it, the tap handler
     * reads it, and later draws read it for colors. It lives as long as the fragment instance, not
     * the view.
     */
    private HashMap<String, ColorPath> pathsById;
    /**
     * Bounds passed to onStart on each draw, used to scale the fractional tap coordinates.
     */
    private RectF svgBounds;
    /**
     * True from loader creation until the first showSvg. While true, the draw callback records
     * paths instead of recoloring them.
     */
    private boolean firstLoad;
    /**
     * Set before each load started from onViewCreated, so showSvg calls zoomy.update once for the
     * new view, not on every recolor.
     */
    private boolean pendingReset;
    /**
     * Color applied by a tap. The palette, picker, eraser and setColorList all set it.
     */
    private int selectedColor;
    private Svg svgResult;
    private PhotoViewAttacher zoomy;
    private SvgLoader svgLoader;
    private ColorAdapter colorAdapter;
    /**
     * Last category position reported by the category adapter; used to restore its highlight.
     */
    private int selectedCategory;
    /**
     * Reset in onStart and pre-incremented by generateId. Because it restarts on each draw, the
     * n-th generated id names the same element on every reload as long as the picture draws in the
     * same order.
     */
    private int idCounter;
    /**
     * Applied actions, oldest first; the last element is the top.
     */
    ArrayList<ColorAction> undoStack;
    /**
     * Actions removed by undo, newest last; redo takes from the end.
     */
    ArrayList<ColorAction> redoStack;
    AnimationDrawable guideAnimation;
    /**
     * False when the next toggle moves the logo out and the text in, true for the reverse.
     */
    private boolean watermarkSwapped = false;
    private AnimatorSet inAnimator, outAnimator;
    AlertDialog exitDialog = null;

    /**
     * Runs a two-step guide. While the button reads "next", a press moves to the fill step with
     * the second animation. With any other label, a press stores guide_status "true" so showGuide
     * skips the guide later, then hides the overlay.
     */
    private void setupGuideButton() {
        tvGuideAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvGuideAction.getText().equals(getString(R.string.next))) {
                    tvGuideTitle.setText(getString(R.string.fill_colour));
                    tvGuideAction.setText(getString(R.string.done));
                    // Stopped before the background changes, because guideAnimation still points
                    // at the old drawable.
                    stopGuideAnimation();
                    ivGuide.setBackgroundResource(R.drawable.animation1);
                    guideAnimation = (AnimationDrawable) ivGuide.getBackground();
                    startGuideAnimation();
                }else {
                    App.setPref("guide_status", "true");
                    rLayoutGuide.setVisibility(View.GONE);
                    stopGuideAnimation();
                }
            }
        });
    }

    /**
     * Returns {width, height} in pixels of the default display; needs an attached activity.
     */
    private int[] getScreenSize() {
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenHeight = metric.heightPixels;
        int screenWidth = metric.widthPixels;
        int[] out = new int[2];
        out[0] = screenWidth;
        out[1] = screenHeight;
        return out;
    }

    // Color Picker
    private void showColorPicker() {
        // Opens the dialog seeded with brushColor. On OK, the chosen color becomes both brush and
        // fill color, and both adapters drop their highlight, because a custom color is not a
        // palette entry. Cancel changes nothing.
        final AmbilWarnaDialog dialog = new AmbilWarnaDialog(getActivity(), brushColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                brushColor = color;
                selectedColor = brushColor;
                colorAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
                categoryAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
            }
        });
        dialog.show();
    }

    /**
     * The "svg" key is read back in onViewCreated when the loader is first created.
     */
    public static Bundle createArguments(ColorfyItem svg) {
        Bundle args = new Bundle();
        args.putSerializable("svg", svg);
        return args;
    }

    // Position watermark here
    private void positionWatermark(final int width, int height) {
        if (showWatermark) {
            // The logo bitmap is sized from the container width at scale 1f.
            watermarkBitmap = ImageHelper.getInstance().createLogoBitmap(getActivity(), width, 1f);

            watermark_image.setImageBitmap(watermarkBitmap);
            watermark_rel.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(watermarkBitmap.getWidth(), watermarkBitmap.getHeight());
            watermark_rel.setLayoutParams(layoutParams);
            watermark_rel.setX(width - watermarkBitmap.getWidth() - (getResources().getDimension(R.dimen.pir_watermark_margin)));
            watermark_rel.setY(height - watermarkBitmap.getHeight() - (getResources().getDimension(R.dimen.pir_watermark_margin)));

            watermark_text.setText(getResources().getString(R.string.tap_to_remove));

            // Fresh animators are loaded on every call and the listener is attached to the new
            // in-animator.
            outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.out_animation);
            inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.in_animation);

            inAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(final Animator animator) {
                    // Waits one second after each in-animation ends, then swaps again. Each swap
                    // restarts the in-animator, so the logo and the "tap to remove" text keep
                    // alternating.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toggleWatermark();
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            // Starts the first swap; toggleWatermark needs the animators loaded just above.
            toggleWatermark();
        } else {
            watermark_rel.clearAnimation();
            watermark_rel.setVisibility(View.GONE);
        }
    }

    /**
     * Called after every view creation, tap, undo and redo. The loader is asked for the picture
     * again, and during that draw the callback repaints recorded paths with their current colors.
     */
    private void redrawPicture() {
        progressBar.setVisibility(View.VISIBLE);
        svgLoader.load(new SvgLoader.OnLoadListener() {
            @Override
            public void onLoaded(Svg result) {
                showSvg(result);

                // Posted so the container has been laid out and getWidth and getHeight return
                // measured sizes.
                rLayoutParent.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = rLayoutParent.getHeight();
                        int width = rLayoutParent.getWidth();

                        // Bottom edge of the square picture centered vertically in the container
                        int spare = cont.getHeight() - width;
                        // With cont 1600 px tall and rLayoutParent 1080 px wide, spare is 520,
                        // offset is 260 and the bottom edge lands at 1080 + 260 = 1340.
                        int offset = spare / 2;

                        int bottom = width + offset;

                        positionWatermark(width, bottom);
                    }
                });
            }
        });
    }

    /**
     * Shows the guide only until it has been finished once, starting at the zoom step with its
     * animation.
     */
    private void showGuide() {
        if (!App.getPref("guide_status").equals("true")) {
            if (rLayoutGuide.getVisibility() == View.GONE)
                rLayoutGuide.setVisibility(View.VISIBLE);

            ivGuide.setBackgroundResource(R.drawable.animation);
            guideAnimation = (AnimationDrawable) ivGuide.getBackground();
            tvGuideTitle.setText(getString(R.string.zoom_image));
            tvGuideAction.setText(getString(R.string.next));
            startGuideAnimation();
        }
    }

    /**
     * Renders the picture at its intrinsic size into a new ARGB_8888 bitmap; the caller owns it
     * and saveAndShare recycles it.
     */
    private Bitmap toBitmap(Picture picture) {
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawPicture(pictureDrawable.getPicture());

        return bitmap;
    }

    /**
     * x and y are the tap's fractions of the displayed drawable. For example, (0.5, 0.25) on
     * bounds with right 800 and bottom 600 gives (400, 150).
     */
    private PointF toSvgPoint(float x, float y) {
        return new PointF(x * svgBounds.right, y * svgBounds.bottom);
    }

    private void showSvg(Svg svg) {
        // Kept for saveAndShare, which renders this result's picture.
        svgResult = svg;
        Drawable drawable = svg.createDrawable(mImageView);
        mImageView.setImageDrawable(drawable);

        progressBar.setVisibility(View.GONE);

        // firstLoad is cleared only after the first result is shown, so every draw callback until
        // then records paths.
        if (firstLoad) {
            progressBar.setVisibility(View.GONE);
            firstLoad = false;
        }

        if (pendingReset) {
            // Lets the zoom attacher take up the newly set drawable.
            zoomy.update();
            pendingReset = false;
        }
    }

    /**
     * Returns the newest color in the undo stack for this id, scanning from the top, or white,
     * the color colorable paths start with, when there is none.
     */
    private int findColor(String id) {
        // Scans newest to oldest. With [A red, B blue, A green], findColor("A") returns green and
        // an id with no action returns white.
        for (int i = undoStack.size() - 1; i >= 0; --i) {
            ColorAction action = undoStack.get(i);
            if (action.path.id.equals(id)) {
                return action.color;
            }
        }

        return Color.WHITE;
    }

    /**
     * Hides both panels and then shows the given one; null leaves both hidden.
     */
    private void showColorPanel(View view1) {
        llayoutColors.setVisibility(View.GONE);
        llayoutColorPicker.setVisibility(View.GONE);

        if (view1 != null) {
            view1.setVisibility(View.VISIBLE);
        }
    }

    // Share & Save Here
    public void saveAndShare() {
        // Does nothing until a picture has loaded. The current picture is rendered and, for
        // unlicensed users with the watermark on, stamped with the logo. It is then saved and
        // scanned, and its file path is passed to ShareActivity under "frameLayout". Finally an
        // interstitial is shown to unlicensed users.
        if (svgResult != null && svgResult.getPicture() != null) {
            Bitmap bitmap = toBitmap(svgResult.getPicture());

            if (!FontUtils.isLicensed(getActivity()) && showWatermark) {
                // Uses the logo bitmap that positionWatermark created.
                bitmap = ImageHelper.getInstance()
                        .addWatermark(getActivity(), bitmap, watermarkBitmap);
            }

            if (bitmap != null) {
                String filePath = bitmapUtil.saveBitmap(bitmap, null);
                // Recycled right after saving, since only the file path is passed on.
                bitmap.recycle();

                if (!FontUtils.isLicensed(getActivity()) && showWatermark) {
                    watermark_rel.setVisibility(View.VISIBLE);
                }
                bitmapUtil.scanMediaFile(getActivity(), filePath);

                Intent intent = new Intent(getActivity(), ShareActivity.class);
                intent.putExtra("frameLayout", filePath);
                startActivity(intent);

                if (!FontUtils.isLicensed(getActivity())) {
                    // Prefers this fragment's own preloaded ad. Otherwise, when connected, it uses
                    // the helper held by SplashActivity if one exists.
                    if (adInterstitial != null && adInterstitial.isLoaded()) {
                        adInterstitial.show();
                    } else {
                        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                            InterstitialManager
                                    interstitialAdHelper = SplashActivity.interstitialAdHelper;
                            if (interstitialAdHelper != null) {
                                interstitialAdHelper.showInterstitial();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike showGuide, this ignores the stored preference, so the help action can reopen a
     * finished guide. A guide that is already visible is left as it is.
     */
    public void showGuideIfNeeded() {
        if (rLayoutGuide.getVisibility() == View.GONE) {
            rLayoutGuide.setVisibility(View.VISIBLE);

            ivGuide.setBackgroundResource(R.drawable.animation);
            guideAnimation = (AnimationDrawable) ivGuide.getBackground();
            tvGuideTitle.setText(getString(R.string.zoom_image));
            tvGuideAction.setText(getString(R.string.next));
            startGuideAnimation();
        }
    }

    /**
     * Runs on every onViewCreated, so a recreated view starts with empty history while the colors
     * in pathsById remain.
     */
    public void clearStacks() {
        undoStack.clear();
        redoStack.clear();
    }

    /**
     * Builds a non-cancelable confirmation. Yes dismisses it and pops the fragment back stack, and
     * cancel only dismisses it.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);

        final View exitdialog = View.inflate(getActivity(), R.layout.dialogexit_second, null);
        builder1.setView(exitdialog);

        final CardView yes = exitdialog.findViewById(R.id.yes);
        CardView cancel = exitdialog.findViewById(R.id.cancel);
        TextView tve = exitdialog.findViewById(R.id.tvBackDilaogTitle);
        tve.setText(getResources().getString(R.string.are_u_sure_exit));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        // Stored in the field before showing, because both click handlers dismiss it through
        // exitDialog.
        exitDialog = builder1.create();
        exitDialog.show();
    }

    public void startGuideAnimation() {
        // guideAnimation must already have been set by showGuide, showGuideIfNeeded or the guide
        // button.
        guideAnimation.start();
    }

    public void stopGuideAnimation() {
        // Stops only a running animation, so calling it twice is harmless.
        if (guideAnimation.isRunning()) {
            guideAnimation.stop();
        }
    }

    /**
     * Sets up the host toolbar for this screen, with Done and Help shown and the menu, back,
     * privacy and ad views hidden. It then inflates the layout, hides the watermark, prepares the
     * interstitial and shows the guide if it was never finished.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.fill_color);
        ((BaseActivity) getActivity()).setMenuVisible(false);
        ((BaseActivity) getActivity()).setBackVisible(false);
        ((BaseActivity) getActivity()).setDoneVisible(true);
        ((BaseActivity) getActivity()).setHelpVisible(true);
        ((BaseActivity) getActivity()).setPrivacyVisible(false);
        ((MainActivity) getActivity()).setAdVisible(false);
        View view = inflater.inflate(R.layout.frag_colorfy, container, false);

        ButterKnife.bind(this, view);

        int width = getScreenSize()[0];
        int height = getScreenSize()[1];

        showWatermark = false;

        if (!showWatermark) {
            // Any exception while hiding is printed and view creation continues.
            try {
                watermark_rel.clearAnimation();
                watermark_rel.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The ad is always created but loaded only for unlicensed users; saveAndShare shows it
        // only once it reports loaded.
        adInterstitial = new InterstitialAd(getActivity());
        adInterstitial.setAdUnitId(getResources().getString(R.string.add_idntra));
        if (!FontUtils.isLicensed(getActivity())) {
            adInterstitial.loadAd(new AdRequest.Builder().build());
        }

        showGuide();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String value = "";
        if (data != null && requestCode == 1923) {

            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("value"))
                    value = data.getStringExtra("value");

                if (value.equalsIgnoreCase("watchAds") || value.equalsIgnoreCase("purchase")) {
                    if (value.equalsIgnoreCase("watchAds"))
                        ((MainActivity) getActivity()).setAdsAllowed(true);

                    if (((MainActivity) getActivity()).isAdsAllowed() || FontUtils.isLicensed(getActivity())) {
                        showWatermark = false;
                        watermark_rel.clearAnimation();
                        watermark_rel.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The adapters come first, then empty stacks and the listeners. The loader
     * is built only once per instance, and last comes a redraw with pendingReset set, so the new
     * view gets the picture and a zoom update.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapters and palette are built once per fragment instance. When the view is
        // recreated, the existing adapters are reattached with their selection.
        if (categoryAdapter == null) {
            // Runs before categoryAdapter exists, which works because its callback uses
            // categoryAdapter only after a tap. The screen starts on the pink palette with its
            // first color selected.
            setColorList(ColorPalettes.getInstance().getPinkColors());
            categoryAdapter = new ColorCatAdapter(getActivity(), new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    selectedCategory = (int) result;
                    Context context = getActivity();
                    // Ignores taps arriving after the fragment has detached.
                    if (context == null)
                        return;
                    // Category positions map to palettes: 0 pink, 1 purple, 2 red, 3 orange, 4
                    // yellow, 5 green, 6 cyan, 7 blue, 8 brown, 9 gray. Any other position leaves
                    // the palette as it is, and each switch also resets selectedColor to the new
                    // palette's first color.
                    switch (selectedCategory) {
                        case 8:
                            setColorList(ColorPalettes.getInstance().getBrownColors());
                            break;

                        case 0:
                            setColorList(ColorPalettes.getInstance().getPinkColors());
                            break;

                        case 1:
                            setColorList(ColorPalettes.getInstance().getPurpleColors());
                            break;

                        case 2:
                            setColorList(ColorPalettes.getInstance().getRedColors());
                            break;

                        case 3:
                            setColorList(ColorPalettes.getInstance().getOrangeColors());
                            break;

                        case 4:
                            setColorList(ColorPalettes.getInstance().getYellowColors());
                            break;

                        case 5:
                            setColorList(ColorPalettes.getInstance().getGreenColors());
                            break;

                        case 6:
                            setColorList(ColorPalettes.getInstance().getCyanColors());
                            break;

                        case 7:
                            setColorList(ColorPalettes.getInstance().getBlueColors());
                            break;

                        case 9:
                            setColorList(ColorPalettes.getInstance().getGrayColors());
                            break;
                    }
                }
            });
        } else {
            // On a recreated view, the kept colorAdapter is reattached to the new list, since
            // setColorList does not run.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(colorAdapter);
        }

        clearStacks();

        rvPrimaryColors.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        rvPrimaryColors.setAdapter(categoryAdapter);

        tvErase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Erasing paints with white, the color every recorded path starts with. Erased
                // paths stay recolorable, because the draw callback matches on the SVG's own white
                // paint.
                selectedColor = Color.parseColor("#FFFFFF");
                colorAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
                categoryAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
            }
        });

        tvUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean redraw = false;
                int size = undoStack.size();
                if (size > 0) {
                    // With [A red, B blue, A green], undo moves "A green" to redo. B is set back
                    // to blue, and A gets findColor("A"), which is red. Undoing again moves "B
                    // blue" and leaves B white, because no action for B remains.
                    ColorPath path = undoStack.get(undoStack.size() - 1).path;
                    redoStack.add(new ColorAction(path, undoStack.get(undoStack.size() - 1).color));
                    undoStack.remove(undoStack.size() - 1);

                    // Undo moves the top action to redo. Its path then takes the color of its
                    // newest remaining action, or white when the stack is empty. The new top
                    // action's color is also re-applied to its own path.
                    if (undoStack.size() != 0) {
                        ColorPath lastPath = undoStack.get(undoStack.size() - 1).path;
                        lastPath.color = undoStack.get(undoStack.size() - 1).color;
                        path.color =
                                findColor(path.id);
                    } else {
                        path.color = Color.WHITE;
                    }
                    redraw = true;
                }
                if (redraw) {
                    redrawPicture();
                }
            }
        });

        // Moves the newest redo action back onto the undo stack and reapplies its color to its
        // path.
        tvRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean redraw = false;
                int size = redoStack.size();
                if (size > 0) {
                    ColorPath path = redoStack.get(
                                    redoStack.size() - 1).path;
                    undoStack.add(new ColorAction(path, redoStack.get(redoStack.size() - 1).color));
                    path.color = redoStack
                            .get(redoStack.size() - 1).color;
                    redoStack.remove(redoStack.size() - 1);
                    redraw = true;
                }
                if (redraw) {
                    redrawPicture();
                }
            }
        });

        // Colors
        tvColors.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // The chosen tab is shown in the primary color and the other in black, and its panel is
        // opened.
        tvColors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvColors.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvColorPicker.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                showColorPanel(llayoutColors);
            }
        });

        // ColorPicker
        tvColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvColors.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvColorPicker.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                showColorPanel(llayoutColorPicker);
            }
        });

        // Opens the custom color dialog from the picker panel.
        llayoutColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });

        // Listener for choose color
        zoomy = new PhotoViewAttacher(mImageView);
        // Zoom goes up to 10x, and double tap uses the library's default zoom handling.
        zoomy.setMaxScale(10f);
        zoomy.setOnDoubleTapListener(new DefaultOnDoubleTapListener(zoomy));
        // A point inside overlapping regions recolors every one of them and pushes one action per
        // path. For example, a tap inside two nested regions adds two actions, so it takes two
        // undos to revert it.
        zoomy.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                PointF svgPoint = toSvgPoint(x, y);
                boolean redraw = false;
                for (Map.Entry<String, ColorPath> entry : pathsById.entrySet()) {
                    ColorPath svgPath = entry.getValue();
                    // Region.contains takes ints, so the SVG point is truncated; 400.9 becomes
                    // 400.
                    if (svgPath.region.contains((int) svgPoint.x, (int) svgPoint.y)) {
                        redraw = true;

                        svgPath.color = selectedColor;
                        undoStack.add(new ColorAction(svgPath, selectedColor));
                    }
                }

                if (redraw) {
                    redrawPicture();
                }
            }
        });

        // The loader and its callback are created once per fragment instance, so recreated views
        // reuse them along with pathsById.
        if (svgLoader == null) {
            // Requires the arguments built by createArguments; the picture comes from the item's
            // source.
            ColorfyItem colorfyItem = (ColorfyItem) getArguments().getSerializable("svg");
            svgLoader = SvgLoader.create(getResources(), colorfyItem.source);

            svgLoader.setDrawCallback(new SvgDrawCallback() {
                @Override
                public <T> T onBeforeDraw(String id, T value, RectF rect, Canvas canvas, RectF rectF, Paint paint) {
                    // The first load collects the white fill paths, later draws paint them with their stored colors
                    if (paint != null
                            && paint.getStyle() == Paint.Style.FILL
                            && paint.getColor() == Color.WHITE
                            && value instanceof Path) {
                        // The first load records each matching path with its id, bounds, shape and
                        // white color. Later draws repaint matching paths with their stored color,
                        // and ids missing from the map keep the original paint.
                        if (firstLoad) {
                            System.out.println("Color: " + paint.getColor() +",id: " + id);
                            pathsById.put(id, new ColorPath(id, rect, (Path) value, paint.getColor()));
                        } else {
                            ColorPath path = pathsById.get(id);
                            if (path != null) {
                                paint.setColor(path.color);
                            }
                        }
                    }
                    // The drawn value is returned unchanged; only the paint is altered.
                    return value;
                }

                @Override
                public <T> void onAfterDraw(String id, T value, Canvas canvas, Paint paint) {
                }

                @Override
                public void onStart(Canvas canvas, RectF rectF) {
                    // Runs at the start of each draw, recording the bounds used for tap mapping
                    // and restarting ids at 1.
                    svgBounds = rectF;
                    idCounter = 0;
                }

                @Override
                public void onEnd(Canvas canvas, RectF rectF) {
                }

                @Override
                public String generateId(String id) {
                    // Ignores the SVG's own id; pre-increment makes the first id "1", then "2",
                    // and so on.
                    return String.valueOf(++idCounter);
                }
            });

            // Set only when the loader is new, so path collection happens once per fragment
            // instance.
            firstLoad = true;
            progressBar.setVisibility(View.VISIBLE);
        }
        pendingReset = true;
        redrawPicture();
        // Wired after the load starts; the button handler uses guideAnimation, which showGuide set
        // in onCreateView.
        setupGuideButton();
    }

    /**
     * Entries are color strings in the format Color.parseColor accepts. The first entry becomes
     * the fill color, so an empty list throws. A new adapter replaces the old one on every call.
     */
    public void setColorList(final ArrayList<String> liColors) {
        selectedColor = Color.parseColor(liColors.get(0));
        colorAdapter = new ColorAdapter(getActivity(), liColors, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                int position = (int) result;

                // After the picker or eraser cleared the category highlight, picking a palette
                // color restores it to the current category.
                if (categoryAdapter.getSelectedPosition() == RecyclerView.NO_POSITION) {
                    categoryAdapter.setSelectedPosition(selectedCategory);
                    categoryAdapter.notifyDataSetChanged();
                }

                // Returns without changing the color if the fragment has detached, though the
                // highlight was already restored.
                Context context = getActivity();

                if (context == null)
                    return;
                // For example "#FF0000" gives opaque red, which the next tap applies.
                selectedColor = Color.parseColor(liColors.get(position));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false));

        recyclerView.setAdapter(colorAdapter);
    }

    /**
     * The map and both stacks are created once per fragment instance, so they outlive view
     * recreation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectionChecker.getInstance();
        bitmapUtil = ImageHelper.getInstance();

        pathsById = new HashMap<>();
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
    }

    /**
     * Hides the Done and Help actions again and clears the host's ads-allowed flag, so it is not
     * set when this screen next opens.
     */
    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setDoneVisible(false);
        ((BaseActivity) getActivity()).setHelpVisible(false);
        ((MainActivity) getActivity()).setAdsAllowed(false);
        super.onDestroyView();
    }

    /**
     * On each return to the screen, the watermark is hidden and turned off if the app is licensed
     * or the host allows ads.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (FontUtils.isLicensed(getActivity())) {
            watermark_rel.clearAnimation();
            watermark_rel.setVisibility(View.GONE);
            showWatermark = false;
        }

        if (((MainActivity) getActivity()).isAdsAllowed()) {
            watermark_rel.clearAnimation();
            watermark_rel.setVisibility(View.GONE);
            showWatermark = false;
        }
    }

    /**
     * Swaps which view animates out and which animates in; the first call sends the logo out and
     * brings the text in. The animators must have been loaded by positionWatermark first.
     */
    public void toggleWatermark() {
        if (!watermarkSwapped) {
            outAnimator.setTarget(watermark_image);
            inAnimator.setTarget(watermark_text);
            outAnimator.start();
            inAnimator.start();
            watermarkSwapped = true;
        } else {
            outAnimator.setTarget(watermark_text);
            inAnimator.setTarget(watermark_image);
            outAnimator.start();
            inAnimator.start();
            watermarkSwapped = false;
        }
    }

    /**
     * Back asks for confirmation through the exit dialog instead of leaving right away.
     */
    public void handleBack() {
        showExitDialog();
    }
}
