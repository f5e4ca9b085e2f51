/*
 * Five parallel resource arrays indexed by rating, so one index picks a rating's title,
 * description, image, label and colour together; each holds three entries, so an index outside 0
 * to 2 throws.
 */
package common.rating.data.catalog;

import com.ZALVATO.ColorfyColorFill.R;

/**
 * What the share screen shows for each rating: index 0 bad, 1 good, 2 excellent.
 */
public class RatingCatalog {
    public static final int[] titles = {R.string.rating_bad_title, R.string.rating_good_title, R.string.rating_excellent_title};
    public static final int[] descriptions = {R.string.rating_bad_description, R.string.rating_good_description, R.string.rating_excellent_description};
    public static final int[] images = {R.drawable.badsmile1, R.drawable.good1, R.drawable.excellent1};
    public static final int[] labels = {R.string.rating_bad_label, R.string.rating_good_label, R.string.rating_excellent_label};
    public static final int[] colors = {R.color.box1, R.color.box2, R.color.box3};
}
